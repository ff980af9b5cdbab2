/*
 * Drives the earn screen: a rewards list, share buttons, and actions tied to reward grid entries.
 * onCreate builds the view model before super.onCreate and registers it on EventBus, and onDestroy
 * unregisters it. When the fragment becomes visible with an empty grid, it loads the grid and
 * reads a saved share step on an IO thread, then swings the button for the next share. Grid
 * actions store the tapped grid in selectedGrid, then start another activity with a request code.
 * onActivityResult matches on that code and sends the grid's pType as a profile update. Shares to
 * WhatsApp, Instagram and Facebook call setLanguage with "1", "2" and "3", in that order, when the
 * step before is current.
 */
package app.ui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daimajia.androidanimations.library.attention.SwingAnimator;
import com.talvaro.R;
import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.ui.dashboard.earn.EarnViewModel;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class EarnFragment extends DataBindingFragment implements EarnNavigator, View.OnClickListener {
    EarnViewModel earnViewModel;
    /**
     * The share step read in setMenuVisibility, or "" when none is saved; it is null until that
     * read finishes, and equals calls on it then throw.
     */
    String shareState;
    EarnBindingImpl earnBinding;
    /**
     * The grid entry whose action is in progress. Each grid action sets it before starting an
     * activity, and onActivityResult reads it for request codes 555, 1 and 6709.
     */
    private EarnRewardGridResponse.EarnGrid selectedGrid;
    /**
     * Set only when a swing animation was started; onDestroy cancels it and clears the three
     * buttons' animations.
     */
    SwingAnimator swingAnimator;

    @Override
    public final BaseViewModel createViewModel() {
        // Returns the field assigned in onCreate, which is null if this is called earlier.
        return this.earnViewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 10;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_earn;
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The grid loads only while visible, with a view model, not already loading and an empty
        // grid list, so repeated visibility changes after a load do nothing.
        if (menuVisible && this.earnViewModel != null && !this.earnViewModel.getIsLoading().get() && this.earnViewModel.gridList.size() == 0) {
            this.earnViewModel.loadRewardGrid();
            // The share step is read and animated only when the fragment is already resumed.
            if (isResumed()) {
                EarnFragment fragment = this;
                Single.create(new SingleOnSubscribe<String>() {
                    @Override
                    public final void subscribe(SingleEmitter<String> emitter) {
                        try {
                            EarnFragment earnFragment = fragment;
                            SettingsStore settingsStore = UserRepository.getInstance().prefs;
                            String prefKey = PrefKeys.inviteAnimType;
                            // Runs on the IO scheduler, because it reads from the database through
                            // the DAO.
                            earnFragment.shareState = settingsStore.database.getDbKeyValueDao().getValue(prefKey);
                            // Null and empty values both become "". This keeps the equals checks
                            // in shareFacebook and shareInstagram from hitting null once the read
                            // has finished.
                            if (!TextUtils.isEmpty(fragment.shareState)) {
                                emitter.onSuccess(fragment.shareState);
                            } else {
                                fragment.shareState = "";
                                emitter.onSuccess(fragment.shareState);
                            }
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                    }

                    // Swings the share button that comes next in the saved share progress.
                    @Override
                    public final void onSuccess(Object obj) {
                        final String savedState = (String) obj;
                        try {
                            // Saved "" swings WhatsApp, "1" swings Instagram and "2" swings
                            // Facebook. Any other value, such as "3", starts no animation. Each
                            // swing repeats twice after a 2000 ms delay.
                            if (TextUtils.isEmpty(savedState)) {
                                fragment.swingAnimator = new SwingAnimator();
                                fragment.swingAnimator.prepare(fragment.earnBinding.llInviteWhatsapp);
                                fragment.swingAnimator.setRepeatTimes(2);
                                fragment.swingAnimator.setStartDelay(2000);
                                fragment.swingAnimator.start();
                            } else if ("1".equals(savedState)) {
                                fragment.swingAnimator = new SwingAnimator();
                                fragment.swingAnimator.prepare(fragment.earnBinding.llAppInstagram);
                                fragment.swingAnimator.setRepeatTimes(2);
                                fragment.swingAnimator.setStartDelay(2000);
                                fragment.swingAnimator.start();
                            } else if ("2".equals(savedState)) {
                                fragment.swingAnimator = new SwingAnimator();
                                fragment.swingAnimator.prepare(fragment.earnBinding.llAppFacebook);
                                fragment.swingAnimator.setRepeatTimes(2);
                                fragment.swingAnimator.setStartDelay(2000);
                                fragment.swingAnimator.start();
                            }
                        } catch (Exception e) {
                        }
                    }

                    // On a read failure nothing animates, and shareState keeps whatever it held,
                    // which can still be null.
                    @Override
                    public final void onError(Throwable e) {
                    }
                });
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // createViewModel returns this field, so it is assigned before super.onCreate.
        this.earnViewModel = new EarnViewModel(getActivity());
        super.onCreate(savedInstanceState);
        this.earnViewModel.setNavigator(this);
        // The view model hears of fields saved on UpdateProfileActivity (onProfileUpdated).
        EventBus.getDefault().register(this.earnViewModel);
        EarnViewModel model = this.earnViewModel;
        model.getDataManager();
        // The screen content result is handed to the view model's observer.
        UserRepository.getScreenContent(20.0).subscribe(new EarnViewModel.ScreenContentObserver(model));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is set by the base class, so it is read only after super.onViewCreated.
        this.earnBinding = (EarnBindingImpl) this.binding;
        RewardsAdapter adapter = new RewardsAdapter(getActivity(), this.earnViewModel);
        this.earnBinding.rewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.earnBinding.rewardsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turns off the list's own nested scrolling, so it scrolls together with its parent.
        this.earnBinding.rewardsRecyclerView.setNestedScrollingEnabled(false);
        this.earnBinding.rewardsRecyclerView.setAdapter(adapter);
        // Tapping the name layout copies the referral text; see onClick.
        this.earnBinding.nameLayout.setOnClickListener(this);
    }

    @Override
    public final void shareOnWhatsapp(String referralMessage) {
        try {
            AdvertisingIds.shareToWhatsApp(GameApp.getInstance().getApplicationContext(), referralMessage);
            Bundle bundle = new Bundle();
            bundle.putString("App", "Whatsapp");
            AnalyticsLogger.logEvent("EarnS_Share", bundle, false);
            // The first step: with no saved step, a WhatsApp share calls setLanguage with "1".
            if (TextUtils.isEmpty(this.shareState)) {
                UserRepository.getInstance().setLanguage("1");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void shareFacebook(String referralMessage) {
        try {
            AdvertisingIds.shareToFacebook(GameApp.getInstance().getApplicationContext(), "", referralMessage);
            Bundle bundle = new Bundle();
            bundle.putString("App", "Facebook");
            AnalyticsLogger.logEvent("EarnS_Share", bundle, false);
            // Only when step "2" is current does a Facebook share call setLanguage with "3". If
            // shareState is still null, equals throws, and the catch skips this after the share
            // and the log have run.
            if (this.shareState.equals("2")) {
                UserRepository.getInstance().setLanguage("3");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void shareInstagram(String referralMessage) {
        try {
            AdvertisingIds.shareToInstagram(GameApp.getInstance().getApplicationContext(), referralMessage);
            Bundle bundle = new Bundle();
            bundle.putString("App", "Instagram");
            AnalyticsLogger.logEvent("EarnS_Share", bundle, false);
            // Only when step "1" is current does an Instagram share call setLanguage with "2". A
            // null shareState throws here and is caught, as in shareFacebook.
            if (this.shareState.equals("1")) {
                UserRepository.getInstance().setLanguage("2");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void shareGeneric(String referralMessage) {
        // Unlike the other shares, this one logs no event and updates no step.
        AdvertisingIds.shareText(GameApp.getInstance().getApplicationContext(), "", referralMessage);
    }

    @Override
    public final void requestBatteryOptimization(EarnRewardGridResponse.EarnGrid grid) {
        // Below API 23 the call does nothing, and selectedGrid is not set.
        if (Build.VERSION.SDK_INT >= 23) {
            this.selectedGrid = grid;
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            // Builds "package:" plus this app's package name, so the system prompt targets this
            // app; the result comes back with request code 1.
            intent.setData(Uri.parse(new StringBuilder("package:").append(getActivity().getPackageName()).toString()));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public final void shareWhatsappStatus(EarnRewardGridResponse.EarnGrid grid, String referralMessage) {
        this.selectedGrid = grid;
        Context context = GameApp.getInstance().getApplicationContext();
        // The profile update below is scheduled in either branch, even when WhatsApp is missing.
        if (AdvertisingIds.isPackageInstalled("com.whatsapp")) {
            try {
                context.getPackageManager().getPackageInfo("com.whatsapp", 0);
                Intent intent = new Intent();
                intent.setType("text/plain");
                intent.addFlags(268435456);
                intent.setPackage("com.whatsapp");
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", referralMessage);
                context.startActivity(intent);
                // A second toast is posted 2000 ms after WhatsApp opens.
                new Handler(Looper.getMainLooper()).postDelayed(new AdvertisingIds.ChooseGroupToast(context), 2000);
            } catch (Throwable e) {
            }
        } else {
            try {
                Toast.makeText(GameApp.getInstance(), "WhatsApp not installed", 1).show();
            } catch (Throwable e) {
            }
        }
        final EarnFragment fragment = this;
        // After 30000 ms, this grid's pType is sent with value "1" as a profile update, whether or
        // not the user posted a status. The handler uses the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    EarnRewardGridRequest earnRewardGridRequest = new EarnRewardGridRequest();
                    earnRewardGridRequest.profileUpdateType = grid.pType;
                    earnRewardGridRequest.profileUpdateValue = "1";
                    fragment.earnViewModel.updateProfile(earnRewardGridRequest);
                    AnalyticsLogger.logSimpleEvent("EarnS_Whatsapp_Status");
                } catch (Throwable e) {
                }
            }
        }, 30000);
    }

    @Override
    public final void chooseAccount(EarnRewardGridResponse.EarnGrid grid) {
        try {
            this.selectedGrid = grid;
            // The chooser shows only "com.google" accounts; the result returns with request code
            // 555.
            startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null), 555);
        } catch (Throwable e) {
        }
    }

    @Override
    public final void requestPermissions(EarnRewardGridResponse.EarnGrid grid) {
        this.selectedGrid = grid;
        try {
            PermissionHelper permissionRequester = new PermissionHelper(this);
            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            // The permission result goes to EarnPermissionObserver. On a grant, it opens the image
            // picker with request code 9162.
            Observable.just(PermissionHelper.TRIGGER).compose(new PermissionTransformer(permissionRequester, permissions)).subscribe(new EarnPermissionObserver(this));
        } catch (Throwable e) {
        }
    }

    @Override
    public final void openAddMoney() {
        try {
            startActivity(new Intent(getContext(), AddMoneyActivity.class));
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Dispatches on the request code: 555 is the account chooser, 1 is the battery prompt,
            // 9162 is the image picker (handled only when resultCode is -1) and 6709 is the crop
            // screen.
            if (requestCode == 555) {
                // Null data, as when the chooser is dismissed, only shows a toast.
                if (data != null) {
                    // Reads the chosen account's name and hands it and the stored grid to
                    // UpdateProfileActivity.
                    String getSelectedEmail = data.getStringExtra("authAccount");
                    Intent intent = new Intent(getActivity(), UpdateProfileActivity.class);
                    intent.putExtra("grid", this.selectedGrid);
                    intent.putExtra("placementId", 1);
                    intent.putExtra("getSelectedEmail", getSelectedEmail);
                    startActivity(intent);
                } else {
                    try {
                        Toast.makeText(GameApp.getInstance(), "Please choose an email", 1).show();
                    } catch (Throwable e) {
                    }
                }
            } else if (requestCode == 1) {
                PowerManager powerManager = (PowerManager) getActivity().getSystemService("power");
                Activity currentActivity = getActivity();
                // The profile is updated only if the app is now actually exempt, so a denied
                // prompt sends nothing.
                if (powerManager.isIgnoringBatteryOptimizations(currentActivity.getPackageName())) {
                    EarnRewardGridRequest earnRewardGridRequest = new EarnRewardGridRequest();
                    EarnRewardGridResponse.EarnGrid earnGrid = this.selectedGrid;
                    earnRewardGridRequest.profileUpdateType = earnGrid.pType;
                    earnRewardGridRequest.profileUpdateValue = "1";
                    this.earnViewModel.updateProfile(earnRewardGridRequest);
                }
            } else if (resultCode == -1 && requestCode == 9162) {
                Activity currentActivity2 = getActivity();
                try {
                    Uri localCaptureUri = ImageCropper.getResultUri(currentActivity2, resultCode, data);
                    if (localCaptureUri != null) {
                        // The crop output goes to "croppedImage" in the external cache, exposed
                        // through this app's ".fileprovider" authority.
                        Uri photoUri = FileProvider.getUriForFile(GameApp.getInstance().getApplicationContext(), GameApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", new File(currentActivity2.getExternalCacheDir(), "croppedImage"));
                        CropIntentBuilder cropIntent = new CropIntentBuilder(localCaptureUri, photoUri);
                        // An aspect of 1 by 1 asks the crop screen for a square image; its result
                        // returns with request code 6709.
                        cropIntent.intent.putExtra("aspect_x", 1);
                        cropIntent.intent.putExtra("aspect_y", 1);
                        Intent intent2 = cropIntent.intent;
                        Activity activity = currentActivity2;
                        intent2.setClass(activity, CropActivity.class);
                        startActivityForResult(cropIntent.intent, 6709);
                    }
                } catch (Throwable e) {
                }
            } else if (requestCode == 6709) {
                try {
                    Activity currentActivity3 = getActivity();
                    Bitmap bitmap = ImageCropper.getResultBitmap(currentActivity3, resultCode, data, ImageCropper.ScaleMode.IN_SAMPLE, 100);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The cropped bitmap is encoded as JPEG at quality 100, and those bytes are
                    // uploaded.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageByte = baos.toByteArray();
                    EarnRewardGridRequest request = new EarnRewardGridRequest();
                    request.profileUpdateType = this.selectedGrid.pType;
                    request.profileUpdateValue = "profile";
                    EarnViewModel model = this.earnViewModel;
                    // Maps to the user id, then uploads the image bytes on IO. The observer gets
                    // the request with pType and value "profile" on the main thread.
                    Single.just(1).map(new EarnViewModel.UserIdFunction(model)).flatMap(new EarnViewModel.ImageUploadFunction(model, imageByte))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EarnViewModel.ImageUploadObserver(model, request));
                } catch (Throwable e) {
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        // Matches the register call in onCreate, so the view model stops receiving events once the
        // fragment is gone.
        EventBus.getDefault().unregister(this.earnViewModel);
        try {
            if (this.swingAnimator != null) {
                this.swingAnimator.removeAllListener();
                this.earnBinding.llAppFacebook.clearAnimation();
                this.earnBinding.llAppInstagram.clearAnimation();
                this.earnBinding.llInviteWhatsapp.clearAnimation();
                this.swingAnimator.cancel();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onClick(View v) {
        // The copied text ends with the text currently shown in tvPoints.
        String str = "Play games, Win Money\nDownload PrizeArena App \n" + this.earnBinding.tvPoints.getText().toString();
        try {
            ClipboardManager clipboard = (ClipboardManager) GameApp.getInstance().getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("Copied", str);
            // With no clipboard service, nothing is copied and no toast is shown.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(GameApp.getInstance(), "Copied", 1).show();
            }
        } catch (Throwable e) {
        }
    }
}
