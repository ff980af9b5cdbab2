package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.talvaro.data.model.requests.LaunchApiRequest;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.UpdateEndpoints;
import com.talvaro.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class SplashTest {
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

    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsSplashThenLoginWhenUpToDate() throws Exception {
        Activity splash = AppRun.launch().get();
        assertTrue(splash instanceof SplashActivity);
        assertFalse(AppRun.visibleTexts(splash.getWindow().getDecorView()).contains("Retry"));

        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = nextStarted(splash)) != null);
        assertEquals("app.ui.LoginActivity", next[0].getComponent().getClassName());
        LaunchApiRequest sent = stub.requestsTo(UpdateEndpoints.ZCHECK).get(0).json(LaunchApiRequest.class);
        assertEquals("ZCHECK_API", sent.reqName);
        assertEquals(1, (int) sent.launchType);
    }

    @Test
    public void forcedUpdateRunsTheDownloadPath() throws Exception {
        stub.area(UpdateEndpoints.class).update = UpdateEndpoints.Offer.FORCED;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File apks = new File(Environment.getExternalStorageDirectory(), "ExampleApks");
        Activity splash = AppRun.launch().get();
        // downloadApk clears and remakes the APK folder before it asks DownloadManager, whose
        // Robolectric shadow refuses the app's non-standard folder; the splash then moves on.
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = nextStarted(splash)) != null);
        assertTrue(apks.isDirectory());
        assertEquals("app.ui.LoginActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void optionalUpdateOffersInstallAndLaterGoesOnToLogin() throws Exception {
        stub.area(UpdateEndpoints.class).update = UpdateEndpoints.Offer.OPTIONAL;
        // The update's APK as an earlier download left it in the app's APK folder.
        File apk = new File(Environment.getExternalStorageDirectory(), "ExampleApks/talvaro-update.apk");
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(stub.url() + "/" + UpdateEndpoints.APK_PATH).openStream()) {
            Files.copy(in, apk.toPath());
        }
        Activity splash = AppRun.launch().get();
        View root = splash.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.visibleTexts(root).containsAll(Arrays.asList("Install", "Later")));

        AppRun.find(root, "Later").performClick();
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = nextStarted(splash)) != null);
        assertEquals("app.ui.LoginActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void withoutServerRetryShowsAndWorksOnceServerIsUp() throws Exception {
        int port = stub.port();
        stub.stop();
        Activity splash = AppRun.launch().get();
        AppRun.waitUntil(() -> AppRun.visibleTexts(splash.getWindow().getDecorView()).contains("Retry"));

        stub = BackendStub.start(port);
        AppRun.find(splash.getWindow().getDecorView(), "Retry").performClick();
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = nextStarted(splash)) != null);
        assertEquals("app.ui.LoginActivity", next[0].getComponent().getClassName());
    }
}
