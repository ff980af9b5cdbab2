package com.talvaro.ui.dashboard.earn;

import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class EarnViewModel$6 implements Function {
    private EarnViewModel model;
    private byte[] imageBytes;

    public EarnViewModel$6(EarnViewModel gameViewModel, byte[] bArr) {
        model = gameViewModel;
        imageBytes = bArr;
    }

    /**
     * The input is the user id from the previous step. The image bytes go under form field "file",
     * and the user id is sent as a plain text part.
     */
    @Override
    public final Object apply(Object userId) throws Exception {
        String mUserId = (String) userId;
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageBytes);
        RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), mUserId);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "imagename", requestFile);
        return model.getDataManager().uploadImage(userIdBody, body);
    }
}
