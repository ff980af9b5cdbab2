package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentResponse;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.DashboardEndpoints;
import com.talvaro.stub.ProfileEndpoints;
import com.talvaro.stub.RewardEndpoints;
import com.talvaro.stub.WalletEndpoints;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ui.AddMoneyActivity;
import app.ui.BonusWheelActivity;
import app.ui.KeyValueEntity;
import app.ui.PlayWinFragment;
import app.ui.PlayWinFragmentBinding;
import app.ui.PrefKeys;
import app.ui.ProfileActivity;
import app.ui.TabSwitchEvent;
import app.ui.UserRepository;
import app.ui.WinnerActivity;

/**
 * A tall screen, so the home tab's lists lay out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DashboardTest {
    private BackendStub stub;
    private DashboardEndpoints server;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
        server = stub.area(DashboardEndpoints.class);
        server.userId = "7";
        stub.area(WalletEndpoints.class).fund(10, 100);
        UserRepository.getInstance().setUserId("7");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static void store(String key, String value) {
        UserRepository.getInstance().prefs.database.getDbKeyValueDao().insert(new KeyValueEntity(key, value));
    }

    private static DashBoardActivity dashboard(Intent intent) {
        intent.setClassName(RuntimeEnvironment.getApplication(), DashBoardActivity.class.getName());
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
    }

    /**
     * What the home tab (the pager's first page) shows.
     */
    private static List<String> texts(DashBoardActivity activity) {
        return AppRun.visibleTexts(activity.pagerAdapter.getItem(0).getView());
    }

    /** The colour of the tournament row, on the home tab, that shows the name. */
    private static int cup(DashBoardActivity activity, String name) {
        View row = AppRun.find(activity.pagerAdapter.getItem(0).getView(), name);
        while (row.getId() != R.id.ll_tournament) {
            row = (View) row.getParent();
        }
        Bitmap cup = ((BitmapDrawable) row.getBackground()).getBitmap();
        return cup.getPixel(cup.getWidth() / 2, cup.getHeight() / 2);
    }

    @Test
    public void signedInUserFromLauncherSeesGamesAndTournaments() throws Exception {
        Activity splash = AppRun.launch().get();
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(DashBoardActivity.class.getName(), next[0].getComponent().getClassName());

        DashBoardActivity home = dashboard(next[0]);
        AppRun.waitUntil(() -> texts(home).contains("Bubble Pop Cash Cup 1"));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("Archery") && shown.contains("Bubble Pop Coin Cup 2"));
        assertNotEquals(cup(home, "Bubble Pop Cash Cup 1"), cup(home, "Bubble Pop Coin Cup 2"));
        assertTrue(shown.contains("₹10") && shown.contains("100"));
        assertEquals(1, stub.requestsTo(DashboardEndpoints.LAUNCH).size());
        assertEquals(3, UserRepository.getInstance().prefs.database.getGameDao().getAllGames().size());

        // A tournament's tap goes toward the tournament screen with that tournament.
        View row = AppRun.find(home.getWindow().getDecorView(), "Bubble Pop Cash Cup 1");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("app.ui.TournamentDetailActivity", detail.getComponent().getClassName());
        assertEquals(101, ((Tournament) detail.getParcelableExtra("tournament")).id);

        // A game preselected, as a home banner does, shows its own rows once, from its list.
        CountDownLatch answer = new CountDownLatch(1);
        stub.handle(DashboardEndpoints.TOUR_LIST, request -> {
            answer.await();
            TournamentResponse list = new TournamentResponse();
            list.status = 1;
            list.cashTournamentList = server.game(3).cashTournamentList;
            list.coinTournamentList = server.game(3).coinTournamentList;
            return list;
        });
        PlayWinViewModel model = ((PlayWinFragment) home.pagerAdapter.getItem(0)).viewModel;
        model.selectedGameId = 3;
        model.loadGames();
        AppRun.waitUntil(() -> stub.requestsTo(DashboardEndpoints.TOUR_LIST).size() == 1 && !model.isLoading.get());
        Tournament header = model.tournaments.stream().filter(t -> t.type == 3).findFirst().get();
        assertTrue(model.tournaments.stream().allMatch(t -> t.type != 2 || t.gameId == header.game.id));
        answer.countDown();
        AppRun.waitUntil(() -> model.tournaments.stream().anyMatch(t -> "Fruit Slice Cash Cup 1".equals(t.name)));
        assertEquals(4, model.tournaments.stream().filter(t -> t.type == 2 && t.gameId == 3).count());
        assertEquals(4, model.tournaments.stream().filter(t -> t.type == 2).count());
    }

    @Test
    public void serverDownShowsTheErrorStateAndRetryLoads() throws Exception {
        int port = stub.port();
        stub.stop();
        DashBoardActivity home = dashboard(new Intent());
        AppRun.waitUntil(() -> texts(home).contains("Retry"));
        assertFalse(texts(home).contains("Bubble Pop Cash Cup 1"));

        stub = BackendStub.start(port);
        AppRun.find(home.pagerAdapter.getItem(0).getView(), "Retry").performClick();
        AppRun.waitUntil(() -> texts(home).contains("Bubble Pop Cash Cup 1"));
        assertFalse(texts(home).contains("Retry"));
    }

    @Test
    public void bottomNavigationAndTabEventsSwitchPages() throws Exception {
        DashBoardActivity home = dashboard(new Intent());
        home.findViewById(R.id.nav_winner).performClick();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        assertTrue(home.binding.navigationView.getMenu().findItem(R.id.nav_winner).isChecked());
        EventBus.getDefault().post(new TabSwitchEvent(4));
        assertEquals(4, home.binding.viewPager.getCurrentItem());
        // A notification's position extra opens its tab once the pages are set up.
        DashBoardActivity opened = dashboard(new Intent().putExtra("position", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, opened.binding.viewPager.getCurrentItem());
    }

    @Test
    public void backReturnsHomeThenExitsOnADoublePress() throws Exception {
        DashBoardActivity home = dashboard(new Intent());
        home.binding.viewPager.setCurrentItem(3);
        home.onBackPressed();
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // The first confirmed exit pins a shortcut and stays; the next one leaves.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newUserGetsTheWelcomeCard() throws Exception {
        DashBoardActivity home = dashboard(new Intent().putExtra("newUser", true).putExtra("Bonus_text", "₹10 bonus"));
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals("app.ui.WelcomeCardActivity", card.getComponent().getClassName());
        assertEquals("₹10 bonus", card.getStringExtra("Bonus_text"));
    }

    @Test
    public void existingUserReloadsTheProfileBehindTheLoader() throws Exception {
        stub.area(ProfileEndpoints.class).profile.name = "Asha";
        DashBoardActivity home = dashboard(new Intent().putExtra("existingUser", true));
        assertEquals("app.ui.LoadingActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The fetched profile is stored and its name shows on the home tab.
        AppRun.waitUntil(() -> texts(home).contains("Asha"));
        assertEquals(1, stub.requestsTo(ProfileEndpoints.PROFILE_INFO).size());
    }

    @Test
    public void firstLaunchAsksForBatteryThenTheWheelOpensOnceADay() throws Exception {
        DashBoardActivity first = dashboard(new Intent());
        AppRun.waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals("app.ui.BatteryOptimizationActivity", shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stub.requestsTo(RewardEndpoints.SCRATCH).isEmpty());

        store("launch_count", "1");
        dashboard(new Intent());
        Intent[] wheel = new Intent[1];
        AppRun.waitUntil(() -> (wheel[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && wheel[0].getComponent().getClassName().equals("app.ui.BonusWheelActivity"));
        assertEquals(5, ((List<?>) wheel[0].getSerializableExtra("other_cards")).size());
        assertNotNull(wheel[0].getStringExtra("win_value"));

        // Later launches the same day don't ask for the card again.
        AppRun.waitUntil(() -> UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue("uniqueLaunchScratch") != null);
        dashboard(new Intent());
        AppRun.waitUntil(() -> stub.requestsTo(DashboardEndpoints.LAUNCH).size() == 3);
        assertEquals(1, stub.requestsTo(RewardEndpoints.SCRATCH).size());
    }

    @Test
    public void aLaunchOnAnotherDayRunsTheDailyScratchAndOpensTheWheel() throws Exception {
        store("launch_count", "2");
        store("uniqueLaunchScratch", String.valueOf(System.currentTimeMillis() - Duration.ofDays(1).toMillis()));
        Activity splash = AppRun.launch().get();
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        dashboard(next[0]);
        AppRun.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals("app.ui.BonusWheelActivity"));
        assertEquals(1, stub.requestsTo(RewardEndpoints.SCRATCH).size());
    }

    @Test
    public void aChangedMessagingTokenGoesToTheServerOnce() throws Exception {
        DashBoardActivity home = dashboard(new Intent());
        // Firebase hands the token to the listener the dashboard registers; without Play services
        // the test hands it over the same way.
        Constructor<?> listener = Class.forName("com.talvaro.ui.dashboard.DashBoardViewModel$4")
                .getDeclaredConstructor(home.viewModel.getClass());
        listener.setAccessible(true);
        OnSuccessListener<Object> tokens = (OnSuccessListener<Object>) listener.newInstance(home.viewModel);
        InstanceIdResult result = new InstanceIdResult() {
            public String getId() {
                return "iid";
            }

            public String getToken() {
                return "token-1";
            }
        };
        tokens.onSuccess(result);
        AppRun.waitUntil(() -> "token-1".equals(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue("fcm_token")));
        assertEquals("token-1", server.fcmTokens.get("7"));
        tokens.onSuccess(result);
        Thread.sleep(300);
        assertEquals(1, stub.requestsTo(DashboardEndpoints.CHANNEL_KEY).size());
    }

    @Test
    public void freePracticeOpensTheGameAndReportsTheFirstGame() throws Exception {
        store("firstRegister", "true");
        DashBoardActivity home = dashboard(new Intent());
        AppRun.waitUntil(() -> texts(home).contains("60 min FREE practice"));
        View row = AppRun.find(home.getWindow().getDecorView(), "60 min FREE practice");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals("app.ui.WebGameActivity", game.getComponent().getClassName());
        assertTrue(game.getBooleanExtra("isPracticeMode", false));
        AppRun.waitUntil(() -> server.firstGames.contains("7"));
        AppRun.waitUntil(() -> UserRepository.getInstance().prefs.database.getGameDao().getGameById("1").practiceModeState == 2);
    }

    /**
     * Taps the view as a finger does: the nearest view that listens for clicks takes the tap.
     */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Waits for the app to start the given screen, passing over the others it starts meanwhile.
     */
    private static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    @Test
    public void profilePictureOpensTheProfileScreen() throws Exception {
        ProfileEndpoints profiles = stub.area(ProfileEndpoints.class);
        profiles.profile.name = "Asha";
        DashBoardActivity home = dashboard(new Intent());
        tap(home.findViewById(R.id.iv_profile_user));
        ProfileActivity profile = opened(ProfileActivity.class);
        AppRun.waitUntil(() -> AppRun.visibleTexts(profile.getWindow().getDecorView()).contains("Asha"));
    }

    @Test
    public void newUserStripOpensTheWinnerCardWithItsTitle() throws Exception {
        store(PrefKeys.FIRST_WIN_REWARD_POPUP, "You won ₹5");
        DashBoardActivity home = dashboard(new Intent());
        AppRun.waitUntil(() -> texts(home).contains("You won ₹5"));
        tap(AppRun.find(home.getWindow().getDecorView(), "You won ₹5"));
        WinnerActivity card = opened(WinnerActivity.class);
        assertTrue(AppRun.visibleTexts(card.getWindow().getDecorView()).contains("You won ₹5"));
    }

    @Test
    public void helpIconOpensTheHelpMenuAndDepositOpensAddMoney() throws Exception {
        store(PrefKeys.userMobileNo, "9876543210");
        UserRepository.getInstance().setPromoCode("ravi@mail.example");
        DashBoardActivity home = dashboard(new Intent());
        PlayWinFragmentBinding tab = DataBindingUtil.getBinding(home.pagerAdapter.getItem(0).getView());
        tap(tab.helpIcon);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertTrue(AppRun.visibleTexts(menu.getContentView()).containsAll(List.of("FAQ", "Report an issue")));

        // The report goes to the mail app with the user's mobile number and e-mail.
        ComponentName mail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, IntentFilter.create(Intent.ACTION_SEND, "text/html"));
        View item = AppRun.find(menu.getContentView(), "Report an issue");
        while (!(item.getParent() instanceof ListView)) {
            item = (View) item.getParent();
        }
        ListView items = (ListView) item.getParent();
        items.performItemClick(item, items.getPositionForView(item), 0);
        Intent sent;
        while (!mail.equals((sent = shadowOf(home).getNextStartedActivity()).getComponent())) {
        }
        String report = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(report, report.contains("Mobile:9876543210") && report.contains("Email:ravi@mail.example"));

        tap(AppRun.find(home.getWindow().getDecorView(), "Deposit"));
        opened(AddMoneyActivity.class);
    }

    @Test
    public void theWheelsRedeemedWinShowsOnTheHomeTab() throws Exception {
        store("launch_count", "1");
        DashBoardActivity home = dashboard(new Intent());
        AppRun.waitUntil(() -> texts(home).contains("₹10"));
        BonusWheelActivity wheel = opened(BonusWheelActivity.class);
        wheel.findViewById(R.id.tv_start_spin).performClick();
        for (int i = 0; i < 125; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AppRun.waitUntil(() -> !stub.requestsTo(RewardEndpoints.REDEEM).isEmpty());
        WalletEndpoints wallets = stub.area(WalletEndpoints.class);
        String balance = wheel.getIntent().getStringExtra("win_value").startsWith("$$")
                ? String.valueOf(wallets.coins.balance) : "₹" + wallets.cash.balance;
        AppRun.waitUntil(() -> texts(home).contains(balance));
    }
}
