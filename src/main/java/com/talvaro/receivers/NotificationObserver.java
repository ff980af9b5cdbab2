package com.talvaro.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.talvaro.R;
import com.talvaro.ui.splash.SplashActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Random;

import app.ui.GameApp;
import app.ui.GameNotifier;

final class NotificationObserver implements SingleObserver<String> {
    private InAppNotificationReceiver receiver;

    NotificationObserver(InAppNotificationReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String userId) {
        if (TextUtils.isEmpty(userId)) {
            Random r = new Random();
            int i1 = r.nextInt(8999) + 1000;
            Bitmap largeIcon = BitmapFactory.decodeResource(GameApp.getInstance().getApplicationContext().getResources(), R.drawable.app_icon);
            Intent myIntent = new Intent(GameApp.getInstance().getApplicationContext(), SplashActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent;
            pendingIntent = PendingIntent.getActivity(GameApp.getInstance().getApplicationContext(), i1,
                    myIntent,
                    PendingIntent.FLAG_ONE_SHOT);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                String name = "Help";
                String description = "Get help on how to use Playverse";
                GameNotifier.createChannel(name, description);
            }

            NotificationCompat.Builder b = new NotificationCompat.Builder(GameApp.getInstance().getApplicationContext(), "Help")
                    .setContentTitle("Play Games & Win Cash\uD83E\uDD11")
                    .setContentText("Tap to signup")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(largeIcon)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.gc_small)
                    .setColor(ContextCompat.getColor(GameApp.getInstance().getApplicationContext(), R.color.sky_blue_dark));

            NotificationManager notificationManager = (NotificationManager) GameApp.getInstance().
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(i1, b.build());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
