package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.responses.Wallet;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.DashboardEndpoints;
import com.talvaro.stub.GameEndpoints;
import com.talvaro.stub.WalletEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.PrefKeys;
import app.ui.TournamentDetailActivity;
import app.ui.UserRepository;

/**
 * A tournament opened as a banner or notification opens it (game and tournament ids): join, the
 * game's files fetched and opened, the page's score through its bridge, the rank on the result
 * screen; then too little balance, the day's entry limit and a game file that fails its checksum.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentGameTest {
    private BackendStub stub;
    private GameEndpoints game;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
        game = stub.area(GameEndpoints.class);
        UserRepository.getInstance().setUserId("1");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The user's wallets, on the stand-in and as the app keeps them. */
    private void wallets(int cash, int coins, int reward) {
        WalletEndpoints account = stub.area(WalletEndpoints.class);
        account.cash.balance = account.cash.paytmDeposit = cash;
        account.coins.balance = coins;
        Wallet wallet = new Wallet();
        wallet.balance = cash;
        wallet.rewardEarned = reward;
        UserRepository.getInstance().setWallet(wallet);
        Wallet coinWallet = new Wallet();
        coinWallet.balance = coins;
        UserRepository.getInstance().setCachedWallet(coinWallet);
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private Activity detail(int tournamentId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class)
                .putExtra("game_id", GameEndpoints.GAME_ID).putExtra("tournament_id", tournamentId);
        Activity activity = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup().get();
        await(() -> texts(activity).contains("Tap Tap"));
        return activity;
    }

    private static List<String> texts(Activity activity) {
        return AppRun.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the play button's area, which carries the click. */
    private static void play(Activity activity) {
        ((View) activity.findViewById(R.id.start_play).getParent()).performClick();
    }

    private static Intent next(Activity activity, String screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen, started[0].getComponent().getClassName());
        return started[0];
    }

    /** Joins the cash tournament from its screen; the game opens. */
    private Activity joinAndOpenTheGame() throws Exception {
        Activity detail = detail(GameEndpoints.CASH_TOURNAMENT);
        assertTrue(texts(detail).contains("₹100"));
        await(() -> texts(detail).contains("You have ₹20 to play"));
        play(detail);
        Intent gameIntent = next(detail, "app.ui.WebGameActivity");
        assertEquals(15, stub.area(WalletEndpoints.class).cash.balance);
        assertTrue(game.entries(GameEndpoints.CASH_TOURNAMENT).contains("1"));
        return Robolectric.buildActivity(Class.forName("app.ui.WebGameActivity").asSubclass(Activity.class), gameIntent).setup().get();
    }

    private static WebView webView(Activity screen) {
        return (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** Calls the page's bridge, as the page's script does. */
    private static void page(WebView webView, String method, String score) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        bridge.getClass().getMethod(method, String.class).invoke(bridge, score);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joinPlayAndSeeTheRank() throws Exception {
        wallets(20, 0, 0);
        UserRepository.getInstance().saveSetting(PrefKeys.firstRegister, "true");
        Activity screen = joinAndOpenTheGame();
        assertTrue(game.firstGames.contains("1"));
        WebView webView = webView(screen);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/7/index.html"));
        // The page ends its game; the best score stored before is read back: none.
        page(webView, "gameOver", "10");
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");

        Intent resultIntent = next(screen, "app.ui.GameResultActivity");
        Activity result = Robolectric.buildActivity(Class.forName("app.ui.GameResultActivity").asSubclass(Activity.class), resultIntent).setup().get();
        await(() -> texts(result).contains("You"));
        List<String> shown = texts(result);
        int me = shown.indexOf("You");
        // Fourth of the ₹100 cup: its #4-10 band pays ₹4.
        assertEquals(Arrays.asList("4", "You", "₹4", "10"), shown.subList(me - 1, me + 3));
        assertEquals(10, (int) game.scores(GameEndpoints.CASH_TOURNAMENT).get("1"));
        assertEquals(1, stub.requestsTo(GameEndpoints.SCORE).size());

        result.getClass().getMethod("onClikRankInfo", View.class).invoke(result, (View) null);
        Robolectric.buildActivity(Class.forName("app.ui.RankInfoActivity").asSubclass(Activity.class),
                next(result, "app.ui.RankInfoActivity")).setup();
    }

    /** The ₹50 cup's bands: ₹25 + 2 × ₹5 + 7 × ₹2, ₹49 in all. */
    @Test
    public void aCupsPrizeBandsAddUpToNoMoreThanItsPrize() throws Exception {
        Activity detail = detail(GameEndpoints.REWARD_TOURNAMENT);
        await(() -> texts(detail).contains("#1  ₹25"));
        assertTrue(texts(detail).containsAll(Arrays.asList("₹50", "#2-3  ₹5", "#4-10  ₹2")));
    }

    @Test
    public void aHomeTabTournamentOpensWithItsGameAndJoins() throws Exception {
        wallets(20, 0, 0);
        DashboardEndpoints home = stub.area(DashboardEndpoints.class);
        // As the home tab opens it: the game and the tournament in the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class)
                .putExtra("game", home.game(1)).putExtra("tournament", game.tournament(101));
        Activity detail = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup().get();
        await(() -> texts(detail).contains("You have ₹20 to play"));
        play(detail);
        next(detail, "app.ui.WebGameActivity");
        assertEquals(10, stub.area(WalletEndpoints.class).cash.balance);
        assertTrue(home.joinedBy("1").contains(101));
    }

    @Test
    public void rewardCashTournamentConfirmsTheFeeSplitFirst() throws Exception {
        wallets(20, 0, 3);
        Activity detail = detail(GameEndpoints.REWARD_TOURNAMENT);
        play(detail);
        Intent card = next(detail, "app.ui.EntryActivity");
        Activity entry = Robolectric.buildActivity(Class.forName("app.ui.EntryActivity").asSubclass(Activity.class), card).setup().get();
        // Of the ₹5 fee, ₹2 (the limit) comes from the ₹3 of reward cash and ₹3 from the rest.
        await(() -> texts(entry).containsAll(Arrays.asList("₹5", "₹2", "₹3")));
        assertTrue(stub.requestsTo(GameEndpoints.REGISTER).isEmpty());
        java.util.ArrayList<View> confirm = new java.util.ArrayList<>();
        entry.getWindow().getDecorView().findViewsWithText(confirm, "Confirm", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(confirm.size() - 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        shadowOf(detail).receiveResult(card, Activity.RESULT_OK, null);
        await(() -> game.entries(GameEndpoints.REWARD_TOURNAMENT).contains("1"));
    }

    @Test
    public void leavingTheGameSendsTheScoreSoFar() throws Exception {
        wallets(20, 0, 0);
        Activity screen = joinAndOpenTheGame();
        page(webView(screen), "updateScore", "7");
        screen.onBackPressed();
        await(() -> game.scores(GameEndpoints.CASH_TOURNAMENT).containsKey("1"));
        assertEquals("7", stub.requestsTo(GameEndpoints.SCORE).get(0).json(GamingApiRequest.class).score);
        assertEquals(7, (int) game.scores(GameEndpoints.CASH_TOURNAMENT).get("1"));
    }

    @Test
    public void tooLittleBalanceShowsTheNotEnoughCashCard() throws Exception {
        wallets(2, 0, 0);
        Activity detail = detail(GameEndpoints.CASH_TOURNAMENT);
        play(detail);
        Intent card = next(detail, "app.ui.ConfirmPlayActivity");
        Activity confirm = Robolectric.buildActivity(Class.forName("app.ui.ConfirmPlayActivity").asSubclass(Activity.class), card).setup().get();
        await(() -> texts(confirm).contains("Add ₹3 to play"));
        assertTrue(texts(confirm).contains("Not Enough Cash"));
        assertTrue(stub.requestsTo(GameEndpoints.REGISTER).isEmpty());
    }

    @Test
    public void theDaysEntryLimitShowsTheLimitCard() throws Exception {
        wallets(20, 0, 0);
        game.dailyEntryLimit = 0;
        Activity detail = detail(GameEndpoints.CASH_TOURNAMENT);
        play(detail);
        Intent card = next(detail, "app.ui.GameLimitActivity");
        assertEquals(1, card.getIntExtra("type", 0));
        Activity limit = Robolectric.buildActivity(Class.forName("app.ui.GameLimitActivity").asSubclass(Activity.class), card).setup().get();
        await(() -> texts(limit).stream().anyMatch(text -> text.startsWith("You have reached today's limit of games")));
        assertEquals(20, stub.area(WalletEndpoints.class).cash.balance);
    }

    @Test
    public void aGameFileFailingItsChecksumIsFetchedAgain() throws Exception {
        wallets(20, 0, 0);
        game.entries(GameEndpoints.CASH_TOURNAMENT).add("1");
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), String.valueOf(GameEndpoints.GAME_ID));
        dir.mkdirs();
        File index = new File(dir, "index.html");
        Files.write(index.toPath(), "<html>tampered</html>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "ver.txt").toPath(), "1".getBytes(StandardCharsets.UTF_8));

        detail(GameEndpoints.CASH_TOURNAMENT);
        await(() -> !stub.requestsTo(GameEndpoints.ZIP + GameEndpoints.GAME_ID + ".zip").isEmpty() && index.exists()
                && new String(readAll(index), StandardCharsets.UTF_8).contains("Tap Tap"));
        assertFalse(new String(readAll(index), StandardCharsets.UTF_8).contains("tampered"));
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }
}
