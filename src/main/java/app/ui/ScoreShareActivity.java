/*
 * Share screen that shows a match result and sends a snapshot of it to other apps. createIntent
 * packs the banner URL, score, win text and ranks into extras, and onCreate reads them back to
 * fill the layout. If the URL is empty, the screen finishes. Each share action first calls
 * captureScreenshot, which draws the capture view to a JPEG once and stores its content URI in
 * imageUri. Every share path sends the image with the view model's share title when that URI
 * exists. When it does not, it falls back to a text-only share through AdvertisingIds.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.talvaro.ui.score_share.ScoreShareViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

public class ScoreShareActivity extends BaseActivity<ScoreShareBinding, ScoreShareViewModel> implements ShareNavigator {

    private ScoreShareViewModel viewModel;

    ScoreShareBinding binding;


    /**
     * Null until captureScreenshot saves an image and gets a URI; after that, every share reuses
     * it.
     */
    private Uri imageUri;

    @Override
    public final ScoreShareViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return com.talvaro.R.layout.activity_score_share;
    }

    /**
     * Uses the application context, so callers need no activity; matchStatus is stored under the
     * "won" key that onCreate reads.
     */
    public static Intent createIntent(String url, String score, String matchStatus, String rank, String totalRank) {
        Intent intent = new Intent(GameApp.getInstance().getApplicationContext(), ScoreShareActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("score", score);
        intent.putExtra("won", matchStatus);
        intent.putExtra("rank", rank);
        intent.putExtra("total_rank", totalRank);

        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so getViewModel already returns it there; viewDataBinding
        // is read only after super.onCreate.
        viewModel = new ScoreShareViewModel();
        super.onCreate(savedInstanceState);
        binding = viewDataBinding;

        try {
            viewModel.setNavigator(this);
            // ReferralLinkReader runs on the io scheduler, and ShareTitleObserver receives its
            // result on the main thread.
            Single.create(new ScoreShareViewModel.ReferralLinkReader(viewModel)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ScoreShareViewModel.ShareTitleObserver(viewModel));
            // observeForever takes no lifecycle owner, so this observer stays registered until it
            // is removed explicitly.
            viewModel.getDataManager().getProfileLiveData().observeForever(new ScoreShareViewModel.ProfileNameObserver(viewModel));

            try {
                String parentType = getIntent().getStringExtra("url");
                // A null or empty URL ends the screen without filling in any other field.
                if (!TextUtils.isEmpty(parentType)) {
                    BindingAdapters.loadImage(binding.bannerView, parentType);

                    String score = getIntent().getStringExtra("score");
                    String rank = getIntent().getStringExtra("rank");
                    String totalRank = getIntent().getStringExtra("total_rank");
                    String won = getIntent().getStringExtra("won");

                    // A missing score uses INVISIBLE, which keeps its layout space; rank and win
                    // text use GONE, which removes it.
                    if (!TextUtils.isEmpty(score)) {
                        binding.scoreIcon.setVisibility(View.VISIBLE);
                        binding.scoreText.setVisibility(View.VISIBLE);
                        binding.scoreText.setText(score);
                    } else {
                        binding.scoreIcon.setVisibility(View.INVISIBLE);
                        binding.scoreText.setVisibility(View.INVISIBLE);
                    }

                    // Both values are needed; for example, rank "3" with total "50" shows "3" and
                    // "/50", and an empty total hides both.
                    if (!TextUtils.isEmpty(rank) && !TextUtils.isEmpty(totalRank)) {
                        binding.rankIcon.setVisibility(View.VISIBLE);
                        binding.rankTotalView.setVisibility(View.VISIBLE);
                        binding.rankText.setText(rank);
                        binding.totalRankText.setText("/" + totalRank);
                    } else {
                        binding.rankIcon.setVisibility(View.GONE);
                        binding.rankTotalView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(won)) {
                        binding.wonIcon.setVisibility(View.VISIBLE);
                        binding.wonText.setVisibility(View.VISIBLE);
                        binding.wonText.setText(won);
                    } else {
                        binding.wonIcon.setVisibility(View.GONE);
                        binding.wonText.setVisibility(View.GONE);
                    }

                    // Tied to this activity's lifecycle; each stored value goes to
                    // ScoreTextObserver, which writes it into titleText.
                    UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValueLiveData(PrefKeys.userImg)
                            .observe(this, new ScoreTextObserver(this));
                } else {

                    finish();
                }
            } catch (Throwable e) {
            }
        } catch (Exception e) {
        }


    }


    @Override
    public final void shareImage() {
        // Must run first so that imageUri reflects whether an image is available.
        captureScreenshot();

        if (imageUri != null) {
            AdvertisingIds.shareImageToWhatsApp(GameApp.getInstance().getApplicationContext(), viewModel.shareTitle.get(), imageUri);
        } else {
            AdvertisingIds.shareToWhatsApp(GameApp.getInstance().getApplicationContext(), viewModel.shareTitle.get());
        }
    }


    @Override
    public final void shareToFacebook() {
        // Capturing first decides between the image share and the text-only fallback.
        captureScreenshot();

        if (imageUri != null) {
            Context context = GameApp.getInstance().getApplicationContext();
            String text = viewModel.shareTitle.get();
            try {
                // throws when the Facebook app is not installed
                context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setPackage("com.facebook.katana");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TITLE, "");
                intent.putExtra(Intent.EXTRA_EMAIL, text);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // new Handler() binds to the calling thread's looper, which is the main thread
                // here; the task runs two seconds after launch.
                new Handler().postDelayed(new FacebookDelayedTask(context), 2000L);
            } catch (Exception e) {
                try {
                    Toast.makeText(GameApp.getInstance(), "Facebook not installed", Toast.LENGTH_LONG).show();
                } catch (Throwable t) {
                }
            }
        } else {
            AdvertisingIds.shareToFacebook(GameApp.getInstance().getApplicationContext(), "", viewModel.shareTitle.get());
        }
    }

    @Override
    public final void shareToInstagram() {
        captureScreenshot();

        if (imageUri != null) {
            Context context = GameApp.getInstance().getApplicationContext();
            String text = viewModel.shareTitle.get();
            // A launch intent exists only if the package is installed; otherwise the toast below
            // is shown.
            if (context.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // target Instagram's own share activity directly
                for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
                    if (info.activityInfo.packageName.equals("com.instagram.android")) {
                        ActivityInfo activityInfo = info.activityInfo;
                        ComponentName component = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(component);
                        context.startActivity(intent);
                        new Handler().postDelayed(new InstagramDelayedTask(context), 2000L);
                        return;
                    }
                }
                return;
            }
            try {
                Toast.makeText(GameApp.getInstance(), "Instagram not installed", Toast.LENGTH_LONG).show();
            } catch (Throwable e) {
            }
        } else {
            AdvertisingIds.shareToInstagram(GameApp.getInstance().getApplicationContext(), viewModel.shareTitle.get());
        }
    }

    @Override
    public final void shareWithChooser() {
        // Capturing first decides whether the chooser sends the image or the text-only fallback is
        // used.
        captureScreenshot();

        if (imageUri != null) {
            Context context = GameApp.getInstance().getApplicationContext();
            String text = viewModel.shareTitle.get();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can handle the send, nothing is started and no message is shown.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                Intent chooser = Intent.createChooser(intent, "Share with");
                // The chooser needs its own NEW_TASK flag because it is launched from the
                // application context.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            }
        } else {
            AdvertisingIds.shareText(GameApp.getInstance().getApplicationContext(), "", viewModel.shareTitle.get());
        }
    }

    @Override
    public final void closeScreen() {
        try {
            finish();
        } catch (Throwable e) {
        }
    }

    // Renders the capture view to a JPEG once and keeps its content URI for sharing
    private void captureScreenshot() {
        // Only the first call that produces a URI captures anything, so later shares reuse the
        // image as drawn at that time.
        if (imageUri == null) {
            View rootView = binding.captureView;

            // The capture view must already be laid out with nonzero size; createBitmap throws
            // otherwise, and this call is outside the try.
            final Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rootView.draw(canvas);


            if (bitmap != null) {
                try {
                    // A millisecond timestamp in the name keeps captures from overwriting each
                    // other.
                    File cachePath = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");

                    FileOutputStream fileoutputstream;
                    fileoutputstream = new FileOutputStream(cachePath);

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                    fileoutputstream.flush();
                    fileoutputstream.close();

                    if (cachePath.exists()) {
                        // The authority must match a FileProvider declared by the app with a path
                        // covering this file; any failure leaves imageUri null, so callers fall
                        // back to text.
                        imageUri = FileProvider.getUriForFile(GameApp.getInstance().getApplicationContext(),
                                "play.game.champ.win.cash.fileprovider", cachePath);

                    }
                } catch (Throwable e) {
                }
            }
        }
    }
}
