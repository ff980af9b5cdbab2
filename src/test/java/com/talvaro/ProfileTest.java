package com.talvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.Manifest;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;

import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.ProfileEndpoints;
import com.talvaro.stub.StubReply;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import app.ui.CropActivity;
import app.ui.PrefKeys;
import app.ui.ProfileDetailActivity;
import app.ui.UpdateProfileActivity;
import app.ui.UserRepository;

import com.google.gson.Gson;
import com.talvaro.data.model.responses.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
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

    static List<String> texts(Activity activity) {
        return AppRun.visibleTexts(activity.getWindow().getDecorView());
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private EarnRewardGridRequest lastUpdate() {
        List<com.talvaro.stub.StubRequest> sent = stub.requestsTo(ProfileEndpoints.PROFILE);
        return sent.get(sent.size() - 1).json(EarnRewardGridRequest.class);
    }

    /**
     * Finds the view of a shown text (a task of the grid, an age), or fails.
     */
    static View viewWithText(View root, String text) {
        List<View> found = new java.util.ArrayList<>();
        root.findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        return found.get(0);
    }

    /**
     * The signed-in user's stored profile, as login and get_profile_info leave it (a copy of the
     * stand-in's), so that the screen's read of the store doesn't race the server's answer.
     */
    static void storeProfile(UserProfile profile) {
        Gson gson = new Gson();
        UserRepository.getInstance().setProfile(gson.fromJson(gson.toJson(profile), UserProfile.class));
    }

    static View row(View child) {
        View view = child;
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void editorSavesEachFieldToTheServer() throws Exception {
        server.profile.name = "Asha";
        storeProfile(server.profile);
        Activity editor = start(new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class)
                .putExtra("profileInfo", server.profile), ProfileDetailActivity.class);
        AppRun.waitUntil(() -> texts(editor).contains("Tell us your age") && texts(editor).contains("Asha"));
        // The name is saved from the keyboard's Done.
        EditText name = (EditText) viewWithText(editor.getWindow().getDecorView(), "Asha");
        name.setText("Ravi");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.waitUntil(() -> "Ravi".equals(server.profile.name));
        assertEquals(2, lastUpdate().profileUpdateType);

        // A task of the grid opens the one-field screen: the age is picked from the list.
        row(viewWithText(editor.getWindow().getDecorView(), "Tell us your age")).performClick();
        Activity age = start(shadowOf(editor).getNextStartedActivity(), UpdateProfileActivity.class);
        AppRun.waitUntil(() -> texts(age).contains("30"));
        row(viewWithText(age.getWindow().getDecorView(), "30")).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.waitUntil(() -> "30".equals(server.profile.age));
        assertEquals(3, lastUpdate().profileUpdateType);
        AppRun.waitUntil(() -> texts(age).contains("added to your wallet"));

        // The gender the same way, and the task shows done on the editor.
        row(viewWithText(editor.getWindow().getDecorView(), "Tell us your gender")).performClick();
        Activity gender = start(shadowOf(editor).getNextStartedActivity(), UpdateProfileActivity.class);
        viewWithText(gender.getWindow().getDecorView(), "Female").performClick();
        AppRun.waitUntil(() -> "Female".equals(server.profile.gender));

        // The e-mail comes from the account chooser and is sent as soon as the screen opens.
        row(viewWithText(editor.getWindow().getDecorView(), "Verify your email")).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ravi@mail.example"));
        start(shadowOf(editor).getNextStartedActivity(), UpdateProfileActivity.class);
        AppRun.waitUntil(() -> "ravi@mail.example".equals(server.profile.emailId));
    }

    @Test
    public void emptyNameAndRefusedSaveAreNotTakenAsSaved() throws Exception {
        Activity editor = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        AppRun.waitUntil(() -> texts(editor).contains("Tell us your name"));
        int sent = stub.requestsTo(ProfileEndpoints.PROFILE).size();
        // A blank name on the one-field screen is refused before any call.
        row(viewWithText(editor.getWindow().getDecorView(), "Tell us your name")).performClick();
        Activity update = start(shadowOf(editor).getNextStartedActivity(), UpdateProfileActivity.class);
        viewWithText(update.getWindow().getDecorView(), "Continue").performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, stub.requestsTo(ProfileEndpoints.PROFILE).size());

        // An e-mail screen opened without a chosen address sends none; the server refuses it.
        row(viewWithText(editor.getWindow().getDecorView(), "Verify your email")).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        start(shadowOf(editor).getNextStartedActivity(), UpdateProfileActivity.class);
        AppRun.waitUntil(() -> "Failed to update, please try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, server.profile.emailId);
    }

    @Test
    public void pictureGoesThroughTheCropScreenToTheUpload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileDetailActivity editor = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        AppRun.waitUntil(() -> texts(editor).contains("Add a profile picture"));
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's answer starts the crop screen, square.
        editor.onActivityResult(9162, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(1, crop.getIntExtra("aspect_y", 0));
        Activity cropScreen = start(crop, CropActivity.class);
        viewWithText(cropScreen.getWindow().getDecorView(), "Done").performClick();
        assertEquals(String.valueOf(shadowOf(cropScreen).getResultIntent().getSerializableExtra("error")), Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        editor.onActivityResult(6709, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        AppRun.waitUntil(() -> !server.images.isEmpty());
        assertEquals("7", new String(stub.requestsTo(ProfileEndpoints.IMG_UPLOAD).get(0).parts().get("user_id")));
        AppRun.waitUntil(() -> (stub.url() + "/" + ProfileEndpoints.IMAGES + server.profile.profile_image)
                .equals(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userImg)));

        // An upload the server fails is reported.
        stub.handle(ProfileEndpoints.IMG_UPLOAD, request -> StubReply.json(500, "failed"));
        editor.onActivityResult(6709, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        AppRun.waitUntil(() -> "Failed to update, please try again later".equals(ShadowToast.getTextOfLatestToast()));
    }

}
