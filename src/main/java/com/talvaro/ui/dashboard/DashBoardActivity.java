/*
 * Runs a five-page dashboard: a ViewPager of tab fragments kept in step with a bottom navigation
 * bar, plus startup work begun in onCreate. onCreate wires the binding, registers the activity and
 * its view model on the event bus, starts view model loads on RxJava, and picks a launch path from
 * intent extras (new user, existing user, plain launch, notification). The "position" and
 * "game_id" extras are applied two seconds later by IntentRouter, both at creation and for each
 * new intent. On plain launches LaunchCountObserver either prompts about battery optimisation or
 * runs a once-per-day scratch-card check, and back presses return to the first tab before a timed
 * double press exits.
 */
package com.talvaro.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;
import com.talvaro.ui.splash.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.AdvertisingIds;
import app.ui.AnalyticsLogger;
import app.ui.BaseActivity;
import app.ui.BaseViewModel;
import app.ui.BatteryOptimizationActivity;
import app.ui.ByteArrayFetcher;
import app.ui.DashBoardBinding;
import app.ui.DashboardEvent;
import app.ui.FragmentsPagerAdapter;
import app.ui.GameApp;
import app.ui.GameIdEvent;
import app.ui.GamesHolder;
import app.ui.GamesPlayedFragment;
import app.ui.LoadingActivity;
import app.ui.PlayWinFragment;
import app.ui.PrefKeys;
import app.ui.RequestCodes;
import app.ui.ReflectionUtil;
import app.ui.ScoreShareActivity;
import app.ui.ScratchCardShownEvent;
import app.ui.SoundManager;
import app.ui.StateHolder;
import app.ui.Task;
import app.ui.TabSwitchEvent;
import app.ui.UserRepository;
import app.ui.WalletFragment;
import app.ui.WalletRefreshEvent;
import app.ui.WelcomeCardActivity;
import app.ui.WinnersFragment;
import app.ui.EarnFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Task so that execute() can open the score sharing screen; onCreate hands this
 * activity to the view model through setNavigator.
 */
