/*
 * Runs the profile screen. onCreate builds the view model, wires the favourite games grid, starts
 * the profile request and subscribes to several data streams. Profile, games and user image
 * updates arrive through LiveData observers tied to this activity. The profile fetch, referral
 * link and screen content arrive through RxJava streams handled by view model consumers. The
 * navigator callbacks read the view model's fields at the moment of the click, so they show
 * whatever those streams have delivered by then.
 */
package app.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.talvaro.R;
import com.talvaro.data.model.responses.UserProfile;
import com.talvaro.ui.profile.ProfileViewModel;
import com.talvaro.ui.profile.EmailSuccessObserver;
import com.talvaro.ui.profile.NameChangeObserver;
import com.talvaro.ui.profile.ProfileErrorConsumer;
import com.talvaro.ui.profile.ProfileFetchFunction;
import com.talvaro.ui.profile.ProfileInfoConsumer;
import com.talvaro.ui.profile.RefLinkSource;
import com.talvaro.ui.profile.ScreenContentObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProfileActivity extends BaseActivity implements ProfileNavigator {

    private ProfileViewModel viewModel;
    private ProfileBinding binding;
    private ScoreListAdapter adapter;

    @Override
    public final BaseViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 20;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Created before super.onCreate, so getViewModel already returns it if the base class
            // asks for it while it sets up the binding.
            this.viewModel = new ProfileViewModel();
            super.onCreate(savedInstanceState);
            // viewDataBinding is read only after super.onCreate has run. A Throwable anywhere in
            // onCreate is caught at the end, so the later steps are skipped without notice.
            this.binding = (ProfileBinding) this.viewDataBinding;
            this.viewModel.setNavigator(this);

            try {
                this.adapter = new ScoreListAdapter(this);
                // Two columns with nested scrolling turned off; a failure here only skips the list
                // setup, and onCreate continues.
                this.binding.favouriteGamesList.setLayoutManager(new GridLayoutManager(this, 2));
                this.binding.favouriteGamesList.setItemAnimator(new DefaultItemAnimator());
                this.binding.favouriteGamesList.setNestedScrollingEnabled(false);
                this.binding.favouriteGamesList.setAdapter(this.adapter);
            } catch (Throwable t) {
            }

            ProfileViewModel model = this.viewModel;
            // The loading state is shown and any earlier error hidden before the request starts.
            model.setIsLoading(true);
            model.setShowError(false);
            CompositeDisposable compositeDisposable = model.getCompositeDisposable();
            // Single.just(1) only gives flatMap a value to start from. The fetch runs on the io
            // scheduler, results land on the main thread, and the subscription joins the view
            // model's composite disposable.
            Single single = Single.just(Integer.valueOf(1)).flatMap(new ProfileFetchFunction(model));
            model.getSchedulerProvider();
            Single subscribed = single.subscribeOn(SchedulerProvider.io());
            model.getSchedulerProvider();
            compositeDisposable.add(subscribed.observeOn(SchedulerProvider.mainThread())
                    .subscribe(new ProfileInfoConsumer(model), new ProfileErrorConsumer(model)));

            ProfileViewModel profileModel = this.viewModel;
            try {
                // Bound to this activity, so this observer is removed when the activity is
                // destroyed.
                profileModel.getDataManager().getProfileLiveData().observe(this, new NameChangeObserver(profileModel));
            } catch (Throwable t) {
            }

            // Each repository profile update is copied into the view model's profile field, which
            // onClose later passes on.
            UserRepository.getInstance().getProfileLiveData().observe(this, new Observer() {
                @Override
                public final void onChanged(@Nullable Object value) {
                    UserProfile it = (UserProfile) value;
                    ProfileActivity.this.viewModel.profile.set(it);
                }
            });

            this.viewModel.getDataManager().prefs.database.getGameDao().observeGames().observe(this, new Observer() {
                @Override
                public final void onChanged(@Nullable Object value) {
                    List it = (List) value;
                    try {
                        // A non-empty list replaces the adapter's items entirely: with three games
                        // shown, a list of two leaves two. A null or empty list only changes the
                        // label and keeps the items the adapter already had.
                        if (it != null && it.size() > 0) {
                            ProfileActivity.this.binding.favouriteGamesLabel.setText("Your performance in ArcadeHub");
                            ProfileActivity.this.adapter.items.clear();
                            ScoreListAdapter listAdapter = ProfileActivity.this.adapter;
                            listAdapter.items.addAll(it);
                            listAdapter.notifyDataSetChanged();
                        } else {
                            ProfileActivity.this.binding.favouriteGamesLabel.setText("Your favourite games will appear here");
                        }
                    } catch (Throwable t) {
                    }

                }
            });

            UserRepository repository = UserRepository.getInstance();
            String key = PrefKeys.userImg;
            // Each time the stored user image value changes, it is loaded into the binding's
            // closeButton view.
            repository.prefs.database.getDbKeyValueDao().getValueLiveData(key).observe(this, new Observer() {
                @Override
                public final void onChanged(@Nullable Object value) {
                    String it = (String) value;
                    ImageLoader.load(ProfileActivity.this.binding.closeButton, it);
                }
            });

            ProfileViewModel contentModel = this.viewModel;
            // The referral link request runs on the io scheduler and reports to
            // EmailSuccessObserver on the main thread.
            Single.create(new RefLinkSource(contentModel)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EmailSuccessObserver(contentModel));
            contentModel.getDataManager();
            UserRepository.getScreenContent(36.0D).subscribe(new ScreenContentObserver(contentModel));
        } catch (Throwable t) {
        }
    }

    /**
     * The four share methods pass the message, with the application context, to an AdvertisingIds
     * helper and ignore any Throwable it raises.
     */
    @Override
    public final void shareOnWhatsapp(String msg) {
        try {
            AdvertisingIds.shareToWhatsApp(GameApp.getInstance().getApplicationContext(), msg);
        } catch (Throwable t) {
        }
    }

    @Override
    public final void shareOnFacebook(String msg) {
        try {
            // Passes an empty string as the second argument, as shareOnOtherApps does.
            AdvertisingIds.shareToFacebook(GameApp.getInstance().getApplicationContext(), "", msg);
        } catch (Throwable t) {
        }
    }

    @Override
    public final void shareOnInstagram(String msg) {
        try {
            AdvertisingIds.shareToInstagram(GameApp.getInstance().getApplicationContext(), msg);
        } catch (Throwable t) {
        }
    }

    @Override
    public final void shareOnOtherApps(String msg) {
        try {
            AdvertisingIds.shareText(GameApp.getInstance().getApplicationContext(), "", msg);
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onBack() {
        this.finish();
    }

    @Override
    public final void onClose() {
        try {
            Intent intent = new Intent(this, ProfileDetailActivity.class);
            // Sends the profile the view model holds at the time of the click.
            intent.putExtra("profileInfo", this.viewModel.profile.get());
            this.startActivity(intent);
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onShare() {
        try {
            Intent intent = new Intent(this, ScoreShareActivity.class);
            // Each share text is a view model text, a space, then email; for example, subtitle
            // Play now and email xyz give Play now xyz. cardHeader carries footerText alone.
            intent.putExtra("screenWhatsapp", this.viewModel.subtitleText.get() + " " + this.viewModel.email.get());
            intent.putExtra("screenFb", this.viewModel.headerText.get() + " " + this.viewModel.email.get());
            intent.putExtra("screenInsta", this.viewModel.buttonText.get() + " " + this.viewModel.email.get());
            intent.putExtra("screenMore", this.viewModel.hintText.get() + " " + this.viewModel.email.get());
            intent.putExtra("cardHeader", this.viewModel.footerText.get());
            this.startActivity(intent);
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onInfo() {
        try {
            this.startActivity(new Intent(this, CardInfoActivity.class));
        } catch (Throwable t) {
        }
    }
}
