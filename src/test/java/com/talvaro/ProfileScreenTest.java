package com.talvaro;

import static com.talvaro.ProfileTest.row;
import static com.talvaro.ProfileTest.start;
import static com.talvaro.ProfileTest.texts;
import static com.talvaro.ProfileTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talvaro.stub.BackendStub;
import com.talvaro.stub.ProfileEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ui.EarnFragment;
import app.ui.PrefKeys;
import app.ui.ProfileActivity;
import app.ui.ProfileDetailActivity;
import app.ui.UpdateProfileActivity;
import app.ui.UserRepository;

/**
 * The profile screen and the Earn tab (they need the score share and add money screens).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    private BackendStub stub;
    private ProfileEndpoints server;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        stub = AppRun.startBackend();
        server = stub.area(ProfileEndpoints.class);
        UserRepository.getInstance().setUserId("7");
        UserRepository.getInstance().saveSetting(PrefKeys.refLink, "CODE7");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void profileShowsTheServersProfile() throws Exception {
        server.profile.name = "Asha";
        server.profile.amount_won = 250;
        server.profile.tourPlayed = 12;
        ProfileTest.storeProfile(server.profile);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        AppRun.waitUntil(() -> texts(profile).contains("₹250") && texts(profile).contains("Champion of the week"));
        List<String> shown = texts(profile);
        assertTrue(shown.toString(), shown.contains("Asha"));
        assertTrue(shown.contains("12"));
        assertTrue(shown.contains("Champion of the week"));
        assertEquals(1, stub.requestsTo(ProfileEndpoints.PROFILE_INFO).size());
    }

    @Test
    public void nameEditedFromTheProfileScreenShowsThere() throws Exception {
        server.profile.name = "Asha";
        ProfileTest.storeProfile(server.profile);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppRun.waitUntil(() -> texts(profile).contains("Asha"));
        // The pencil opens the editor; the name is saved from its keyboard's Done.
        viewWithContentDescription(profile, "Edit profile").performClick();
        Activity editor = start(shadowOf(profile).getNextStartedActivity(), ProfileDetailActivity.class);
        AppRun.waitUntil(() -> texts(editor).contains("Tell us your age") && texts(editor).contains("Asha"));
        EditText name = (EditText) viewWithText(editor.getWindow().getDecorView(), "Asha");
        name.setText("Ravi");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.waitUntil(() -> "Ravi".equals(server.profile.name));
        AppRun.waitUntil(() -> texts(profile).contains("Ravi"));
    }

    @Test
    public void earnTabListsTheGridAndOpensAShare() throws Exception {
        server.grid.get(1).claimed = 1;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EarnFragment earn = new EarnFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, earn).commitNow();
        // The dashboard's pager shows the page.
        earn.setMenuVisibility(true);
        AppRun.waitUntil(() -> texts(host).contains("Add a profile picture"));
        List<String> shown = texts(host);
        assertTrue(shown.toString(), shown.contains("Earn coins and cash"));
        assertTrue(shown.contains("CODE7"));
        // Open tasks show Go, the done one (the name) shows Done.
        View nameRow = row(viewWithText(host.getWindow().getDecorView(), "Tell us your name"));
        assertEquals("[Get, $$10, Tell us your name, Done]", AppRun.visibleTexts(nameRow).toString());

        row(viewWithText(host.getWindow().getDecorView(), "Tell us your city")).performClick();
        Intent city = shadowOf(host).getNextStartedActivity();
        assertEquals(UpdateProfileActivity.class.getName(), city.getComponent().getClassName());
        assertEquals(1, city.getIntExtra("placementId", 0));

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(whatsapp, send);
        ((View) viewWithText(host.getWindow().getDecorView(), "WhatsApp").getParent()).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Join me on WhatsApp: CODE7", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static View viewWithContentDescription(Activity activity, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(description, !found.isEmpty());
        return found.get(0);
    }
}