public class DashBoardActivity extends BaseActivity implements Task {
    public DashBoardViewModel viewModel;
    public DashBoardBinding binding;
    public FragmentsPagerAdapter pagerAdapter;
    private Handler handler;
    /**
     * Set by the first back press on the first tab and cleared by a runnable 2000 ms later; a
     * second press while it is still true takes the exit path in onBackPressed.
     */
    boolean exitPending = false;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 8;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dash_board;
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            // Routing waits 2000 ms on the handler made in onCreate. setIntent is not called, so
            // getIntent() still returns the launch intent and only this router sees the new one.
            handler.postDelayed(new IntentRouter(this, intent), 2000L);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Request code 11 returns a page index in "position"; a missing extra reads as -1 and
            // leaves the page unchanged. EXIT with result -1, which is Activity.RESULT_OK, closes
            // the dashboard.
            if (requestCode == 11) {
                if (data != null) {
                    int position = data.getIntExtra("position", -1);
                    if (position >= 0) {
                        binding.viewPager.setCurrentItem(position);
                    }
                }
            } else if (requestCode == RequestCodes.EXIT && resultCode == -1) {
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model exists before super.onCreate runs, so getViewModel() is already non-null
        // if the base class reads it during its own setup.
        viewModel = new DashBoardViewModel();
        super.onCreate(savedInstanceState);

        // Invokes a static accessor of a runtime-resolved class, then a method on the returned instance
        try {
            Object instance = ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02cb").invoke(null);
            ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02cf").invoke(instance);
        } catch (Throwable th) {
        }

        try {
            // Each onCreate gives the singleton a fresh pool with one stream, stream type 3
            // (STREAM_MUSIC) and quality 0, and maps key 1 to the loaded pop sound id, replacing
            // any earlier pool and map.
            SoundManager soundManager = SoundManager.getInstance();
            try {
                soundManager.soundPool = new SoundPool(1, 3, 0);
                soundManager.soundIds = new HashMap<>();
                soundManager.soundIds.put(1, soundManager.soundPool.load(this, R.raw.pop, 1));
            } catch (Throwable th) {
            }

            // Everything below reads binding, so a failed cast sends control straight to the outer
            // catch and skips the rest of the setup.
            binding = (DashBoardBinding) viewDataBinding;
            try {
                binding.navigationView.setOnNavigationItemSelectedListener(new BottomTabListener(this));
                binding.viewPager.addOnPageChangeListener(new PageSelectionListener(this));

                // List order fixes the page indices 0 to 4 used by BottomTabListener,
                // onBackPressed, IntentRouter and onGameIdEvent, and the latter two cast item 0 to
                // PlayWinFragment, so reordering this list breaks them.
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(new PlayWinFragment());
                fragments.add(new GamesPlayedFragment());
                fragments.add(new WinnersFragment());
                fragments.add(new EarnFragment());
                fragments.add(new WalletFragment());

                // A limit of 5 with five pages keeps every page's fragment retained instead of
                // destroyed when it scrolls off screen.
                binding.viewPager.setOffscreenPageLimit(5);

                pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
                binding.viewPager.setAdapter(pagerAdapter);
            } catch (Exception e) {
            }
            viewModel.setNavigator(this);
            // Tab switches, wallet refreshes, games and profile changes reach the screen and its
            // view model through the bus until onDestroy.
            EventBus.getDefault().register(this);
            EventBus.getDefault().register(viewModel);
            // Made on the main thread during onCreate; onNewIntent and the delayed routing below
            // both post to it.
            handler = new Handler();
            ByteArrayFetcher.disableShiftMode(binding.navigationView);

            DashBoardViewModel model = viewModel;
            try {
                // These two loads run on every launch path: the work happens on the io scheduler,
                // results arrive on the main thread, and both subscriptions join the view model's
                // composite disposable so it controls their lifetime.
                model.getCompositeDisposable()
                        .add(Single.create(new DashBoardViewModel$21(model))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DashBoardViewModel$25(model), new DashBoardViewModel$24(model)));
            } catch (Throwable th) {
            }
            try {
                model.getCompositeDisposable()
                        .add(model.getDataManager().getContestBanners().map(new DashBoardViewModel$5(model))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DashBoardViewModel$26(model), new DashBoardViewModel$29(model)));
            } catch (Throwable th) {
            }
            // The listener fires only when the Firebase instance id lookup succeeds; a failure
            // gets no handler here.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new DashBoardViewModel$4(viewModel));

