package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvaro.data.model.responses.WalletResponse;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.WalletEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import app.ui.AadhaarKycActivity;
import app.ui.BlockedUserActivity;
import app.ui.CropActivity;
import app.ui.FallbackActivity;
import app.ui.FragmentsPagerAdapter;
import app.ui.OtpReverificationActivity;
import app.ui.PaytmTxtnStatusActivity;
import app.ui.PrefKeys;
import app.ui.SelectStateActivity;
import app.ui.UserRepository;
import app.ui.WalletFragment;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendStub stub;
    private WalletEndpoints account;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
        account = stub.area(WalletEndpoints.class);
        account.fund(500, 250);
        account.state = "Karnataka";
        UserRepository repository = UserRepository.getInstance();
        repository.saveSetting(PrefKeys.userMobileNo, "9876543210");
        // The wallets as the dashboard stores them from userwallet when the app opens.
        WalletResponse wallets = UserRepository.getWalletResponse().blockingGet();
        repository.setWallet(wallets.cashWallet);
        repository.setCachedWallet(wallets.tokenWallet);
        AppRun.waitUntil(() -> repository.getCachedWallet() != null);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static List<String> texts(Activity activity) {
        return AppRun.visibleTexts(activity.getWindow().getDecorView());
    }

    private static View withText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * The wallet tab in a pager, as the dashboard's fifth page.
     */
    private Activity walletTab() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new FragmentsPagerAdapter(host.getSupportFragmentManager(), Collections.<Fragment>singletonList(new WalletFragment())));
        AppRun.waitUntil(() -> texts(host).contains("₹500"));
        return host;
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private FallbackActivity withdrawScreen() throws Exception {
        Activity tab = walletTab();
        withText(tab, "Withdraw").performClick();
        FallbackActivity withdraw = start(shadowOf(tab).getNextStartedActivity(), FallbackActivity.class);
        AppRun.waitUntil(() -> texts(withdraw).contains("Paytm: ₹10 - ₹5000") && texts(withdraw).contains("9876543210"));
        return withdraw;
    }

    @Test
    public void walletTabShowsTheStandInBalancesAndAWithdrawalReachesTheStatusScreen() throws Exception {
        Activity tab = walletTab();
        List<String> shown = texts(tab);
        assertTrue(shown.toString(), shown.contains("%stack_coin% 250"));

        FallbackActivity withdraw = withdrawScreen();
        assertTrue(texts(withdraw).contains("₹500"));
        ((View) withText(withdraw, "UPI").getParent()).performClick();
        ((TextView) withdraw.findViewById(R.id.etPhone)).setText("player@okbank");
        ((TextView) withdraw.findViewById(R.id.etAmount)).setText("₹100");
        withText(withdraw, "Transfer").performClick();

        Intent status = shadowOf(withdraw).getNextStartedActivity();
        assertEquals("player@okbank", status.getStringExtra("upi_id"));
        assertEquals(100, status.getIntExtra("amount", 0));
        PaytmTxtnStatusActivity screen = start(status, PaytmTxtnStatusActivity.class);
        AppRun.waitUntil(() -> texts(screen).contains("PLAYER"));
        assertEquals("player@okbank", stub.requestsTo(WalletEndpoints.UPI_NAME).get(0).query.get("bhimUpiId"));

        // Confirming builds the transfer with the device checks, whose class is hidden and not in
        // this build: the request stops there, as the code's own failure path, and never leaves.
        withText(screen, "OK, transfer").performClick();
        AppRun.waitUntil(() -> !screen.getViewModel().getIsLoading().get());
        assertEquals(0, stub.requestsTo(WalletEndpoints.TRANSFER_AMOUNT).size());
    }

    @Test
    public void coinCardOpensTheCoinTransactions() throws Exception {
        Activity tab = walletTab();
        withText(tab, "Coin transactions").performClick();
        app.ui.TransactionActivity list = start(shadowOf(tab).getNextStartedActivity(), app.ui.TransactionActivity.class);
        AppRun.waitUntil(() -> texts(list).contains("250 coins"));
        assertEquals(2, (int) stub.requestsTo(WalletEndpoints.TRANSACTIONS).get(0).json(com.talvaro.data.model.requests.UserTransactionsRequest.class).reqType);
    }

    @Test
    public void withdrawScreenRefusesWhatTheCodeChecks() throws Exception {
        FallbackActivity withdraw = withdrawScreen();
        TextView amount = withdraw.findViewById(R.id.etAmount);
        amount.setText("₹900");
        withText(withdraw, "Transfer").performClick();
        assertTrue(texts(withdraw).contains("Not enough balance"));

        amount.setText("₹5");
        withText(withdraw, "Transfer").performClick();
        assertTrue(texts(withdraw).contains("Please enter an amount between 10 and 5000"));

        ((TextView) withdraw.findViewById(R.id.etPhone)).setText("12345");
        amount.setText("₹100");
        withText(withdraw, "Transfer").performClick();
        assertEquals("Incorrect mobile number", ((TextView) withdraw.findViewById(R.id.etPhone)).getError().toString());
        assertEquals(0, stub.requestsTo(WalletEndpoints.TRANSFER_AMOUNT).size());
    }

    @Test
    public void withdrawScreenRoutesByTransferInfo() throws Exception {
        account.kycNeeded = true;
        FallbackActivity withdraw = withdrawScreen();
        // The KYC card's Upload row asks for the permissions, then opens the picker (a gallery
        // is installed); its corner cancel icon closes the card.
        Intent kycCard = shadowOf(withdraw).getNextStartedActivity();
        AadhaarKycActivity kyc = start(kycCard, AadhaarKycActivity.class);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        shadowOf(kyc.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        ((View) withText(kyc, "Upload").getParent()).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(kyc).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                List.of(asked.requestedPermissions));
        kyc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        // The device keeps the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Passes over the screens started for a result before it (this card, the permission ask).
        ShadowActivity.IntentForResult picker;
        do {
            picker = shadowOf(kyc).getNextStartedActivityForResult();
        } while (picker.requestCode != 9162);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // A photo of the card's QR side, picked and cropped, shows the uploaded area; its
        // Change link checks the permissions (granted now) and opens the picker again.
        File picked = new File(kyc.getCacheDir(), "aadhaar.png");
        // Its code sits in the top-left quarter, the part that Robolectric's halved decode in the
        // crop screen keeps.
        BitMatrix qr = new QRCodeWriter().encode("<PrintLetterBarcodeData uid=\"123412341234\"/>", BarcodeFormat.QR_CODE, 100, 100);
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, qr.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        kyc.onActivityResult(9162, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        AppRun.waitUntil(() -> (crop[0] = shadowOf(kyc).getNextStartedActivityForResult()) != null && crop[0].requestCode == 6709);
        Activity cropScreen = start(crop[0].intent, CropActivity.class);
        withText(cropScreen, "Done").performClick();
        kyc.onActivityResult(6709, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        AppRun.waitUntil(() -> texts(kyc).contains("Change"));
        withText(kyc, "Change").performClick();
        assertEquals(9162, shadowOf(kyc).getNextStartedActivityForResult().requestCode);
        assertFalse(kyc.isFinishing());
        // The card's one clickable image is its corner cancel icon.
        for (View view : kyc.getWindow().getDecorView().getTouchables()) {
            if (view instanceof ImageView) {
                view.performClick();
            }
        }
        assertTrue(kyc.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(kyc).getResultCode());
        // Opened again with the same photo, whose QR code holds only the uid, the card sends the
        // details, the missing ones empty.
        AadhaarKycActivity again = start(kycCard, AadhaarKycActivity.class);
        again.onActivityResult(6709, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        AppRun.waitUntil(() -> texts(again).contains("Change"));
        ((TextView) again.findViewById(R.id.etAadhar)).setText("1234 1234 1234");
        withText(again, "Submit").performClick();
        AppRun.waitUntil(() -> texts(again).contains("KYC done"));
        assertEquals(1, stub.requestsTo(WalletEndpoints.SAVE_KYC).size());

        account.kycNeeded = false;
        account.blocked = true;
        withdraw = withdrawScreen();
        BlockedUserActivity blocked = start(shadowOf(withdraw).getNextStartedActivity(), BlockedUserActivity.class);
        // Contact Support writes to support through the mail app, though the device refuses the
        // device id.
        shadowOf(blocked.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        ComponentName mail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        shadowOf(blocked.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(blocked.getPackageManager()).addIntentFilterForActivity(mail, IntentFilter.create(Intent.ACTION_SEND, "text/html"));
        // Passes over the screens started before.
        while (shadowOf(blocked).getNextStartedActivity() != null) {
        }
        withText(blocked, "Contact Support").performClick();
        // Latest first: the restart that follows the mail comes before it.
        Intent sent;
        do {
            sent = shadowOf(blocked).getNextStartedActivity();
        } while (!Intent.ACTION_SEND.equals(sent.getAction()));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("IMEI- null"));
    }

    @Test
    public void stateListRefusesSikkim() throws Exception {
        SelectStateActivity picker = Robolectric.buildActivity(SelectStateActivity.class).setup().get();
        android.widget.Spinner spinner = picker.findViewById(R.id.sp_slect_city);
        spinner.setSelection(java.util.Arrays.asList(picker.getResources().getStringArray(R.array.array_cities)).indexOf("Sikkim"));
        picker.findViewById(R.id.btn_submit_your_state).performClick();
        assertTrue(texts(picker).toString(), texts(picker).get(texts(picker).size() - 2).startsWith("Sorry we do no allow from Sikkim"));
        assertEquals(0, stub.requestsTo(WalletEndpoints.SAVE_STATE).size());
    }

    /**
     * Re-verifies the mobile number by the SMS the stand-in "sends", then returns the screen that
     * TransferInfoConsumer opens.
     */
    private Intent routeAfterOtp() throws Exception {
        account.otpNeeded = true;
        OtpReverificationActivity otp = Robolectric.buildActivity(OtpReverificationActivity.class).setup().get();
        AppRun.waitUntil(() -> account.sentOtp != null && texts(otp).contains("Waiting for the OTP sent to 9876543210"));
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu("Your OTP is " + account.sentOtp)}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue(otp.isFinishing());
        return next[0];
    }

    @Test
    public void transferInfoConsumerRoutesAfterTheOtpCheck() throws Exception {
        assertEquals(FallbackActivity.class.getName(), routeAfterOtp().getComponent().getClassName());
        account.state = null;
        Intent state = routeAfterOtp();
        assertEquals(SelectStateActivity.class.getName(), state.getComponent().getClassName());
        account.state = "Goa";
        account.kycNeeded = true;
        assertEquals(AadhaarKycActivity.class.getName(), routeAfterOtp().getComponent().getClassName());
    }

    /**
     * An incoming SMS as the radio delivers it: a GSM SMS-DELIVER PDU in the 7-bit alphabet.
     */
    private static byte[] smsPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String from = "5556";
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x81);
        for (int i = 0; i < from.length(); i += 2) {
            pdu.write(((from.charAt(i + 1) - '0') << 4) | (from.charAt(i) - '0'));
        }
        pdu.write(0x00);
        pdu.write(0x00);
        for (int b : new int[]{0x52, 0x21, 0x51, 0x21, 0x00, 0x00, 0x00}) {
            pdu.write(b);
        }
        pdu.write(text.length());
        int bits = 0;
        int value = 0;
        for (char c : text.toCharArray()) {
            value |= c << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(value & 0xFF);
                value >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(value);
        }
        return pdu.toByteArray();
    }
}
