package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.talvaro.R;

/**
 * Card shown on the first launch asking the user to let the app run without battery
 * optimisation, so its game reminders arrive. Allow opens the system's request for this package;
 * both buttons close the card.
 */
public class BatteryOptimizationActivity extends BaseActivity2 implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_optimization);
        findViewById(R.id.btn_battery_allow).setOnClickListener(this);
        findViewById(R.id.btn_battery_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // The request exists from API 23, the only versions the dashboard opens this card on.
            if (view.getId() == R.id.btn_battery_allow && Build.VERSION.SDK_INT >= 23) {
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } catch (Throwable ignored) {
        }
        finish();
    }
}
