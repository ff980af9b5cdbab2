/*
 * Drives the tutorial screen: it loops a bundled video, lets the user join, and moves on once
 * packages load. Join asks for phone, SMS and storage permissions; on grant, a background referrer
 * check decides through TutorialStartObserver whether to open the details screen, whose result
 * returns to onActivityResult. The view model's buttonEnabled flag doubles as the mute state:
 * onRequestStarted toggles it, and the player kept from onPrepared follows it. startVideo prepares
 * playback, onPrepared starts it, and completion posts run two seconds later.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.ui.login.tutorial.TutorialViewModel;
import com.singular.sdk.Singular;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public final class FirstFragment
        extends DataBindingFragment
        implements BlockPackageCallback,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        Runnable
{

    TutorialViewModel viewModel;
    private VideoBinding videoBinding;
    /**
     * Held from onPrepared so onRequestStarted can change the volume later; null until the video
     * has prepared once.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True only between onViewCreated and the first onPrepared, so the first preparation mutes the
     * video and enables the button whatever the flag held before.
     */
    private boolean shouldAutoStart;

    public FirstFragment()
    {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public final void onJoinClicked()
    {
        try {
            PermissionHelper permissionHelper = new PermissionHelper(this);
            Observable.just(PermissionHelper.TRIGGER).compose(
                    new PermissionTransformer(permissionHelper,
                            new String[]
                                    {
                                            "android.permission.READ_PHONE_STATE",
                                            "android.permission.RECEIVE_SMS",
                                            "android.permission.READ_SMS",
                                            "android.permission.WRITE_EXTERNAL_STORAGE"
                                    })).subscribe(new Observer()
            {
                @Override
                public final void onComplete()
                {
                }

                @Override
                public final void onSubscribe(Disposable d)
                {
                }

                @Override
                public final void onError(Throwable e)
                {
                }

                @Override
                public final  void onNext(Object value)
                {
                    PermissionResult permissionResult = (PermissionResult) value;

                    try {
                        // Granted: the referrer check runs on the IO scheduler and its Boolean is
                        // handled on the main thread. A permanent denial (no rationale to show)
                        // sends the user to PermissionActivity; a denial that can still show a
                        // rationale does nothing, so the user can tap again.
                        if (permissionResult.granted) {
                            Single.create(new ReferrerCheckOnSubscribe(self)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TutorialStartObserver(self));

                            AnalyticsLogger.logSimpleEvent("Reg_Permissions");

                            Singular.event("Permissions");

                        } else if (!permissionResult.shouldShowRationale) {

                            self.startActivity(new Intent(self.getActivity(), PermissionActivity.class));

                        }
                    } catch (Throwable e) {
                    }
                }

                private FirstFragment self = FirstFragment.this;
            });

            // Logged right after subscribing, whatever the permission outcome.
            AnalyticsLogger.logSimpleEvent("Reg_Join_Splash");

            Singular.event("Join_Splash");

        }catch(Throwable e) {
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // 0xB is 11, the request code TutorialStartObserver uses for UserDetailsActivity, so
            // returning from that screen rechecks install status; the result code is not checked.
            if (requestCode == 0xB) {
                viewModel.checkInstallStatus();
            }
        }catch (Throwable e) {
        }
    }

    @Override
    public final void onRetry() {
        // The retry callback is used here to open the privacy policy page.
        startActivity(WebPageIntents.create("Privacy policy", "http://app.example/privacy"));
    }

    @Override
    public final void onEmpty() {
        // The empty callback opens the terms page.
        startActivity(WebPageIntents.create("Terms & condition", "http://app.example/terms"));
    }

    @Override
    public final void onPackagesLoaded(ArrayList<BlockPackage> packages, int category, String network)
    {
        // Each step has its own try block, so a host that is not a LoginActivity, or a failed
        // clear, still lets the fragment move on to SecondFragment.
        try {
            ((LoginActivity) this.getActivity()).blockPackages = packages;
            LoginActivity.clearSessionData(category, network);
        } catch (Throwable e) {
        }

        try {
            if (this.getFragmentManager() != null) {
                SecondFragment secondFragment = new SecondFragment();
                BaseActivity.replaceFragment(this.getFragmentManager(), secondFragment);
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onRequestFinished()
    {
        try {
            Toast.makeText(GameApp.getInstance(), (CharSequence)"Failed to connect, please try again",
                    Toast.LENGTH_LONG).show();
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onRequestStarted()
    {
        // Flips buttonEnabled, and true means muted, so each call alternates: for example, true
        // becomes false and the volume goes to 1.0.
        viewModel.buttonEnabled.set((viewModel.buttonEnabled.get() ? false : true));
        try {
            if (mediaPlayer != null) {
                if (viewModel.buttonEnabled.get()){
                    mediaPlayer.setVolume(0F, 0F);
                }else{
                    mediaPlayer.setVolume(1.0F, 1.0F);
                }
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onCancelled() {
        // startVideo returns early if the video is already playing, so this only restarts a
        // stopped one.
        startVideo();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate so that a call to createViewModel from the base class gets
        // this instance instead of null.
        viewModel = new TutorialViewModel();
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        try {
            videoBinding.videoView.pause();
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        try {
            videoBinding = (VideoBinding) binding;
            videoBinding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
            shouldAutoStart = true;
            startVideo();
        } catch (Throwable e) {
        }
    }

    private void startVideo() {
        try {
            // Does nothing if the view isn't bound or is already playing, which keeps repeated
            // calls from restarting playback.
            if (videoBinding == null || videoBinding.videoView == null || videoBinding.videoView.isPlaying() == true) return;
            // Points at a raw resource of this package by numeric id; playback starts only once
            // onPrepared fires.
            String uri = "android.resource://" + GameApp.getInstance().getPackageName() + "/2131689473";
            videoBinding.videoView.setVideoURI(Uri.parse(uri));
            videoBinding.videoView.setOnPreparedListener(this);
            videoBinding.videoView.setOnCompletionListener(this);
        }catch (Exception ex){
        }

    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        try {
            mediaPlayer = player;
            // The first preparation forces mute and an enabled button; later ones, after a
            // restart, keep whatever state onRequestStarted left.
            if (shouldAutoStart) {
                shouldAutoStart = false;
                mediaPlayer.setVolume(0F, 0F);
                viewModel.buttonEnabled.set(true);
            } else if (viewModel.buttonEnabled.get()) {
                mediaPlayer.setVolume(0F, 0F);
            } else {
                mediaPlayer.setVolume(1.0F, 1.0F);
            }

        } catch (Throwable e) {
        }

        try {
            // Separate try so playback starts even if the volume step failed; the progress
            // indicator is hidden once it does.
            videoBinding.videoView.start();
            viewModel.progressVisible.set(false);
        } catch (Throwable e)  {
        }

    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        try {
            // Shows progress and schedules run on this thread's looper two seconds later.
            viewModel.progressVisible.set(true);
            (new Handler()).postDelayed((Runnable) this, 2000L);
        } catch (Exception e) {
        }
    }

    @Override
    public final void run()
    {
        try {
            videoBinding.loader.load();
        } catch (Exception e) {
        }
    }
}
