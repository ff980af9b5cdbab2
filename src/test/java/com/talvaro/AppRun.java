package com.talvaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvaro.stub.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.BackendUrl;
import app.ui.GameApp;
import app.ui.UserRepository;

/**
 * Starts the app as Android would, against the backend stand-in on this machine, and reads what
 * the screen shows. Used by the tests and by StartApp.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts a fresh stand-in server and points the app's server URLs at it.
     */
    public static BackendStub startBackend() throws Exception {
        BackendStub stub = BackendStub.start(0);
        System.setProperty(BackendUrl.PROPERTY, stub.url());
        return stub;
    }

    /**
     * Forgets what the process kept from an earlier run: the data manager bound to the earlier
     * application's store, the download in progress and the file provider's folders. Then starts
     * the process as a device does and Robolectric does not: the manifest's content providers
     * are created, and an activity that neither the manifest nor the device's own apps declare
     * is refused.
     */
    public static void freshProcess() throws Exception {
        java.lang.reflect.Field instance = UserRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        GameApp.startTime = 0;
        java.lang.reflect.Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();

        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The device's own screens that the app opens: the account picker, the share chooser, an
        // app's settings page, a browser and the permission dialog.
        ShadowPackageManager device = shadowOf(app.getPackageManager());
        device.addActivityIfNotPresent(new ComponentName("android", "android.accounts.ChooseTypeAndAccountActivity"));
        handles(device, "android/com.android.internal.app.ChooserActivity", Intent.ACTION_CHOOSER, null);
        handles(device, "com.android.settings/.applications.InstalledAppDetails",
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package");
        handles(device, "com.android.browser/.BrowserActivity", Intent.ACTION_VIEW, "http");
        handles(device, "org.robolectric.permissioncontroller/.GrantPermissionsActivity",
                "android.content.pm.action.REQUEST_PERMISSIONS", null);
        shadowOf(app).checkActivities(true);
    }

    /**
     * A device's own activity (component as "package/class") that handles action on scheme.
     */
    private static void handles(ShadowPackageManager device, String component, String action, String scheme) {
        ComponentName name = ComponentName.unflattenFromString(component);
        device.addActivityIfNotPresent(name);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        device.addIntentFilterForActivity(name, filter);
    }

    /**
     * Starts the activity that the manifest names as the launcher.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        main.setClassName(context, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, main).setup();
    }

    /**
     * Runs the main looper until the condition holds (background work runs meanwhile).
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * The first TextView or Button under view that shows text, or null.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts of every shown TextView and Button under root, in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
