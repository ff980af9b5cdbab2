package com.talvaro.ui.dashboard.earn;

import android.text.TextUtils;

import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.ImageUploadResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.ui.PrefKeys;

public final class EarnViewModel$10 implements SingleObserver<ImageUploadResponse> {
    private EarnViewModel model;
    private EarnRewardGridRequest request;

    public EarnViewModel$10(EarnViewModel gameViewModel, EarnRewardGridRequest request) {
        model = gameViewModel;
        this.request = request;
    }

    public final void onSubscribe(Disposable disposable) {
    }

    /**
     * The image URL is saved under userImg before the profile update is sent. A non-1 status or an
     * empty URL sends no update.
     */
    public final void onSuccess(ImageUploadResponse response) {
        if (response.status == 1 && !TextUtils.isEmpty(response.imgUrl)) {
            model.getDataManager().saveSetting(PrefKeys.userImg, response.imgUrl);
            model.updateProfile(request);
        }
    }

    public final void onError(Throwable e) {
    }
}
