/*
 * Runs the play-and-win dashboard tab: it loads games and their tournaments through
 * PlayWinViewModel, shows them in two RecyclerViews, and routes taps to detail, game, wallet,
 * profile and winner screens while logging analytics. EventBus events (banner text, new-user
 * tournament, welcome card tap, status refresh) reach both this fragment and its view model,
 * registered in onCreate and unregistered in onDestroy. The field pendingNewUser links
 * onNewUserTournamentEvent and showBanner so the winner screen opens only once the banner is
 * visible. A one-time tutorial overlay is driven by the Runnable run(): it reads a stored flag on
 * an io thread and shows the overlay on the main thread. Nearly every method catches and drops its
 * own exceptions, so a failure leaves the screen unchanged instead of crashing.
 */
package app.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel$10;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel$5;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel$6;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PlayWinFragment extends DataBindingFragment implements NewUserListener, TournamentAdapter2.TournamentListener, Observer, SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener, Runnable {

    /**
     * Created in onCreate before super.onCreate, so createViewModel and every later callback see
     * the same instance.
     */
    public PlayWinViewModel viewModel;
    /**
     * The base binding cast to this screen's generated type in onViewCreated; it is null until
     * then, and calls that use it earlier fail inside their own try blocks.
     */
    PlayWinFragmentBinding binding3;
    /**
     * Adapter for gamesList; its selectedIndex is driven by onPageSelected and its
     * lastSelectedImage is the shared-element source when a detail screen opens.
     */
    PlayWinGamesAdapter tournamentAdapter;
    private TournamentAdapter2 gameAdapter;
    /**
     * Last value passed to setMenuVisibility; onResume only reloads tournaments while this is
     * true.
     */
    private boolean visibleToUser;
    /**
     * Set when a new-user tournament event arrives before the banner is showing; showBanner
     * consumes it and clears it after opening the winner screen.
     */
    private boolean pendingNewUser;
    /**
     * Main-thread handler made in onViewCreated; scheduleRefresh and onRefresh post to it, so
     * neither may run before the view exists.
     */
    private Handler handler;
    private LinearSnapHelper snapHelper;
    /**
     * Kept so onDestroyView can remove the same forever-observer that onViewCreated added to the
     * profile LiveData.
     */
    private Observer profileObserver;
    /**
     * The tutorial overlay while it is on screen; null otherwise, which TutorialObserver checks so
     * only one overlay is shown at a time.
     */
    ShowcaseView tapTarget;
    /**
     * Set once the tutorial has been shown or is known to be shown already, so later run() calls
     * skip the disk read.
     */
    boolean tutorialShown;

    @Override
    public BaseViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_win;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        try {
            visibleToUser = menuVisible;

            if (visibleToUser && viewModel.selectedGame != null) {
                viewModel.loadTournaments(viewModel.selectedGame.id);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (visibleToUser && viewModel.selectedGame != null) {
                viewModel.loadTournaments(viewModel.selectedGame.id);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        viewModel = new PlayWinViewModel();
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        try {
            viewModel.setNavigator(this);
            // Both the fragment and the view model subscribe, so each event type is handled by
            // whichever of them declares a matching @Subscribe method; onDestroy undoes both.
            EventBus.getDefault().register(this);
            EventBus.getDefault().register(viewModel);
            gameAdapter = new TournamentAdapter2(getActivity(), viewModel, this);
            snapHelper = new GamesSnapHelper();
            viewModel.showScreenText();
            PlayWinViewModel model = viewModel;
            // Builds a Single from PlayWinViewModel$6, runs it on the io scheduler and delivers
            // its result on the ui scheduler to PlayWinViewModel$10; the getSchedulerProvider
            // calls return values that are not used.
            Single single = Single.create(new PlayWinViewModel$6(model));
            model.getSchedulerProvider();
            Single subscribedSingle = single.subscribeOn(SchedulerProvider.io());
            model.getSchedulerProvider();
            subscribedSingle.observeOn(SchedulerProvider.ui()).subscribe(new PlayWinViewModel$10(model));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding3 = (PlayWinFragmentBinding) binding;

        try {
            // The games adapter receives gamesList itself so it can act on the list it is shown
            // in.
            tournamentAdapter = new PlayWinGamesAdapter(getActivity(), viewModel, binding3.gamesList);

            try {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                binding3.gamesList.setLayoutManager(layoutManager);
                binding3.gamesList.setItemAnimator(new DefaultItemAnimator());
                binding3.gamesList.setNestedScrollingEnabled(false);
                binding3.gamesList.setAdapter(tournamentAdapter);
                // The snap helper from onCreate is attached here, so the horizontal games list
                // settles on one item after a fling.
                snapHelper.attachToRecyclerView(binding3.gamesList);
            } catch (Throwable e) {
            }

            // The tournament list gets its own try block so a failure here does not stop the games
            // list setup above or the observers below.
            try {
                binding3.tournamentList.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding3.tournamentList.setItemAnimator(new DefaultItemAnimator());
                binding3.tournamentList.setNestedScrollingEnabled(false);
                binding3.tournamentList.setAdapter(gameAdapter);
            } catch (Throwable e) {
            }

            PlayWinViewModel model = viewModel;
            profileObserver = new PlayWinViewModel$5(model);
            // observeForever ignores the fragment lifecycle, so the observer is stored and removed
            // in onDestroyView to stop it outliving the view.
            model.getDataManager().getProfileLiveData().observeForever(profileObserver);

            // A non-zero game_id argument preselects that game before loading; both branches call
            // loadGames, and 0 or missing arguments mean no preselection.
            if (getArguments() != null && getArguments().getInt("game_id", 0) != 0) {
                viewModel.selectedGameId = getArguments().getInt("game_id", 0);
                viewModel.loadGames();
            } else {
                viewModel.loadGames();
            }
            UserRepository userRepository = UserRepository.getInstance();
            String imageUrlKey = PrefKeys.USER_IMAGE_URL;
            // Observes the stored profile image URL with this fragment as owner and observer, so
            // onChanged reloads the avatar whenever that key changes.
            userRepository.prefs.database.getDbKeyValueDao().getValueLiveData(imageUrlKey).observe(this, this);
            handler = new Handler();
            binding3.swipeRefreshLayout.setOnRefreshListener(this);
            binding3.profileImage.setOnClickListener(v -> onProfileClick());
            binding3.newUserWinnerLayout.setOnClickListener(v -> openNewUserScreen());
        } catch (Throwable e) {
        }
    }

    @Override
    public void onMoneyClick() {
        try {
            startActivity(new Intent(getActivity(), AddMoneyActivity.class));
            Bundle clickBundle = new Bundle();
            clickBundle.putString("Icon", "Money");
            AnalyticsLogger.logEvent("HomeS_TopBand", clickBundle, false);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onCoinsClick() {
        try {
            Intent intent = new Intent(getActivity(), WalletCardActivity.class);
            intent.putExtra("coinbalance", viewModel.tokenWallet.get().balance);
            getActivity().startActivityForResult(intent, 11);
            Bundle clickBundle = new Bundle();
            clickBundle.putString("Icon", "Coins");
            AnalyticsLogger.logEvent("HomeS_TopBand", clickBundle, false);
        } catch (Throwable e) {
        }
    }

    @Override
    public void postTabEvent() {
        try {
            EventBus.getDefault().post(new TabSwitchEvent(4));
        } catch (Throwable e) {
        }
    }

    @Override
    public void onProfileClick() {
        try {
            Intent intent = new Intent(getActivity(), ProfileActivity.class);
            getActivity().startActivity(intent);
            Bundle clickBundle = new Bundle();
            clickBundle.putString("Icon", "ProfilePic");
            AnalyticsLogger.logEvent("HomeS_TopBand", clickBundle, false);
        } catch (Throwable e) {
        }
    }

    @Override
    public void showOverflowMenu() {
        try {
            PopupMenu popup = new PopupMenu(activity, binding3.helpIcon);
            popup.getMenuInflater().inflate(R.menu.menu_home, popup.getMenu());
            popup.setOnMenuItemClickListener(this);
            popup.show();
        } catch (Throwable e) {
        }
    }

    @Override
    public void scheduleRefresh() {
        try {
            handler.postDelayed(this, 1000);
        } catch (Throwable t) {
        }
    }

    @Override
    public void onPageSelected(final int position) {
        try {
            final PlayWinFragment fragment = this;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        fragment.tournamentAdapter.selectedIndex = position;
                        fragment.tournamentAdapter.notifyDataSetChanged();
                        // Scroll target by position: 0 goes to 0, 1 or 2 go one item back (2
                        // scrolls to 1), and 3 or more go one item ahead (4 scrolls to 5), so a
                        // neighbour of the chosen game stays in view.
                        if (position == 0) {
                            fragment.binding3.gamesList.smoothScrollToPosition(0);
                        } else if (position < 3) {
                            fragment.binding3.gamesList.smoothScrollToPosition(position - 1);
                        } else {
                            fragment.binding3.gamesList.smoothScrollToPosition(position + 1);
                        }
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWelcomeCardTap(WelcomeCardTapEvent welcomeCardTapEvent) {
        try {
            try {
                Bundle event = new Bundle();
                event.putString("GameChamp", "Welcome_card_tap");
                GameApp app = GameApp.getInstance();
                // Creates the shared analytics instance lazily from the application if nothing has
                // set it yet.
                if (AnalyticsLogger.analytics == null) {
                    AnalyticsLogger.analytics = FirebaseAnalytics.getInstance(app);
                }
                // The regex removes every character outside letters, digits and underscore from
                // the event name; Engagement passes through unchanged.
                AnalyticsLogger.analytics.logEvent("Engagement".replaceAll("[^A-Za-z0-9_]+", ""), event);
            } catch (Throwable t) {
            }

            Intent tournamentDetailIntent = new Intent(getActivity(), TournamentDetailActivity.class);
            tournamentDetailIntent.putExtra("game", viewModel.selectedGame);
            // Uses the first loaded tournament; with an empty list this throws and the outer catch
            // skips the navigation and the logging after it, though the engagement event above is
            // already logged.
            tournamentDetailIntent.putExtra("tournament", viewModel.tournaments.get(0));
            tournamentDetailIntent.putExtra("checked", true);
            tournamentDetailIntent.putExtra("New_user_tournament", true);
            startActivity(tournamentDetailIntent);
            Bundle newUserTournamentBundle = new Bundle();
            newUserTournamentBundle.putString("Gameid", String.valueOf(viewModel.selectedGame.id));
            AnalyticsLogger.logEvent("Ngage_New_user_tournament", newUserTournamentBundle, true);
            EventLogger.logPurchaseEvent("New_user_tournament", String.valueOf(viewModel.selectedGame.id), null);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (profileObserver != null) {
                viewModel.getDataManager().getProfileLiveData().removeObserver(profileObserver);
                profileObserver = null;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(viewModel);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationEvent(TextHolder textHolder) {
        try {
            showBanner(textHolder.text);
        } catch (Throwable e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserTournamentEvent(NewUserTournamentEvent newUserTournamentEvent) {
        try {
            if (binding3.shimmerLayout.getVisibility() == View.VISIBLE) {
                Intent intent = new Intent(getActivity(), WinnerActivity.class);
                intent.putExtra("isNew", true);
                intent.putExtra("title", binding3.newUserWinnerTitle.getText().toString());
                startActivity(intent);
            } else {
                pendingNewUser = true;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void showBanner(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                binding3.newUserWinnerLayout.setBackgroundColor(Color.parseColor("#F8B61B"));
                binding3.playBeatText.setVisibility(View.GONE);
                binding3.sendLayout.setVisibility(View.INVISIBLE);
                binding3.shimmerLayout.setVisibility(View.VISIBLE);
                binding3.newUserWinnerTitle.setText(text);
                // Completes a winner-screen request that arrived before the banner had text, then
                // clears the flag so it opens only once.
                if (pendingNewUser) {
                    Intent intent = new Intent(getActivity(), WinnerActivity.class);
                    intent.putExtra("isNew", true);
                    intent.putExtra("title", binding3.newUserWinnerTitle.getText().toString());
                    startActivity(intent);
                    pendingNewUser = false;
                }
            } else {
                binding3.newUserWinnerLayout.setBackgroundColor(Color.TRANSPARENT);
                binding3.sendLayout.setVisibility(View.VISIBLE);
                binding3.playBeatText.setVisibility(View.VISIBLE);
                binding3.shimmerLayout.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void openNewUserScreen() {
        try {
            Intent intent = new Intent(getActivity(), WinnerActivity.class);
            intent.putExtra("isNew", true);
            intent.putExtra("title", binding3.newUserWinnerTitle.getText().toString());
            startActivity(intent);
        } catch (Throwable e) {
        }
    }

    @Override
    public void refreshDashboard() {
        try {
            if (getActivity() != null) {
                DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
                try {
                    dashBoardActivity.viewModel.homeRefresh();
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshEvent(StatusRefreshEvent refreshEvent) {
        try {
            viewModel.showScreenText();

        } catch (Exception ignored) {

        }
    }

    /**
     * Builds an ACTION_SEND intent with recipient, subject and body, then pins it to one mail app
     * package chosen from the installed activities that can handle it.
     */
    private void sendFeedbackEmail(String email, String subject, String content) {
        try {
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/html").putExtra(Intent.EXTRA_EMAIL, new String[]{email})
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, content);

            final PackageManager pm = GameApp.getInstance().getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
            String className = null;
            // Takes the first matching activity in that package whose class name is non-empty;
            // later matches are not checked.
            for (final ResolveInfo info : matches) {
                if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                    className = info.activityInfo.name;

                    if (className != null && !className.isEmpty()) {
                        break;
                    }
                }
            }
            emailIntent.setClassName("com.google.android.gm", className);

            startActivity(emailIntent);
        } catch (Throwable t) {
        }
    }

    @Override
    public void onTournamentSelected(Tournament tournament) {
        try {
            Intent tournamentDetail = new Intent(GameApp.getInstance().getApplicationContext(), TournamentDetailActivity.class);
            tournamentDetail.putExtra("game", viewModel.selectedGame);
            tournamentDetail.putExtra("tournament", tournament);
            ImageView gamesImage;
            if (tournament.type == 5) {
                tournamentDetail.putExtra("New_user_tournament", true);
            }

            // The last tapped game image, when present, becomes a shared element named
            // game_image_transition; otherwise the detail screen opens without the transition.
            if ((gamesImage = tournamentAdapter.lastSelectedImage) != null) {
                startActivity(tournamentDetail, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, gamesImage, "game_image_transition").toBundle());
            } else {
                startActivity(tournamentDetail);
            }
            SoundManager soundManager = SoundManager.getInstance();
            // Sound playback has its own catch so a sound failure does not stop the analytics
            // event below.
            try {
                soundManager.soundPool.play(1, 1.0F, 1.0F, 1, 0, 1.0F);
            } catch (Throwable ignored) {
            }
            AnalyticsLogger.logEvent("GameE_" + viewModel.selectedGame.name + "_tTile", new Bundle(), true);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onPlayClick(Tournament tournament) {
        try {
            GamesResponse.Game game = viewModel.selectedGame;
            if (tournament.opted) {
                // A leftTime of zero or less means the tournament is over, so only a message is
                // shown and nothing opens.
                if (tournament.leftTime <= 0) {
                    GameApp.getInstance().getApplicationContext();
                    try {
                        Toast.makeText(GameApp.getInstance(), "This championship has ended, winners will be announced soon.", Toast.LENGTH_LONG).show();
                    } catch (Throwable ignored) {
                    }
                } else if (tournament.type != 5 && tournament.leftTime <= 10000) {
                    GameApp.getInstance().getApplicationContext();
                    try {
                        Toast.makeText(GameApp.getInstance(), "You can't play now, this championship is about to end", Toast.LENGTH_LONG).show();
                    } catch (Throwable ignored) {
                    }
                } else if (tournament.leftTimeStart > 0) {
                    String joinedMessage = GameApp.getInstance().getApplicationContext()
                            .getString(R.string.you_have_successfully_joined, AdvertisingIds.formatDateTime(tournament.startTime));
                    try {
                        Toast.makeText(GameApp.getInstance(), joinedMessage, Toast.LENGTH_LONG).show();
                    } catch (Throwable ignored) {
                    }
                    try {
                        Toast.makeText(GameApp.getInstance(), joinedMessage, Toast.LENGTH_LONG).show();
                    } catch (Throwable ignored) {
                    }
                } else if (tournament.canPlayTournament()) {
                    if (tournament.entryFeeType == 1) {
                        String singularEvent = game.name + "_Re-Play_cash";
                        try {
                            Singular.event(singularEvent);
                        } catch (Throwable ignored) {
                        }
                        AnalyticsLogger.logSimpleEvent("GameE_" + game.name + "_Re-Play_cash");
                    } else {
                        String singularEvent = game.name + "_Re-Play_coin";
                        try {
                            Singular.event(singularEvent);
                        } catch (Throwable ignored) {
                        }
                        AnalyticsLogger.logSimpleEvent("GameE_" + game.name + "_Re-Play_coin");
                    }
                    Intent webGame = new Intent(GameApp.getInstance().getApplicationContext(), WebGameActivity.class);
                    webGame.putExtra("game", viewModel.selectedGame);
                    webGame.putExtra("tournament", tournament);
                    if (tournament.type == 5) {
                        webGame.putExtra("New_user_tournament", true);
                    }
                    startActivity(webGame);
                }
            } else {
                Intent tournamentDetail = new Intent(GameApp.getInstance().getApplicationContext(), TournamentDetailActivity.class);
                tournamentDetail.putExtra("game", viewModel.selectedGame);
                tournamentDetail.putExtra("tournament", tournament);
                if (tournament.type == 5) {
                    tournamentDetail.putExtra("New_user_tournament", true);
                }
                ImageView gamesImage;
                if ((gamesImage = tournamentAdapter.lastSelectedImage) != null) {
                    startActivity(tournamentDetail, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, gamesImage, "game_image_transition").toBundle());
                } else {
                    startActivity(tournamentDetail);
                }
                AnalyticsLogger.logEvent("GameE_" + viewModel.selectedGame.name + "_tTile", new Bundle(), true);
            }
            // Played after any branch that did not throw, including the message-only branches
            // above.
            SoundManager.getInstance().soundPool.play(1, 1.0F, 1.0F, 1, 0, 1.0F);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onChanged(@Nullable Object o) {
        String url = (String) o;
        ImageLoader.load(binding3.profileImage, url);
    }

    @Override
    public void onRefresh() {
        if (viewModel.selectedGame != null) {
            viewModel.loadTournaments(viewModel.selectedGame.id);
        }
        handler.postDelayed(new RefreshRunnable(this), 600);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.action_addm_help:
                    AdvertisingIds.openYoutube(getActivity(), "https://youtu.be/hBXEYjjrKG0");
                    return true;
                case R.id.action_sugg:
                    // Subject and body are built from the view model's balance fields and device
                    // info at the moment of the tap.
                    sendFeedbackEmail("suggestions@support.example", "Suggestions for PlayHub app -" + viewModel.cashBalance.get(),
                            " \n\n-\n Mobile:" + viewModel.cashBalance.get() + "\n Email:" + viewModel.tokenBalance.get() + "\n" + PlayWinViewModel.getDeviceInfo());
                    return true;
                case R.id.action_issue:
                    sendFeedbackEmail("issues@support.example", "Issues reported on PlayHub app -" + viewModel.cashBalance.get(),
                            " \n\n-\n Mobile:" + viewModel.cashBalance.get() + "\n Email:" + viewModel.tokenBalance.get() + "\n" + PlayWinViewModel.getDeviceInfo());
                    return true;
                case R.id.action_faq_vid:
                    AdvertisingIds.openYoutube(getActivity(), "https://youtu.be/3AZKXYs66Z0");
                    AnalyticsLogger.logSimpleEvent("HomeS_Question_mark_tab");
                    return true;
                case R.id.action_faq:
                    startActivity(WebPageIntents.create("FAQ's", "http://help.example/FAQ"));
                    return true;
                default:
                    return false;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void run() {
        if (isResumed() && !tutorialShown) {
            Single.create(new TutorialShownReader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TutorialObserver(this));
        }
    }

    /**
     * Reads from the data manager whether the tutorial was shown, emitting that value or the
     * exception as the Single's result.
     */
    static final class TutorialShownReader implements SingleOnSubscribe<Boolean> {
        private PlayWinFragment fragment;

        TutorialShownReader(PlayWinFragment playWinFragment) {
            this.fragment = playWinFragment;
        }

        @Override
        public final void subscribe(SingleEmitter<Boolean> singleEmitter) {
            try {
                singleEmitter.onSuccess(fragment.viewModel.getDataManager().isTutorialShown());
            } catch (Exception e) {
                singleEmitter.onError(e);
            }
        }
    }

    /**
     * Receives the stored tutorial flag on the main thread and decides whether to show the
     * overlay.
     */
    static final class TutorialObserver implements SingleObserver<Boolean> {
        final PlayWinFragment fragment;

        TutorialObserver(PlayWinFragment playWinFragment) {
            this.fragment = playWinFragment;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Hands the subscription to the view model's composite disposable so it is tracked
            // with the view model's other subscriptions.
            this.fragment.viewModel.getCompositeDisposable().add(disposable);
        }

        @Override
        public final void onSuccess(Boolean isTutorialAlreadyShown) {
            // Shows the overlay only if it was never shown and none is open; a stored true sends
            // control to the else branch, which just marks it shown in memory.
            if (!isTutorialAlreadyShown && this.fragment.tapTarget == null) {
                try {
                    if (this.fragment.viewModel.tournaments.size() > 0) {
                        Tournament tournament = this.fragment.viewModel.tournaments.get(0);
                        // Only a first tournament of type 1 gets the overlay; it points at the
                        // container of the first visible row in tournamentList.
                        if (tournament != null && tournament.type == 1) {
                            View viewAtPosition = this.fragment.binding3.tournamentList.getChildAt(0).findViewById(R.id.container);
                            viewAtPosition.getLocationOnScreen(new int[2]);
                            // Set before showing so further delayed run() calls stop queuing
                            // reads, even though the stored flag is only written when the overlay
                            // closes.
                            this.fragment.tutorialShown = true;
                            PlayWinFragment playWinFragment = this.fragment;
                            FragmentActivity activity = this.fragment.getActivity();
                            ShowcaseConfigBuilder showcaseConfigBuilder = new ShowcaseViewHelper(viewAtPosition, "Free practice", "Play unlimited for 60 minutes");
                            showcaseConfigBuilder.textColor = 5;
                            showcaseConfigBuilder.animated = true;
                            showcaseConfigBuilder.defaultType = ShowcaseConfigBuilder.Mode.COMPACT;
                            showcaseConfigBuilder.visible = true;
                            showcaseConfigBuilder.enabled = true;
                            showcaseConfigBuilder.cancelable = true;
                            showcaseConfigBuilder.dimBackground = true;
                            showcaseConfigBuilder.marginRes = R.dimen._13sdp;
                            showcaseConfigBuilder.buttonColorRes = R.color.white;
                            showcaseConfigBuilder.iconColorRes = R.color.white;
                            showcaseConfigBuilder.paddingRes = R.dimen._11sdp;
                            showcaseConfigBuilder.backgroundColorRes = R.color.sky_blue;
                            showcaseConfigBuilder.titleColorRes = R.color.black;
                            showcaseConfigBuilder.swipeable = true;
                            playWinFragment.tapTarget = ShowcaseView.show(activity, showcaseConfigBuilder, new TutorialDismissListener(this));
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                this.fragment.tutorialShown = true;
            }
        }

        @Override
        public final void onError(Throwable th) {
        }

        /**
         * Each of the three close callbacks clears the open overlay reference and stores the shown
         * flag, so the tutorial does not come back on a later launch.
         */
        static final class TutorialDismissListener extends ShowcaseView.ShowcaseListener {
            private TutorialObserver owner;

            TutorialDismissListener(TutorialObserver tutorialObserver) {
                this.owner = tutorialObserver;
            }

            @Override
            public final void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                super.onShowcaseViewDidHide(showcaseView);
                this.owner.fragment.tapTarget = null;
                this.owner.fragment.viewModel.getDataManager().setTutorialShown();
            }

            @Override
            public final void onShowcaseViewHide(ShowcaseView showcaseView) {
                super.onShowcaseViewHide(showcaseView);
                this.owner.fragment.tapTarget = null;
                this.owner.fragment.viewModel.getDataManager().setTutorialShown();
            }

            @Override
            public final void onShowcaseViewTouchBlocked(ShowcaseView showcaseView, boolean z) {
                super.onShowcaseViewTouchBlocked(showcaseView, z);
                this.owner.fragment.tapTarget = null;
                this.owner.fragment.viewModel.getDataManager().setTutorialShown();
            }
        }
    }
}
