package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaro.R;

public final class InstagramDelayedTask implements Runnable {
    private Context context;

    public InstagramDelayedTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast toast = Toast.makeText(context, "Send to 10 friends & earn\n₹100 when they join & play", 1);
        toast.setGravity(7, 0, 0);
        toast.setMargin(50.0F, 0.0F);
        View view = toast.getView();
        view.setBackgroundResource(R.drawable.instagram_bg);
        TextView v = (TextView) view.findViewById(android.R.id.message);
        v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
        GameApp.getInstance();
        v.setTextColor(-1);
        toast.setDuration(1);
        toast.show();
    }
}
