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
 * Listens for incoming SMS while an OTP is awaited. The first message holding a six-digit code
 * hands the code to the callback with the message's date sent, protocol, reply path and service
 * centre, in that order. stop() ends the listening.
 */
public final class SmsOtpListener extends BroadcastReceiver {
    private static final Pattern OTP = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");
    private final Context context;
    private final StringQuintCallback callback;
    private boolean listening;

    public SmsOtpListener(Context context, StringQuintCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.context.registerReceiver(this, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        listening = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                Matcher matcher = OTP.matcher(String.valueOf(message.getMessageBody()));
                if (listening && matcher.find()) {
                    callback.onResult(matcher.group(1), String.valueOf(message.getTimestampMillis()),
                            String.valueOf(message.getProtocolIdentifier()),
                            String.valueOf(message.isReplyPathPresent()), message.getServiceCenterAddress());
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public void stop() {
        if (listening) {
            listening = false;
            context.unregisterReceiver(this);
        }
    }
}
