/*
 * Shows a blocked-account screen that Back cannot dismiss and offers two exits as navigator
 * callbacks: contactSupport, which opens a prefilled Gmail message, and restartApp. onCreate
 * creates the view model before calling super.onCreate, then starts two background loads. One is
 * the advertising id, stored in advertisingId. The other is the view model's blocked-user Single.
 * contactSupport later reads advertisingId and the view model's userName to build the email, so
 * what the email contains depends on whether those loads finished.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;

import com.talvaro.R;
import com.talvaro.ui.blocked_user.BlockedUserViewModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BlockedUserActivity extends BaseActivity implements Lifecycle {
    private BlockedUserBinding binding;
    private BlockedUserViewModel viewModel;

    public static int REQUEST_CODE = 400;

    /**
     * Stays empty until the background lookup succeeds, so an email sent earlier, or after a
     * failed lookup, carries an empty GAID.
     */
    private String advertisingId = "";

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 3;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_blocked_user;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        viewModel = new BlockedUserViewModel();
        super.onCreate(savedInstanceState);
        // Failures while wiring the navigator or the binding are swallowed, so the screen still
        // opens with whatever part was set.
        try {
            viewModel.setNavigator(this);
            binding = (BlockedUserBinding) viewDataBinding;
            // Html.fromHtml turns the u tag into an underline span, so the label shows as an
            // underlined link.
            String contactSupport = "<u>Contact Support</u>";
            binding.tvContactSupport.setText(Html.fromHtml(contactSupport));
        } catch (Throwable e) {
        }

        final BlockedUserActivity activity = this;
        // The id lookup runs on the io scheduler, and onSuccess runs on the main thread before
        // writing the field. Errors are ignored, which leaves advertisingId empty.
        Single.create((SingleOnSubscribe<String>) emitter -> {
            try {
                emitter.onSuccess(AdvertisingIds.getAdvertisingId());
            } catch (Throwable ex) {
                emitter.onError(ex);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull String s) {
                activity.advertisingId = s;
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
        // Runs the view model's blocked-user Single on the io scheduler and delivers the result on
        // the ui scheduler. Both schedulers come from SchedulerProvider's static methods.
        BlockedUserViewModel model = viewModel;
        Single blockedUserSingle = Single.create(new BlockedUserViewModel.MobileNumberReader(model));
        model.getSchedulerProvider();
        Single subscribedSingle = blockedUserSingle.subscribeOn(SchedulerProvider.io());
        model.getSchedulerProvider();
        subscribedSingle.observeOn(SchedulerProvider.ui()).subscribe(new BlockedUserViewModel.UserNameObserver(model));
    }

    /**
     * Leaving the body empty skips super.onBackPressed, so Back neither finishes this activity nor
     * returns to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        //no backpressed allowed
    }

    @Override
    public final void contactSupport() {
        try {
            // A null or empty userName picks the first branch: the subject is plain "Account
            // Blocked" and the device block uses white font. Otherwise the subject becomes, for
            // example, "Account Blocked-abc" for userName "abc", and the font is black.
            if(viewModel.userName.get() == null || TextUtils.isEmpty(viewModel.userName.get())){
                String color = "<font color='#ffffff'>";
                TelephonyManager telephonyManager = (TelephonyManager) GameApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                String imeiH = color +"IMEI- "+readDeviceId(telephonyManager);
                // toString on the parsed HTML strips the font tag and turns br into a line break,
                // leaving plain "IMEI- ..." and "GAID- ..." lines. A denied permission makes
                // readDeviceId return null, which appears as "IMEI- null".
                sendEmail("support@helpdesk.example","Account Blocked",
                        "Hi\n\nPlease review account for my mobile number Logs and info attached\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"
                                + Html.fromHtml(imeiH + "<br>GAID- " + advertisingId + "</font>").toString());
            } else {
                String username = viewModel.userName.get();
                String subject =  "Account Blocked" +"-"+ username;
                String body = "Hi\n\nPlease review account for my mobile number Logs and info attached\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n";
                String color = "<font color='#000000'>";
                TelephonyManager telephonyManager = (TelephonyManager) GameApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                String imeiH = color +"IMEI- "+readDeviceId(telephonyManager);
                // Concatenating the Spanned from fromHtml converts it through toString, so this
                // body is plain text like the other branch.
                sendEmail("support@helpdesk.example", subject, body + Html.fromHtml(imeiH + "<br>GAID- " + advertisingId + "</font>"));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Starts FinishOnCreateActivity with CLEAR_TOP, then finishAffinity closes this task's
     * activities. A failure is swallowed and leaves the user on this screen.
     */
    @Override
    public final void restartApp() {
        try {
            Intent intent = new Intent(this, FinishOnCreateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        } catch (Throwable e) {
        }
    }

    /**
     * getDeviceId throws SecurityException without the phone-state permission; returning null lets
     * the email still be sent.
     */
    private String readDeviceId(TelephonyManager telephonyManager) {
        try {
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Targets the Gmail package explicitly instead of showing a chooser, then runs the same
     * restart sequence as restartApp once the mail screen is launched.
     */
    private void sendEmail(String to, String subject, String body){
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/html")
                    .putExtra(Intent.EXTRA_EMAIL, new String[]{to})
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, body);
            PackageManager pm = getPackageManager();
            List<ResolveInfo> activityList = pm.queryIntentActivities(emailIntent, 0);
            String className = null;
            // Considers only activities from the Gmail package and stops at the first one with a
            // non-empty class name.
            for (final ResolveInfo app : activityList) {
                if (app.activityInfo.packageName.equals("com.google.android.gm")) {
                    final ActivityInfo activity = app.activityInfo;
                    className = activity.name;
                    if (className != null && !className.isEmpty()) {
                        break;
                    }
                }
            }
            // If no Gmail activity matched, className is null and building the component throws.
            // The catch then returns with no email sent and this screen still open.
            emailIntent.setClassName("com.google.android.gm", className);
            startActivity(emailIntent);
            Intent intent = new Intent(this, FinishOnCreateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        } catch (Throwable e) {
        }
    }
}
