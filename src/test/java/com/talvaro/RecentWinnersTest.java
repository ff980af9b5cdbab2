package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.RecentEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.GameEntity;
import app.ui.GameWinnersActivity;
import app.ui.GamesPlayedFragment;
import app.ui.KeyValueEntity;
import app.ui.PrefKeys;
import app.ui.ScoreShareActivity;
import app.ui.TodayWinnersFragment;
import app.ui.UserRepository;
import app.ui.WinnersFragment;
import app.ui.YesterdayWinnersFragment;

/**
 * The Recent and Winners tabs, hosted as the dashboard's pager hosts them, and the score share,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentWinnersTest {
    private static final long HOUR = 3600_000L;
    private BackendStub stub;
    private RecentEndpoints recent;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
        recent = stub.area(RecentEndpoints.class);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The score the game screen sends when a game ends (SEND_SCORE). */
    private void score(String userId, String mobile, int gameId, int tournamentId, int score) {
        GamingApiRequest request = new GamingApiRequest();
        request.reqName = "SEND_SCORE";
        request.userId = userId;
        request.mob = mobile;
        request.gameId = gameId;
        request.tournamentId = tournamentId;
        request.score = String.valueOf(score);
        try {
            UserRepository.getScoreRank(request).blockingGet();
        } catch (RuntimeException answeredByAnotherArea) {
            // the score is recorded either way
        }
    }

    /** Adds the page to a plain activity and shows it, as the dashboard's pager does. */
    private <F extends Fragment> F showPage(F page) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setMenuVisibility(true);
        await(() -> page.getView() != null);
        return page;
    }

    /**
     * Waits as AppRun.waitUntil does, letting the app's delayed list updates (500 ms) come due.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        AppRun.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static boolean shows(View view, String text) {
        return AppRun.visibleTexts(view).contains(text);
    }

    private static long startOfToday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    @Test
    public void recentTabListsLiveAndCompletedChampionships() throws Exception {
        long now = System.currentTimeMillis();
        recent.tournament(11, 3, "Ludo", "Morning Cup", 500, 10, now - HOUR, now + HOUR);
        recent.tournament(12, 3, "Ludo", "Night Cup", 200, 5, now - 5 * HOUR, now - 2 * HOUR);
        score("43", "9123456789", 3, 12, 90);
        score("42", "9876543210", 3, 11, 300);
        score("42", "9876543210", 3, 12, 80);
        UserRepository.getInstance().setUserId("42");

        GamesPlayedFragment page = showPage(new GamesPlayedFragment());
        await(() -> shows(page.getView(), "Live & Upcoming Championships")
                && shows(page.getView(), "Championships Completed (Last 10)"));
        List<String> texts = AppRun.visibleTexts(page.getView());
        assertTrue(texts.toString(), texts.contains("Ludo - Morning Cup"));
        assertTrue(texts.contains("Ludo - Night Cup"));
        assertTrue(texts.contains("2/2"));
        assertEquals("42", stub.requestsTo(RecentEndpoints.GAMES_PLAYED).get(0).jsonObject().get("user_id").getAsString());

        // the first row's add money slides in, and opens add money
        await(() -> shows(page.getView(), "Add money"));
        clickText(page.getView(), "Add money");
        assertEquals("app.ui.AddMoneyActivity", shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentTabWithNothingPlayedShowsTheEmptyState() throws Exception {
        UserRepository.getInstance().setUserId("42");
        GamesPlayedFragment page = showPage(new GamesPlayedFragment());
        await(() -> shows(page.getView(), "No recent games"));
        assertTrue(!shows(page.getView(), "Retry"));
    }

    @Test
    public void recentTabWithoutUserShowsRetryThatReloads() throws Exception {
        GamesPlayedFragment page = showPage(new GamesPlayedFragment());
        await(() -> shows(page.getView(), "Retry"));

        UserRepository.getInstance().setUserId("42");
        clickText(page.getView(), "Retry");
        await(() -> shows(page.getView(), "No recent games"));
    }

    @Test
    public void winnersTabShowsTodaysAndYesterdaysWinnersOfTheFirstGame() throws Exception {
        GameEntity game = new GameEntity();
        game.id = 3;
        game.name = "Ludo";
        UserRepository.getInstance().prefs.database.getGameDao().insertGames(Collections.singletonList(game));
        long today = startOfToday();
        recent.tournament(21, 3, "Ludo", "Early Cup", 150, 10, today - HOUR, Math.max(today + 1000, System.currentTimeMillis() - 60000));
        recent.tournament(22, 3, "Ludo", "Late Cup", 70, 10, today - 5 * HOUR, today - HOUR);
        score("42", "9876543210", 3, 21, 500);
        score("43", "9123456789", 3, 21, 100);
        score("43", "9123456789", 3, 22, 40);
        UserRepository.getInstance().setUserId("42");

        WinnersFragment page = showPage(new WinnersFragment());
        await(() -> page.getChildFragmentManager().getFragments().size() == 2
                && shows(child(page, TodayWinnersFragment.class), "******3210"));
        assertTrue(shows(page.getView(), "Ludo"));
        assertTrue(shows(child(page, TodayWinnersFragment.class), "₹150"));
        await(() -> shows(child(page, YesterdayWinnersFragment.class), "******6789"));
        assertTrue(shows(child(page, YesterdayWinnersFragment.class), "₹70"));
        // the two pages ask at once, each for its day
        java.util.Set<Integer> days = new java.util.HashSet<>();
        for (com.talvaro.stub.StubRequest request : stub.requestsTo(RecentEndpoints.WINNERS)) {
            days.add(request.jsonObject().get("req_type").getAsInt());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(1, 2)), days);
    }

    /** The recent winners are those who scored best in the game's ended championships. */
    @Test
    public void recentWinnersOfAGameShowOnItsScreen() throws Exception {
        long now = System.currentTimeMillis();
        recent.tournament(31, 2, "Archery", "Archery Cup", 70, 10, now - 3 * HOUR, now - HOUR);
        recent.tournament(32, 2, "Archery", "Open Cup", 500, 10, now - HOUR, now + HOUR);
        score("42", "9876543210", 2, 31, 300);
        score("43", "9123456789", 2, 31, 100);
        score("43", "9123456789", 2, 32, 900);
        GamesResponse.Game game = new GamesResponse.Game();
        game.id = 2;
        game.name = "Archery";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameWinnersActivity.class).putExtra("game", game);

        GameWinnersActivity screen = Robolectric.buildActivity(GameWinnersActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> shows(root, "******3210"));
        assertTrue(shows(root, "Archery"));
        assertTrue(shows(root, "₹70"));
        assertTrue(!shows(root, "******6789"));
        assertEquals(2, stub.requestsTo("api.backend.example/getGamesRecentWinners").get(0).jsonObject().get("game_id").getAsInt());
    }

    @Test
    public void sharingAPlayedScoreSendsTheScoreCard() throws Exception {
        long now = System.currentTimeMillis();
        recent.tournament(41, 3, "Ludo", "Cup", 500, 10, now - HOUR, now + HOUR);
        score("42", "9876543210", 3, 41, 300);
        UserRepository.getInstance().setUserId("42");
        UserRepository.getInstance().prefs.database.getDbKeyValueDao().insert(new KeyValueEntity(PrefKeys.refLink, "https://app.example/r/42"));
        ComponentName target = new ComponentName("com.example.chat", "com.example.chat.Share");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);

        GamesPlayedFragment page = showPage(new GamesPlayedFragment());
        await(() -> shows(page.getView(), "Share score"));
        clickText(page.getView(), "Share score");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScoreShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("300", open.getStringExtra("score"));
        assertEquals("1", open.getStringExtra("rank"));

        ScoreShareActivity share = Robolectric.buildActivity(ScoreShareActivity.class, open).setup().get();
        View root = share.getWindow().getDecorView();
        await(() -> shows(root, "/1"));
        clickText(root, "More");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".jpg"));
        assertEquals("Acme Arena - https://app.example/r/42", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static View child(WinnersFragment page, Class<? extends Fragment> type) {
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the shown view whose text is text, or whose parent holds it (rows' buttons). */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
