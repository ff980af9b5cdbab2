package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaro.R;

public final class StatusUpdateDelayedTask implements Runnable {
    private Context context;

    public StatusUpdateDelayedTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast toast = Toast.makeText(context, "👆 Update your status\nEarn coins to play games", 1);
        WindowManager wm = (WindowManager) context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        toast.setGravity(55, 0, height / 4);
        View view = toast.getView();
        view.setBackgroundResource(R.drawable.green_bg);
        TextView v = (TextView) view.findViewById(android.R.id.message);
        v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
        GameApp.getInstance();
        v.setTextColor(-1);
        toast.setDuration(1);
        toast.show();
    }

}
