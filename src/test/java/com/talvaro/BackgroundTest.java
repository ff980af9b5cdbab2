package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;

import com.singular.sdk.Singular;
import com.talvaro.data.model.requests.TrackingRequest;
import com.talvaro.notifications.MyFireBaseMessageService;
import com.talvaro.receivers.InAppNotificationReceiver;
import com.talvaro.services.KeepAliveService;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.BackgroundEndpoints;
import com.talvaro.stub.DashboardEndpoints;
import com.talvaro.stub.GameEndpoints;
import com.talvaro.stub.UpdateEndpoints;
import com.talvaro.ui.dashboard.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.ui.GameEntity;
import app.ui.GamePackageService;
import app.ui.UserRepository;

/**
 * Background work as Android runs it: the keep-alive job the app schedules at its start, the push
 * messages and token Firebase hands to the messaging service, and the notifications they post.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private BackendStub stub;
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Singular.events.clear();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The screen a notification's tap opens: the last intent of its task stack. */
    private static Intent opened(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    private static String screen(Intent intent) {
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData()
                : intent.getComponent().getClassName();
    }

    @Test
    public void appStartSchedulesKeepAliveEveryTwentyMinutes() {
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(1, job.getId());
        assertEquals(KeepAliveService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic() && job.isPersisted());
        assertEquals(20 * 60 * 1000L, job.getIntervalMillis());
    }

    @Test
    public void keepAliveRunPostsPromoAndChecksForUpdate() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserRepository repository = UserRepository.getInstance();
        repository.setRetryCount(1);
        GameEntity game = new GameEntity();
        game.id = 5;
        game.image = stub.url() + "/" + DashboardEndpoints.IMAGES + "game-5.png";
        repository.prefs.database.getGameDao().insertGames(Collections.singletonList(game));
        AppRun.waitUntil(() -> repository.getRetryCount() == 1);

        Robolectric.buildService(KeepAliveService.class).create().get().onStartJob(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        AppRun.waitUntil(() -> notifications.size() == 1 && repository.getRetryCount() == 2);
        Notification promo = notifications.getAllNotifications().get(0);
        assertEquals("Fruit Slash Game \uD83C\uDFAE is ready", promo.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("com.talvaro.ui.dashboard.DashBoardActivity", screen(opened(promo)));
        assertEquals(5, opened(promo).getIntExtra("game_id", 0));
        assertEquals(0, opened(promo).getIntExtra("position", -1));
        AppRun.waitUntil(() -> stub.requestsTo(UpdateEndpoints.ZCHECK).size() == 1);
    }

    @Test
    public void keepAliveDownloadsAnOfferedUpdateThenWaitsHours() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stub.area(UpdateEndpoints.class).update = UpdateEndpoints.Offer.FORCED;
        UserRepository repository = UserRepository.getInstance();
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class).create().get();
        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppRun.waitUntil(() -> repository.getPlayCount() > 0 && repository.getRetryCount() == 1);
        // downloadApk clears and remakes the APK folder before it asks DownloadManager, whose
        // Robolectric shadow refuses the app's non-standard folder.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ExampleApks").isDirectory());
        assertEquals(0, notifications.size());

        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppRun.waitUntil(() -> notifications.size() == 1);
        assertEquals(1, stub.requestsTo(UpdateEndpoints.ZCHECK).size());
        // Game 5 is not stored, so its picture can't load: the promo opens the splash instead.
        assertEquals("com.talvaro.ui.splash.SplashActivity", screen(opened(notifications.getAllNotifications().get(0))));
    }

    @Test
    public void packageServiceDownloadsAgainAGameWhoseFileChanged() throws Exception {
        UserRepository.getInstance().setUserId("42");
        File dir = new File(app.getFilesDir(), String.valueOf(GameEndpoints.GAME_ID));
        File index = new File(dir, "index.html");
        dir.mkdirs();
        Files.write(index.toPath(), "changed".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "ver.txt").toPath(), "1".getBytes(StandardCharsets.UTF_8));
        GameEntity game = new GameEntity();
        game.id = GameEndpoints.GAME_ID;
        game.name = "Tap Tap";
        game.url = stub.url() + "/" + GameEndpoints.ZIP + game.id + ".zip";
        UserRepository.getInstance().prefs.database.getGameDao().insertGames(Collections.singletonList(game));

        Robolectric.buildService(GamePackageService.class).create().get().onHandleWork(new Intent());

        // The zip unpacks index.html then ver.txt, and is deleted once unpacked.
        File zip = new File(app.getFilesDir(), game.id + ".zip");
        AppRun.waitUntil(() -> stub.requestsTo(GameEndpoints.ZIP + game.id + ".zip").size() == 1
                && new File(dir, "ver.txt").exists() && !zip.exists());
        assertTrue(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8).startsWith("<!DOCTYPE html>"));
        AppRun.waitUntil(() -> Singular.events.contains("GameP_CheckSumMismatch"));
    }

    @Test
    public void inAppReceiverCannotReadItsHiddenActionsAndShowsNothing() {
        app.sendBroadcast(new Intent("promo").setClass(app, InAppNotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock != null && !lock.isHeld());
        assertEquals(0, notifications.size());
    }

    /**
     * A push as the device delivers it: Play services' broadcast to the app's package, whose
     * receiver binds the app's messaging service (this hands over that service's binder).
     */
    private void deliver(String... pairs) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        for (int i = 0; i < pairs.length; i += 2) {
            push.putExtra(pairs[i], pairs[i + 1]);
        }
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MyFireBaseMessageService.class),
                Robolectric.buildService(MyFireBaseMessageService.class).create().get().onBind(bind));
        app.sendBroadcast(push);
    }

    private Notification push(String... pairs) throws Exception {
        deliver(pairs);
        AppRun.waitUntil(() -> notifications.size() == 1);
        return notifications.getAllNotifications().get(0);
    }

    @Test
    public void pushOpensTheScreenOfItsLanding() throws Exception {
        UserRepository.getInstance().setTempId("t-1");
        String[][] table = {
                // landing, screen opened, dashboard position (-1: none)
                {"tournament_detail", "app.ui.TournamentDetailActivity", "-1"},
                {"profile", "app.ui.ProfileActivity", "-1"},
                {"add_money", "app.ui.AddMoneyActivity", "-1"},
                {"withdraw_money", "app.ui.FallbackActivity", "-1"},
                {"win_card", "app.ui.WinnerActivity", "-1"},
                {"win_card_new", "app.ui.WinnerActivity", "-1"},
                {"invite_share_card", "com.talvaro.ui.dashboard.DashBoardActivity", "-1"},
                {"home", "com.talvaro.ui.dashboard.DashBoardActivity", "0"},
                {"recent", "com.talvaro.ui.dashboard.DashBoardActivity", "1"},
                {"winner", "com.talvaro.ui.dashboard.DashBoardActivity", "2"},
                {"earn", "com.talvaro.ui.dashboard.DashBoardActivity", "3"},
                {"wallet", "com.talvaro.ui.dashboard.DashBoardActivity", "4"},
                {"no_such_landing", "com.talvaro.ui.dashboard.DashBoardActivity", "-1"},
        };
        for (String[] row : table) {
            Notification shown = push("title", "Hello " + row[0], "body", "Tap", "landing", row[0], "tid", "701", "game_id", "7");
            Intent intent = opened(shown);
            assertEquals(row[0], row[1], screen(intent));
            assertEquals(row[0], Integer.parseInt(row[2]), intent.getIntExtra("position", -1));
            assertTrue(intent.getBooleanExtra("fromNotification", false));
            assertEquals("Hello " + row[0], shown.extras.getString(Notification.EXTRA_TITLE));
        }
        Intent detail = opened(push("title", "Cup", "landing", "tournament_detail", "tid", "701"));
        assertEquals(701, detail.getIntExtra("tournament_id", 0));

        Intent link = opened(push("title", "Read", "type", "url", "url", "https://help.example/faq", "landing", "home"));
        assertEquals(Intent.ACTION_VIEW + " https://help.example/faq", screen(link));
        Notification picture = push("title", "Look", "body", "A picture", "type", "image", "url", stub.url() + "/none.png");
        assertEquals("A picture", picture.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushWithLandingEarnOpensTheDashboardOnTheEarnPage() throws Exception {
        UserRepository.getInstance().setTempId("t-1");
        Intent intent = opened(push("title", "Earn more", "landing", "earn"));
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, home.binding.viewPager.getCurrentItem());
    }

    @Test
    public void pushWithoutUserOpensSplashAndItsEventReachesTheServer() throws Exception {
        UserRepository.getInstance().setUserId("42");
        Notification shown = push("title", "Come back", "landing", "wallet", "n_type", "promo_7");
        assertEquals("com.talvaro.ui.splash.SplashActivity", screen(opened(shown)));

        BackgroundEndpoints events = stub.area(BackgroundEndpoints.class);
        AppRun.waitUntil(() -> events.events.size() == 1);
        TrackingRequest event = events.events.get(0);
        assertEquals("promo_7", event.event);
        assertEquals("receive", event.data);
        assertEquals("42", event.userId);
    }

    @Test
    public void pushWithoutTitleShowsNothing() throws Exception {
        UserRepository.getInstance().setTempId("t-1");
        deliver("landing", "home");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
    }

    @Test
    public void newTokenReachesTheServerAndSingular() throws Exception {
        UserRepository.getInstance().setUserId("42");
        Robolectric.buildService(MyFireBaseMessageService.class).create().get().onNewToken("token-abc");
        DashboardEndpoints server = stub.area(DashboardEndpoints.class);
        AppRun.waitUntil(() -> "token-abc".equals(server.fcmTokens.get("42")));
        assertEquals("token-abc", Singular.fcmDeviceToken);
    }

    @Test
    public void newTokenWithoutUserIsNotSent() throws Exception {
        Robolectric.buildService(MyFireBaseMessageService.class).create().get().onNewToken("token-x");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stub.requestsTo(DashboardEndpoints.CHANNEL_KEY).isEmpty());
        assertNull(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue("fcm_token"));
    }
}
