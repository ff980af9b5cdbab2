package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talvaro.data.model.requests.RedeemScratchRequest;
import com.talvaro.data.model.responses.ScratchCardDetailsResponse;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.RewardEndpoints;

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

import app.ui.BonusWheelActivity;
import app.ui.UserRepository;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private BackendStub stub;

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

    private static void advance(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void wheelSpinLandsOnTheDailyWinRedeemsItAndCreditsTheWallet() throws Exception {
        Intent intent = wheelIntent();
        String win = intent.getStringExtra("win_value");
        BonusWheelActivity wheel = Robolectric.buildActivity(BonusWheelActivity.class, intent).setup().get();
        View screen = wheel.getWindow().getDecorView();
        assertTrue(AppRun.visibleTexts(screen).contains("SPIN"));

        screen.findViewById(com.talvaro.R.id.tv_start_spin).performClick();
        advance(13000);
        System.out.println(AppRun.visibleTexts(screen));
        AppRun.waitUntil(() -> !stub.requestsTo(RewardEndpoints.REDEEM).isEmpty());
        RedeemScratchRequest sent = stub.requestsTo(RewardEndpoints.REDEEM).get(0).json(RedeemScratchRequest.class);
        assertEquals(7, sent.user_id);
        assertEquals(intent.getIntExtra("card_id", 0), sent.card_id);
        assertTrue(AppRun.visibleTexts(screen).contains(win.replace("$", "")));
        RewardEndpoints rewards = stub.area(RewardEndpoints.class);
        int amount = Integer.parseInt(win.replace("$", ""));
        assertEquals(amount, (win.startsWith("$$") ? rewards.tokenWallet(7) : rewards.cashWallet(7)).balance);
        advance(4000);
        assertTrue(wheel.isFinishing());
    }
}
