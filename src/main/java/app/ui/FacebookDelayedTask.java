package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaro.R;

public final class FacebookDelayedTask implements Runnable {
    final Context context;

    public FacebookDelayedTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(context, "Share this post Get ₹10 for each friend who joins", 1);
                toast.setGravity(7, 0, 0);
                toast.setMargin(50.0F, 0.0F);
                View view = toast.getView();
                view.setBackgroundResource(R.drawable.facebook_bg);
                TextView v = (TextView) view.findViewById(android.R.id.message);
                v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
                GameApp.getInstance();
                v.setTextColor(-1);
                toast.setDuration(1);
                toast.show();
            }
        }, 2000L);
    }
}
