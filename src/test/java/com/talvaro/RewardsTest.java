package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvaro.data.model.requests.RedeemScratchRequest;
import com.talvaro.data.model.responses.ScratchCardDetailsResponse;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.RewardEndpoints;
import com.talvaro.stub.WalletEndpoints;
import com.talvaro.ui.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.BonusWheelActivity;
import app.ui.PermissionActivity;
import app.ui.ScratchCardActivity;
import app.ui.UpdateCardActivity;
import app.ui.UserRepository;
import app.ui.WelcomeCardActivity;
import app.ui.WelcomeCardTapEvent;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private BackendStub stub;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
        UserRepository.getInstance().setUserId("7");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Subscribe
    public void on(WelcomeCardTapEvent event) {
        events.add(event);
    }

    private static void advance(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static List<String> texts(Activity activity) {
        return AppRun.visibleTexts(activity.getWindow().getDecorView());
    }

    private static int amount(String value) {
        return Integer.parseInt(value.replace("$", ""));
    }

    private int credited(String value) {
        WalletEndpoints wallets = stub.area(WalletEndpoints.class);
        return (value.startsWith("$$") ? wallets.coins : wallets.cash).balance;
    }

    /**
     * The dashboard's daily check: the day's card, and the wheel opened with it as
     * DashBoardViewModel$8 opens it.
     */
    private Intent wheelIntent() {
        ScratchCardDetailsResponse card = UserRepository.getScratchCardDetails(7).blockingGet();
        assertEquals(1, card.status);
        Collections.shuffle(card.other_cards);
        return new Intent(RuntimeEnvironment.getApplication(), BonusWheelActivity.class)
                .putExtra("win_value", card.win_value)
                .putExtra("card_id", card.card_id)
                .putExtra("other_cards", new ArrayList<>(card.other_cards.subList(0, 5)))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void wheelSpinLandsOnTheDailyWinRedeemsItAndCreditsTheWallet() throws Exception {
        Intent intent = wheelIntent();
        String win = intent.getStringExtra("win_value");
        BonusWheelActivity wheel = Robolectric.buildActivity(BonusWheelActivity.class, intent).setup().get();
        assertTrue(texts(wheel).contains("SPIN"));

        wheel.findViewById(com.talvaro.R.id.tv_start_spin).performClick();
        advance(11000);
        assertTrue(texts(wheel).contains(win));
        advance(1100);
        AppRun.waitUntil(() -> credited(win) == amount(win));
        RedeemScratchRequest sent = stub.requestsTo(RewardEndpoints.REDEEM).get(0).json(RedeemScratchRequest.class);
        assertEquals(7, sent.user_id);
        assertEquals(intent.getIntExtra("card_id", 0), sent.card_id);
        assertTrue(texts(wheel).containsAll(List.of("Congratulations!", win.replace("$", ""))));
        advance(3500);
        assertTrue(wheel.isFinishing());
    }

    /**
     * Drags a finger over the view, row by row, down to the given share of its height.
     */
    private static void scratch(View view, double share) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= view.getHeight() * share; y += 8) {
            for (int x = 0; x <= view.getWidth(); x += 8) {
                float along = (y / 8) % 2 == 0 ? x : view.getWidth() - x;
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, along, y, 0));
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private ScratchCardActivity scratchCards(ScratchCardDetailsResponse card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity.class)
                .putExtra("win_value", card.win_value)
                .putExtra("card_id", card.card_id)
                .putStringArrayListExtra("other_cards", new ArrayList<>(card.other_cards));
        ScratchCardActivity activity = Robolectric.buildActivity(ScratchCardActivity.class, intent).setup().get();
        activity.findViewById(com.talvaro.R.id.cv_one).performClick();
        advance(500);
        return activity;
    }

    @Test
    public void scratchCardScratchedPastItsThresholdRevealsTheWinAndRedeemsIt() throws Exception {
        ScratchCardDetailsResponse card = UserRepository.getScratchCardDetails(7).blockingGet();
        ScratchCardActivity activity = scratchCards(card);
        View layer = activity.findViewById(com.talvaro.R.id.scratch_view_one);
        assertEquals(View.VISIBLE, layer.getVisibility());

        scratch(layer, 1);
        // the scratches are measured off the main thread; the other cards then flip and fall away
        AppRun.waitUntil(() -> {
            advance(100);
            return layer.getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, activity.findViewById(com.talvaro.R.id.cv_two).getVisibility());
        assertTrue(texts(activity).containsAll(List.of("You won", card.win_value, "Cash")));
        advance(2000);
        AppRun.waitUntil(() -> credited(card.win_value) == amount(card.win_value));
        assertEquals(card.card_id, stub.requestsTo(RewardEndpoints.REDEEM).get(0).json(RedeemScratchRequest.class).card_id);
        ArrayList<View> close = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(View.VISIBLE, close.get(0).getVisibility());
        advance(1500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scratchUnderTheThresholdRevealsNothing() throws Exception {
        ScratchCardActivity activity = scratchCards(UserRepository.getScratchCardDetails(7).blockingGet());
        View layer = activity.findViewById(com.talvaro.R.id.scratch_view_one);
        scratch(layer, 0.3);
        Thread.sleep(200);
        advance(5000);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(com.talvaro.R.id.cv_two).getVisibility());
        assertTrue(stub.requestsTo(RewardEndpoints.REDEEM).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void welcomeCardShowsTheBonusAndPlayNowStartsTheFreeGame() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeCardActivity.class)
                .putExtra("Bonus_text", "&#8377;10").putExtra("isPlayNow", true);
        WelcomeCardActivity card = Robolectric.buildActivity(WelcomeCardActivity.class, intent).setup().get();
        assertTrue(texts(card).containsAll(List.of("Welcome!", "₹10", "PLAY NOW")));
        assertFalse(texts(card).contains("OK"));
        card.onBackPressed();
        assertFalse(card.isFinishing());
        card.findViewById(com.talvaro.R.id.btn_play_now).performClick();
        assertEquals(1, events.size());
        assertTrue(card.isFinishing());
        EventBus.getDefault().unregister(this);

        // A sign-up answer without a bonus text still shows the play mode.
        intent.removeExtra("Bonus_text");
        WelcomeCardActivity plain = Robolectric.buildActivity(WelcomeCardActivity.class, intent).setup().get();
        assertTrue(texts(plain).contains("PLAY NOW"));
        assertFalse(texts(plain).contains("OK"));
    }

    @Test
    public void welcomeCardWithoutPlayNowClosesOnOk() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeCardActivity.class)
                .putExtra("Bonus_text", "50 coins");
        WelcomeCardActivity card = Robolectric.buildActivity(WelcomeCardActivity.class, intent).setup().get();
        assertTrue(texts(card).containsAll(List.of("50 coins", "OK")));
        card.findViewById(com.talvaro.R.id.btn_welcome_ok).performClick();
        assertTrue(events.isEmpty());
        assertTrue(card.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void updateCardGoesBackToTheSplashWithTheApkUrl() {
        String apk = stub.url() + "/files/talvaro-update.apk";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateCardActivity.class).putExtra("apk_url", apk);
        UpdateCardActivity card = Robolectric.buildActivity(UpdateCardActivity.class, intent).setup().get();
        assertTrue(texts(card).containsAll(List.of("Update required", "UPDATE")));
        card.onBackPressed();
        assertFalse(card.isFinishing());

        for (View view : card.getWindow().getDecorView().getTouchables()) {
            if (view instanceof android.widget.Button) {
                view.performClick();
            }
        }
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(apk, next.getStringExtra("apk_url"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(card.isFinishing());
    }

    @Test
    public void permissionCardOpensTheAppsSettingsPage() {
        PermissionActivity card = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(texts(card).contains("Go to settings"));
        for (View view : card.getWindow().getDecorView().getTouchables()) {
            view.performClick();
        }
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        assertEquals("package:" + card.getPackageName(), next.getDataString());
        assertTrue(card.isFinishing());
    }
}
