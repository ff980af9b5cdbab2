package com.talvaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvaro.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the backend stand-in and the app's launcher activity, then
 * follows the screens the app opens by itself and prints what each one shows. Not part of the
 * test suite (its name is not a test name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.freshProcess();
        BackendStub stub = AppRun.startBackend();
        System.out.println("Backend stand-in on " + stub.url());
        Activity screen = AppRun.launch().get();
        for (int hop = 0; hop < 4 && screen != null; hop++) {
            Activity shown = screen;
            Intent[] next = new Intent[1];
            try {
                AppRun.waitUntil(() -> (next[0] = shadowOf(shown).getNextStartedActivity()) != null);
            } catch (AssertionError stays) {
                // the screen stays: nothing more opens by itself
            }
            print(shown);
            screen = null;
            if (next[0] != null && next[0].getComponent() != null) {
                System.out.println("  -> opens " + next[0].getComponent().getClassName());
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
                    screen = Robolectric.buildActivity(type, next[0]).setup().get();
                } catch (ClassNotFoundException missing) {
                    System.out.println("  (not in this build)");
                }
            }
        }
        stub.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppRun.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
