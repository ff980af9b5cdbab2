package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talvaro.data.model.requests.InstallRequest;
import com.talvaro.data.model.requests.LoginRequest;
import com.talvaro.data.model.requests.OTPVerifyRequest;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.LoginEndpoints;
import com.talvaro.stub.ProfileEndpoints;
import com.talvaro.ui.dashboard.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import app.ui.LoadingActivity;
import app.ui.LoginActivity;
import app.ui.LoginMapper;
import app.ui.OtpFragment;
import app.ui.PermissionActivity;
import app.ui.SecondFragment;
import app.ui.SignInBinding;
import app.ui.UserRepository;
import app.ui.WelcomeCardActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String DASHBOARD = "com.talvaro.ui.dashboard.DashBoardActivity";
    private static final String[] JOIN_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void newUserJoinsFromTheLauncherAndIsStoppedAtSignInByTheHiddenPackageCheck() throws Exception {
        LoginActivity login = loginFromLauncher();
        AppRun.waitUntil(() -> AppRun.visibleTexts(login.getWindow().getDecorView()).contains("Join"));
        click(login, "Join");
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers(asked, true));

        AppRun.waitUntil(() -> page(login) instanceof SecondFragment);
        InstallRequest install = stub.requestsTo(LoginEndpoints.ZINSTALLS).get(0).json(InstallRequest.class);
        assertEquals("INSTALL", install.reqName);
        assertFalse(UserRepository.getInstance().getTempId().isEmpty());
        // The default game that zinstalls names (game 1) is fetched and unpacked.
        File index = new File(login.getFilesDir(), "1/index.html");
        AppRun.waitUntil(index::exists);
        assertEquals(1, stub.requestsTo(LoginEndpoints.DEFAULT_GAME_PATH).size());

        SignInBinding signIn = DataBindingUtil.getBinding(page(login).getView());
        signIn.etPhone.setText("9876543210");
        pickAccount(login, signIn, "player@mail.example");
        assertEquals("player@mail.example", signIn.etEmail.getText().toString());
        click(login, "Get OTP");
        // RegisterRequestEmitter reads the blocked packages through a hidden class that this build
        // does not decode, so the request is never built and the page says so.
        AppRun.waitUntil(() -> "Failed to connect, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stub.requestsTo(LoginEndpoints.ZREGISTRATION).isEmpty());
        assertTrue(page(login) instanceof SecondFragment);
    }

    @Test
    public void otpFromTheSmsOpensTheDashboardAndTheNextStartSkipsLogin() throws Exception {
        Intent[] next = {signInBySms("9876543210")};
        assertEquals(DASHBOARD, next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("newUser", false));
        OTPVerifyRequest sent = stub.requestsTo(LoginEndpoints.ZOTP_VERIFY).get(0).json(OTPVerifyRequest.class);
        assertEquals("+919845000000", sent.serviceCenter);
        // A new user's dashboard opens the welcome card.
        Activity home = Robolectric.buildActivity(DashBoardActivity.class, next[0]).setup().get();
        assertEquals(WelcomeCardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AppRun.waitUntil(() -> UserRepository.getInstance().prefs.database.getDbKeyValueDao()
                .getValue(app.ui.PrefKeys.keyCcwess) != null);
        AppRun.freshProcess();
        Activity splash = AppRun.launch().get();
        AppRun.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(DASHBOARD, next[0].getComponent().getClassName());
    }

    @Test
    public void aSecondSignInOfTheNumberOpensTheLoaderAndReloadsTheProfile() throws Exception {
        signInBySms("9876543210");
        Intent dashboard = signInBySms("9876543210");
        assertTrue(dashboard.getBooleanExtra("existingUser", false));
        Activity home = Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get();
        assertEquals(LoadingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppRun.waitUntil(() -> stub.requestsTo(ProfileEndpoints.PROFILE_INFO).size() == 1);
    }

    @Test
    public void emptyOrShortNumberIsRefusedBeforeAnythingIsSent() throws Exception {
        LoginActivity login = returningInstallOnSignIn();
        SignInBinding signIn = DataBindingUtil.getBinding(page(login).getView());
        for (String number : new String[]{"", "98765"}) {
            signIn.etPhone.setText(number);
            signIn.etPhone.setError(null);
            click(login, "Get OTP");
            assertEquals("Incorrect mobile number", String.valueOf(signIn.etPhone.getError()));
        }
        assertTrue(stub.requestsTo(LoginEndpoints.ZREGISTRATION).isEmpty());
    }

    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        LoginActivity login = returningInstallOnSignIn();
        Spanned terms = (Spanned) ((SignInBinding) DataBindingUtil.getBinding(page(login).getView())).termsView.getText();
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://app.example/terms", next.getDataString());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        LoginActivity login = returningInstallOnSignIn();
        register("9876543210");
        String otp = stub.area(LoginEndpoints.class).otpFor("9876543210");
        String wrong = otp.equals("111111") ? "222222" : "111111";
        ((SignInBinding) DataBindingUtil.getBinding(page(login).getView())).etPhone.setText("9876543210");
        ((SecondFragment) page(login)).onProgress(System.currentTimeMillis());
        AppRun.waitUntil(() -> page(login) instanceof OtpFragment);

        deliverSms("Your OTP is " + wrong);
        AppRun.waitUntil(() -> "Incorrect OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserRepository.getInstance().getUserId());
    }

    @Test
    public void permissionsRefusedForGoodOpenThePermissionScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRun.waitUntil(() -> AppRun.visibleTexts(login.getWindow().getDecorView()).contains("Join"));
        click(login, "Join");
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers(asked, false));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(stub.requestsTo(LoginEndpoints.ZINSTALLS).isEmpty());
    }

    private LoginActivity loginFromLauncher() throws Exception {
        Activity splash = AppRun.launch().get();
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
    }

    /**
     * An install the server already knows (temp id stored): the login screen opens on sign-in.
     */
    private LoginActivity returningInstallOnSignIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JOIN_PERMISSIONS);
        UserRepository.getInstance().setTempId("tmp1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRun.waitUntil(() -> page(login) instanceof SecondFragment && page(login).getView() != null);
        return login;
    }

    /**
     * Signs mobile in on the login screen up to its OTP page, then delivers the OTP by SMS; returns
     * the screen that sign-in opens.
     */
    private Intent signInBySms(String mobile) throws Exception {
        LoginActivity login = returningInstallOnSignIn();
        register(mobile);
        SecondFragment signIn = (SecondFragment) page(login);
        ((SignInBinding) DataBindingUtil.getBinding(signIn.getView())).etPhone.setText(mobile);
        signIn.onProgress(System.currentTimeMillis());
        AppRun.waitUntil(() -> page(login) instanceof OtpFragment);
        assertTrue(AppRun.visibleTexts(page(login).getView()).contains(mobile));

        deliverSms("Your OTP is " + stub.area(LoginEndpoints.class).otpFor(mobile) + ". Do not share it.");
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Registers the number with the stand-in through the app's own zregistration call.
     */
    private void register(String mobile) throws Exception {
        LoginRequest request = new LoginRequest();
        request.reqName = "REGISTER";
        request.mobile = mobile;
        ((io.reactivex.Single<?>) new LoginMapper(UserRepository.getInstance()).apply(request)).blockingGet();
    }

    private static Fragment page(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static int[] answers(ShadowActivity.PermissionsRequest asked, boolean granted) {
        int[] answers = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(answers, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        return answers;
    }

    private static void pickAccount(LoginActivity login, SignInBinding signIn, String account) {
        signIn.etEmail.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
    }

    private static void click(Activity activity, String text) {
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Delivers an SMS as the phone would: an SMS_RECEIVED broadcast with one 3GPP PDU (service
     * centre +919845000000, sender +919000000001, UCS-2 text).
     */
    private static void deliverSms(String text) throws Exception {
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{7, (byte) 0x91, 0x19, (byte) 0x89, 0x54, 0, 0, 0});
        pdu.write(new byte[]{4, 12, (byte) 0x91, 0x19, 0x09, 0, 0, 0, 0x10});
        pdu.write(new byte[]{0, 8, 0x52, 0x21, 0x51, 0x70, 0, 0, 0, (byte) body.length});
        pdu.write(body);
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }
}
