/*
 * Part of the stand-in for the game's server (see BackendStub): the user's profile, its reward grid,
 * the profile picture upload and the screens' texts.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.requests.ScreenContentRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.ImageUploadResponse;
import com.talvaro.data.model.responses.ProfileInfoResponse;
import com.talvaro.data.model.responses.ScreenContentResponse;
import com.talvaro.data.model.responses.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * get_profile_info (ApiService.getProfileInfo), profile (ApiService.getEarnRewardGrid: req_type 1
 * reads the reward grid, 2 and 3 save one field, profile_update_type 1 email, 2 name, 3 age, 4
 * gender, 5 city, 6 picture, 7 the WhatsApp status share, 9 the battery exemption), img_upload (the multipart picture
 * upload at its full URL) and screen_content (the texts of a screen by id).
 * The app's calls carry no user id (img_upload names it in a part), so the stand-in keeps the
 * profile and grid of the one user signed in on this device. A task of the grid is claimed 2 while
 * it is open, 1 once done; saving a field closes the task of that type.
 */
public final class ProfileEndpoints implements BackendStub.Endpoints {
    public static final String PROFILE_INFO = "api.backend.example/get_profile_info";
    public static final String PROFILE = "api.backend.example/profile";
    public static final String IMG_UPLOAD = "cdn.arcade.example/img_upload";
    public static final String IMAGES = "cdn.arcade.example/images/";
    public static final String SCREEN_CONTENT = "api.backend.example/screen_content";

    /**
     * The signed-in user's profile; tests may change it before the app asks.
     */
    public final UserProfile profile = new UserProfile();
    /**
     * The tasks of the reward grid in server order: p_type, p_name, o_text, token and cash reward.
     */
    public final List<EarnRewardGridResponse.EarnGrid> grid = new ArrayList<>();
    /**
     * The texts of each screen by id; a screen not listed gets numbered lines.
     */
    public final Map<Integer, List<String>> screens = new ConcurrentHashMap<>();
    /**
     * Uploaded pictures by file name, served under IMAGES.
     */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private BackendStub stub;

    public ProfileEndpoints() {
        profile.name = "";
        task(1, "email", "Verify your email", 10, 0);
        task(2, "name", "Tell us your name", 10, 0);
        task(3, "age", "Tell us your age", 5, 0);
        task(4, "gender", "Tell us your gender", 5, 0);
        task(5, "city", "Tell us your city", 5, 0);
        task(6, "picture", "Add a profile picture", 10, 1);
        task(7, "status", "Share on your WhatsApp status", 0, 2);
        task(9, "battery", "Keep the app running in the background", 5, 0);
        screens.put(36, Arrays.asList("Champion of the week",
                "Play with me on WhatsApp, use my code", "Play with me on Facebook, use my code",
                "Play with me on Instagram, use my code", "Play with me, use my code", "Invite your friends"));
        screens.put(20, Arrays.asList("Earn coins and cash", "Complete your profile", "Tap a task to earn",
                "Your invite code", "Join me on WhatsApp: ", "Join me on Instagram: ", "Join me on Facebook: ",
                "Join me: ", "Invite friends"));
    }

    private void task(int type, String name, String text, int token, int cash) {
        EarnRewardGridResponse.EarnGrid item = new EarnRewardGridResponse().new EarnGrid();
        item.pType = type;
        item.pName = name;
        item.oText = text;
        item.oToken = token;
        item.oCash = cash;
        item.claimed = 2;
        grid.add(item);
    }

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        stub.handle(PROFILE_INFO, request -> profileInfo());
        stub.handle(PROFILE, request -> profileGrid(request.json(EarnRewardGridRequest.class)));
        stub.handle(IMG_UPLOAD, this::upload);
        stub.handle(IMAGES, request -> StubReply.bytes("image/jpeg", images.getOrDefault(request.path.substring(IMAGES.length()), new byte[0])));
        stub.handle(SCREEN_CONTENT, request -> screenContent(request.json(ScreenContentRequest.class)));
    }

    private synchronized ProfileInfoResponse profileInfo() {
        ProfileInfoResponse response = new ProfileInfoResponse();
        response.status = 1;
        response.profile = profile;
        response.profImagePrefix = stub.url() + "/" + IMAGES;
        return response;
    }

    private synchronized EarnRewardGridResponse profileGrid(EarnRewardGridRequest request) {
        EarnRewardGridResponse response = new EarnRewardGridResponse();
        if (request == null || !"PROFILE".equals(request.reqName)) {
            response.errorCode = "400";
            response.errorDesc = "Unknown request";
            return response;
        }
        if (request.reqType == 2 || request.reqType == 3) {
            String value = request.profileUpdateValue == null ? "" : request.profileUpdateValue.trim();
            if (value.isEmpty() || !save(request.profileUpdateType, value)) {
                response.errorCode = "422";
                response.errorDesc = "Nothing to save";
                return response;
            }
            for (EarnRewardGridResponse.EarnGrid item : grid) {
                if (item.pType == request.profileUpdateType) {
                    item.claimed = 1;
                }
            }
        }
        response.status = 1;
        response.profGrid = new ArrayList<>(grid);
        response.profile = profile;
        return response;
    }

    /**
     * Stores a field of the profile; false for a type that is not a field or task of the grid.
     */
    private boolean save(int type, String value) {
        switch (type) {
            case 1:
                profile.emailId = value;
                return true;
            case 2:
                profile.name = value;
                return true;
            case 3:
                profile.age = value;
                return true;
            case 4:
                profile.gender = value;
                return true;
            case 5:
                profile.city = value;
                return true;
            default:
                return type == 6 || type == 7 || type == 9;
        }
    }

    private synchronized ImageUploadResponse upload(StubRequest request) {
        Map<String, byte[]> parts = request.parts();
        ImageUploadResponse response = new ImageUploadResponse();
        byte[] file = parts.get("file");
        byte[] user = parts.get("user_id");
        if (file == null || file.length == 0 || user == null) {
            response.errorCode = "400";
            response.errorDesc = "No picture";
            return response;
        }
        String name = "user" + new String(user).trim() + "-" + (images.size() + 1) + ".jpg";
        images.put(name, file);
        profile.profile_image = name;
        response.status = 1;
        response.imgUrl = stub.url() + "/" + IMAGES + name;
        return response;
    }

    private List<ScreenContentResponse> screenContent(ScreenContentRequest request) {
        int id = request == null ? 0 : (int) request.id;
        List<String> texts = screens.get(id);
        List<ScreenContentResponse> answer = new ArrayList<>();
        for (int i = 0; i < (texts == null ? 9 : texts.size()); i++) {
            ScreenContentResponse line = new ScreenContentResponse();
            line.status = 1;
            line.id = i + 1;
            line.screenText = texts == null ? "Screen " + id + " line " + (i + 1) : texts.get(i);
            answer.add(line);
        }
        return answer;
    }
}
