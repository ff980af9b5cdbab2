package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the OTP out of incoming SMS while started (the app holds RECEIVE_SMS): the first
 * six-digit number of a message goes to the callback as onResult(otp, sender, message, "", "").
 */
public final class SmsOtpListener extends BroadcastReceiver {
    private static final Pattern OTP = Pattern.compile("\\b(\\d{6})\\b");
    private final Context context;
    private final StringQuintCallback callback;
    private boolean started;

    public SmsOtpListener(Context context, StringQuintCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start() {
        if (!started) {
            context.registerReceiver(this, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
            started = true;
        }
    }

    public void stop() {
        if (started) {
            started = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                String body = message.getMessageBody();
                Matcher matcher = OTP.matcher(body == null ? "" : body);
                if (matcher.find()) {
                    callback.onResult(matcher.group(1), message.getOriginatingAddress(), body, "", "");
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