            // The extras are tested in order, so newUser wins over existingUser, and a plain
            // launch is one with neither flag and no fromNotification. The first two branches
            // reset their flag on the stored intent, so later reads of this intent skip that
            // branch.
            if (getIntent().getBooleanExtra("newUser", false)) {
                Intent intent = new Intent(this, WelcomeCardActivity.class);
                intent.putExtra("Bonus_text", getIntent().getStringExtra("Bonus_text"));
                intent.putExtra("isPlayNow", getIntent().getBooleanExtra("isPlayNow", false));
                startActivity(intent);
                getIntent().putExtra("newUser", false);
            } else if (getIntent().getBooleanExtra("existingUser", false)) {
                startActivity(new Intent(this, LoadingActivity.class));
                DashBoardViewModel vm = viewModel;
                // Loading is shown and any old error hidden before the chain starts, so the UI
                // reflects the request in flight.
                vm.setIsLoading(true);
                vm.setShowError(false);
                vm.getCompositeDisposable().add(Single.just(1).flatMap(new DashBoardViewModel$23(vm))
                        .subscribeOn(vm.getSchedulerProvider().io())
                        .observeOn(vm.getSchedulerProvider().mainThread())
                        .subscribe(new DashBoardViewModel$14(vm), new DashBoardViewModel$22(vm)));
                getIntent().putExtra("existingUser", false);
            } else if (!getIntent().getBooleanExtra("fromNotification", false)) {
                // Emits an Integer that LaunchCountObserver treats as a launch count; this chain
                // is not added to the view model's composite disposable.
                Single.create(new DashBoardViewModel$3(viewModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LaunchCountObserver(this));
            }

            // Tested on its own rather than as part of the chain above, so a notification launch
            // that also carries newUser or existingUser runs both that branch and this one.
            if (getIntent().getBooleanExtra("fromNotification", false)) {
                DashBoardViewModel vm = viewModel;
                try {
                    vm.setShowError(false);
                    vm.getCompositeDisposable()
                            .add(Single.create(new DashBoardViewModel$16(vm))
                                    .flatMap(new DashBoardViewModel$17(vm))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DashBoardViewModel$15(vm), new DashBoardViewModel$19(vm)));
                } catch (Exception e) {
                }
            }
            final Intent intent = getIntent();
            try {
                // Same delayed routing as onNewIntent, applied to the launch intent once the pager
                // and fragments are in place.
                handler.postDelayed(new IntentRouter(this, intent), 2000L);
            } catch (Throwable th) {
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Any page other than the first goes back to the first page instead of leaving the
            // screen.
            if (binding.viewPager.getCurrentItem() != 0) {
                binding.viewPager.setCurrentItem(0);
            } else {
                if (!exitPending) {
                    exitPending = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    final DashBoardActivity activity = DashBoardActivity.this;
                    // The Handler is created on the main thread here, so the flag reset runs there
                    // 2000 ms after the first press.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.exitPending = false;
                        }
                    }, 2000);
                } else {
                    // On API 26 and above, while hasSession is false, the first confirmed exit
                    // does not leave: it asks to pin a shortcut, sets hasSession and enables ads,
                    // so only the next confirmed double press reaches super.onBackPressed().
                    if (viewModel.hasSession || Build.VERSION.SDK_INT < 26) {
                        super.onBackPressed();
                    } else {
                        if (Build.VERSION.SDK_INT >= 26) {
                            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

                            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "id1")
                                    .setShortLabel("GameChamp")
                                    .setLongLabel("GameChamp")
                                    .setIcon(Icon.createWithResource(this, R.drawable.app_icon))
                                    .setIntent(new Intent(GameApp.getInstance().getApplicationContext(), SplashActivity.class)
                                            .setAction("android.intent.action.CREATE_SHORTCUT"))
                                    .build();
                            // getSystemService can return null; the pin request is then skipped,
                            // but hasSession and enableAds still change.
                            if (shortcutManager != null)
                                shortcutManager.requestPinShortcut(shortcut, null);
                            viewModel.hasSession = true;
                            viewModel.getDataManager().enableAds();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches both registrations in onCreate, so neither the activity nor its view model gets
        // bus events after destruction.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(viewModel);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        // No range check here; ViewPager clamps an out-of-range index to the nearest valid page.
        binding.viewPager.setCurrentItem(event.tabIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(WalletRefreshEvent event) {
        DashBoardViewModel vm = viewModel;
        // Fetches the wallet on the io scheduler and hands the result or the error to the view
        // model on the main thread.
        vm.getCompositeDisposable().add(vm.getDataManager().getWalletResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DashBoardViewModel$1(vm), new DashBoardViewModel$2(vm)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetTabEvent(DashboardEvent event) {
        // Returns to the first page, doing nothing if it is already showing.
        if (binding.viewPager.getCurrentItem() != 0) {
            binding.viewPager.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamesLoadedEvent(GamesHolder event) {
        // Null or empty lists leave the view model's current games and gameIndex untouched;
        // otherwise the index is reset to -1 and the list is replaced before downloadNextGame
        // runs.
        if (event != null && event.games != null && event.games.size() > 0) {
            try {
                viewModel.gameIndex = -1;
                viewModel.games = event.games;
                viewModel.downloadNextGame();
            } catch (Throwable th) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameIdEvent(GameIdEvent event) {

        try {
            // The tab always moves to the first page, but a gameId of zero or less stops there
            // without selecting or loading a game.
            if (binding.viewPager.getCurrentItem() != 0) {
                binding.viewPager.setCurrentItem(0);
            }
            if (event.gameId > 0) {
                PlayWinViewModel vm = ((PlayWinFragment) pagerAdapter.getItem(0)).viewModel;
                vm.selectedGameId = event.gameId;
                vm.loadGames();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void execute() {
        try {
            // Four extras each join one screen text, a space and the title, while cardHeader
            // carries screenText6 alone; an unset field becomes the text "null" in the joined
            // string.
            Intent intent = new Intent(this, ScoreShareActivity.class);

            intent.putExtra("screenWhatsapp", viewModel.screenText2.get() + " " + viewModel.title.get());
            intent.putExtra("screenFb", viewModel.screenText3.get() + " " + viewModel.title.get());
            intent.putExtra("screenInsta", viewModel.screenText4.get() + " " + viewModel.title.get());
            intent.putExtra("screenMore", viewModel.screenText5.get() + " " + viewModel.title.get());
            intent.putExtra("cardHeader", viewModel.screenText6.get());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Any change to landscape is answered with a request for portrait, so the dashboard
            // stays upright.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Carries one intent to the activity's pager after a delay; posting it keeps routing off the
     * creation path until the pager and fragment list exist.
     */
    static final class IntentRouter implements Runnable {
        private Intent intent;
        private DashBoardActivity activity;

        IntentRouter(DashBoardActivity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public final void run() {
            try {

                if (intent != null) {

                    // A positive position only switches page. Zero switches to the first page and
                    // then applies game_id if above zero. A missing or negative position, say -3,
                    // applies game_id alone, and moves to the first page only when it does: with
                    // game_id 42 the pager shows page 0 and selectedGameId becomes 42 before
                    // loadGames.
                    int position = intent.getIntExtra("position", -1);
                    if (position > 0) {
                        activity.binding.viewPager.setCurrentItem(position);
                    } else if (position == 0) {
                        activity.binding.viewPager.setCurrentItem(0);
                        int gameId = intent.getIntExtra("game_id", 0);
                        if (gameId > 0) {
                            PlayWinViewModel vm = ((PlayWinFragment) activity.pagerAdapter.getItem(0)).viewModel;
                            vm.selectedGameId = gameId;
                            vm.loadGames();
                        }
                    } else {
                        int gameId = intent.getIntExtra("game_id", 0);
                        if (gameId > 0) {
                            activity.binding.viewPager.setCurrentItem(0);
                            PlayWinViewModel vm = ((PlayWinFragment) activity.pagerAdapter.getItem(0)).viewModel;
                            vm.selectedGameId = gameId;
                            vm.loadGames();
                        }
                    }

                    // Checked whatever the position, so a sharing launch reloads the dashboard
                    // alongside any page or game selection.
                    if (intent.getBooleanExtra("is_launch_sharing", false)) {
                        activity.viewModel.loadDashboard();
                    }


                }
            } catch (Throwable th) {
            }
        }
    }

    static final class PageSelectionListener implements ViewPager.OnPageChangeListener {
        private DashBoardActivity activity;

        PageSelectionListener(DashBoardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(int position) {
            try {
                // The menu item index matches the page index, so swiping checks the matching
                // bottom tab; an out-of-range index throws and is swallowed.
                activity.binding.navigationView.getMenu().getItem(position).setChecked(true);
            } catch (Throwable th) {
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    }

    static final class BottomTabListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        private DashBoardActivity activity;

        BottomTabListener(DashBoardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
            try {
                // Each menu id maps to a fixed page index and logs the same analytics event with
                // that tab's label, so a new tab needs an entry in both the fragment list and this
                // switch.
                switch (item.getItemId()) {
                    case R.id.nav_home: {
                        activity.binding.viewPager.setCurrentItem(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("Tab", "Play&Win");
                        AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);

                        break;
                    }
                    case R.id.nav_gamePlayed: {
                        activity.binding.viewPager.setCurrentItem(1);
                        Bundle bundle = new Bundle();
                        bundle.putString("Tab", "Recent");
                        AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                        break;
                    }

                    case R.id.nav_winner: {
                        activity.binding.viewPager.setCurrentItem(2);
                        Bundle bundle = new Bundle();
                        bundle.putString("Tab", "Winners");
                        AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                        break;
                    }


                    case R.id.nav_transactions: {
                        activity.binding.viewPager.setCurrentItem(3);
                        Bundle bundle = new Bundle();
                        bundle.putString("Tab", "Earn");
                        AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                        break;
                    }
                    case R.id.nav_user: {
                        activity.binding.viewPager.setCurrentItem(4);
                        Bundle bundle = new Bundle();
                        bundle.putString("Tab", "Wallet");
                        AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                        break;
                    }
                }
            } catch (Throwable th) {
            }
            // Returning false tells BottomNavigationView not to show the tapped item as selected;
            // the checked state comes from PageSelectionListener when the page actually changes.
            return false;
        }
    }

    static final class LaunchCountObserver implements SingleObserver<Integer> {
        final DashBoardActivity activity;

        LaunchCountObserver(DashBoardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onSuccess(Integer integer) {
            // A count of exactly 1 on API 23 and above checks battery optimisation and opens the
            // prompt only when it is not already ignored. If optimisation is already ignored, that
            // launch gets no scratch-card check. Any other count, or an older API level, runs the
            // daily check instead.
            if (integer == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

                if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                    Intent intent = new Intent(activity, BatteryOptimizationActivity.class);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                }
            } else {
                Single.create(new DailyLaunchSource(LaunchCountObserver.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DailyLaunchObserver(LaunchCountObserver.this));
            }
        }

        @Override
        public final void onError(Throwable e) {
        }

        /**
         * Receives the daily-launch state from DashBoardActivity.LaunchCountObserver.DailyLaunchSource on the main thread.
         */
        static final class DailyLaunchObserver implements SingleObserver<StateHolder> {
            private LaunchCountObserver parent;

            DailyLaunchObserver(LaunchCountObserver parent) {
                this.parent = parent;
            }

            @Override
            public final void onSubscribe(Disposable d) {
            }

            @Override
            public final void onSuccess(StateHolder stateHolder) {
                try {
                    // The holder's count field carries the parsed user id, and enabled is true
                    // when a launch was already recorded today.
                    int userId = stateHolder.count;
                    boolean shown24Hour = stateHolder.enabled;
                    // The first launch of a day fetches scratch card details for this user; later
                    // launches that day only post ScratchCardShownEvent.
                    if (!shown24Hour) {
                        DashBoardViewModel vm = parent.activity.viewModel;

                        vm.getCompositeDisposable().add(vm.getDataManager().getScratchCardDetails(userId)
                                .subscribeOn(vm.getSchedulerProvider().io())
                                .observeOn(vm.getSchedulerProvider().mainThread())
                                .subscribe(new DashBoardViewModel$8(vm), new DashBoardViewModel$7(vm)));
                    } else {
                        EventBus.getDefault().post(new ScratchCardShownEvent());
                    }
                } catch (Throwable th) {
                }
            }

            @Override
            public final void onError(Throwable e) {
            }
        }

        /**
         * Runs on the io scheduler and decides whether today already had a launch, recording the
         * first one of each day in the key-value store.
         */
        static final class DailyLaunchSource implements SingleOnSubscribe<StateHolder> {
            private LaunchCountObserver parent;

            DailyLaunchSource(LaunchCountObserver parent) {
                this.parent = parent;
            }

            @Override
            public final void subscribe(SingleEmitter<StateHolder> emitter) {
                try {
                    StateHolder holder = new StateHolder();

                    // A user id that is not a whole number throws here and is caught below, so
                    // onError fires; DailyLaunchObserver ignores that, and neither the fetch nor
                    // the event happens.
                    holder.count = Integer.parseInt(UserRepository.getInstance().getUserId());

                    // A missing or unparsable stored value leaves 0, which the check below treats
                    // as no earlier launch.
                    Long time = 0L;
                    try {
                        time = Long.valueOf(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.uniqueLaunchScratch));
                    } catch (Exception e) {
                    }

                    // For example, a stored 09:00 today with a launch at 18:00 gives true and
                    // writes nothing, while a value from yesterday gives false and is overwritten
                    // with the current time.
                    if (time != 0 && AdvertisingIds.isSameDay(time, System.currentTimeMillis())) {

                        holder.enabled = true;
                    } else {

                        holder.enabled = false;
                        UserRepository.getInstance().saveSetting(PrefKeys.uniqueLaunchScratch, String.valueOf(System.currentTimeMillis()));
                        // These two package-presence checks sit in the first-launch-of-the-day
                        // branch, so each of their analytics events is logged at most once per
                        // day.
                        if (AdvertisingIds.isPackageInstalled("com.mpl.androidapp.ps")) {
                            AnalyticsLogger.logEvent("Competitive_app_PS", new Bundle(), true);
                        }

                        if (AdvertisingIds.isPackageInstalled("com.mpl.androidapp")) {
                            AnalyticsLogger.logEvent("Competitive_app_APK", new Bundle(), true);
                        }
                    }

                    emitter.onSuccess(holder);
                } catch (Exception e) {
                    emitter.onError(e);
                }

            }
        }
    }
}
