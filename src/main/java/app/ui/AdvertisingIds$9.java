package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaro.R;

/**
 * Shown two seconds after WhatsApp opens for a share: the same hint that
 * AdvertisingIds.shareToWhatsApp shows, telling the user to pick a group.
 */
final class AdvertisingIds$9 implements Runnable {
    private final Context context;

    AdvertisingIds$9(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Toast toast = Toast.makeText(context, "Choose a group\nEarn cash to play when your friends join", Toast.LENGTH_LONG);
            toast.setGravity(7, 0, 0);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.green_bg);
            TextView v = (TextView) view.findViewById(android.R.id.message);
            v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
            v.setTextColor(-1);
            toast.show();
        } catch (Throwable e) {
        }
    }
}
