package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmPGService;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.MoneyEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ui.AddMoneyActivity;
import app.ui.PaymentActivity;
import app.ui.TxnStatusActivity;
import app.ui.UpiAppsActivity;

/**
 * Add money as the app starts it (AddMoneyActivity with the "amount" extra), paid through the Paytm
 * route: the order is created on the stand-in server, the Paytm PG stand-in answers, the server is
 * asked for the payment's status and the status screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {
    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        PaytmPGService.setAnswer(PaytmPGService.TXN_FAILURE);
        stub.stop();
    }

    @Test
    public void unpaidPaymentShowsNotPaidAndLeavesTheWallet() throws Exception {
        AddMoneyActivity screen = open(0);
        click(screen, "\u20B950");
        List<String> status = payWithPaytm(screen);

        assertTrue(status.toString(), status.contains("Payment failed"));
        assertTrue(status.toString(), status.contains("Reason: Payment not completed"));
        JsonObject order = stub.requestsTo(MoneyEndpoints.ORDER).get(0).jsonObject();
        assertEquals(50, order.get("transAmount").getAsInt());
        assertEquals("paytm", order.get("paymentType").getAsString());
        assertEquals(1, stub.requestsTo(MoneyEndpoints.TRACK).size());
        assertEquals(0, stub.area(MoneyEndpoints.class).walletAdded.get());
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        AddMoneyActivity screen = open(5);
        EditText amount = screen.findViewById(R.id.etAmount);
        amount.setText("");
        screen.findViewById(R.id.ll_upi).performClick();
        assertEquals("Please enter an amount of at least \u20B91", String.valueOf(amount.getError()));
        assertTrue(stub.requestsTo(MoneyEndpoints.ORDER).isEmpty());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paidAnswerShowsSuccessAndCreditsTheWallet() throws Exception {
        PaytmPGService.setAnswer(PaytmPGService.TXN_SUCCESS);
        AddMoneyActivity screen = open(0);
        click(screen, "Add \u20B9100 and get \u20B910 cashback");
        List<String> status = payWithPaytm(screen);

        assertTrue(status.toString(), status.contains("Money added to your wallet"));
        assertTrue(status.toString(), status.contains("\u20B9110 has been added to your wallet"));
        assertEquals(110, stub.area(MoneyEndpoints.class).walletAdded.get());
    }

    /**
     * UPI: the chosen app gets the gateway's pay link; the app says paid, the gateway (unpaid by
     * default) says not.
     */
    @Test
    public void upiRouteGoesThroughTheChosenAppAndTheGatewaySaysNotPaid() throws Exception {
        ComponentName upiApp = new ComponentName("com.bank.upi", "com.bank.upi.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(upiApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(upiApp, filter);
        AddMoneyActivity screen = open(50);
        screen.findViewById(R.id.ll_upi).performClick();
        assertNotEquals(mark(screen, R.id.ll_upi), mark(screen, R.id.ll_paytm));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(UpiAppsActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("pkg", "com.bank.upi").putExtra("offerId", -1).putExtra("amount", "50"));
        Intent payment = confirmEmail(screen);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        Intent[] upi = new Intent[1];
        // The UPI app opens once the payment screen has the order; until then the latest start is
        // the payment screen itself.
        AppRun.waitUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null
                && (upi[0] = shadowOf(pay).peekNextStartedActivityForResult().intent).getData() != null);
        assertEquals("upi", upi[0].getData().getScheme());
        assertEquals(upiApp, upi[0].getComponent());
        shadowOf(pay).receiveResult(upi[0], Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=1&Status=SUCCESS&responseCode=00"));
        assertTrue(statusShown(screen).contains("Payment failed"));
        assertEquals(0, stub.area(MoneyEndpoints.class).walletAdded.get());
    }

    private AddMoneyActivity open(int amount) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMoneyActivity.class).putExtra("amount", amount);
        AddMoneyActivity screen = Robolectric.buildActivity(AddMoneyActivity.class, intent).setup().get();
        AppRun.waitUntil(() -> AppRun.visibleTexts(root(screen)).contains("Cashback offers"));
        return screen;
    }

    /** The colour in the middle of a payment row's check mark. */
    private static int mark(Activity screen, int row) {
        Bitmap mark = ((BitmapDrawable) ((ImageView) screen.findViewById(row).findViewById(R.id.iv_check)).getDrawable()).getBitmap();
        return mark.getPixel(mark.getWidth() / 2, mark.getHeight() / 2);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void click(AddMoneyActivity screen, String text) {
        List<View> found = new java.util.ArrayList<>();
        collect(root(screen), text, found);
        found.get(0).performClick();
    }

    private static void collect(View view, String text, List<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * Pays with Paytm, confirms the email and returns what the status screen shows.
     */
    private List<String> payWithPaytm(AddMoneyActivity screen) throws Exception {
        screen.findViewById(R.id.ll_paytm).performClick();
        assertEquals(null, confirmEmail(screen));
        return statusShown(screen);
    }

    /**
     * Confirms the email once the order is created; returns the payment screen started, if any.
     */
    private static Intent confirmEmail(AddMoneyActivity screen) throws Exception {
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog email = ShadowDialog.getLatestDialog();
        ((EditText) email.findViewById(R.id.et_email)).setText("player@mail.example");
        email.findViewById(R.id.btn_submit).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static List<String> statusShown(AddMoneyActivity screen) throws Exception {
        Intent[] next = new Intent[1];
        // Screens started meanwhile (the UPI app) are passed over.
        AppRun.waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(TxnStatusActivity.class.getName()));
        TxnStatusActivity status = Robolectric.buildActivity(TxnStatusActivity.class, next[0]).setup().get();
        return AppRun.visibleTexts(root(status));
    }
}
