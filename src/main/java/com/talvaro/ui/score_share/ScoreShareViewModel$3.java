package com.talvaro.ui.score_share;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talvaro.data.model.responses.UserProfile;

import io.reactivex.Single;

public final class ScoreShareViewModel$3 implements Observer<UserProfile> {
    final ScoreShareViewModel model;

    public ScoreShareViewModel$3(ScoreShareViewModel model) {
        this.model = model;
    }

    @Override
    public final void onChanged(@Nullable UserProfile userProfile) {

        // A non-empty profile name is used directly. Otherwise the mobile number is read off the
        // main thread and set later.
        if (!TextUtils.isEmpty(userProfile.name)) {
            model.userName.set(userProfile.name);
        } else {
            // no name in the profile: fall back to the stored mobile number
            Single.create(new ScoreShareViewModel$3$1(this))
                    .subscribeOn(model.getSchedulerProvider().io())
                    .observeOn(model.getSchedulerProvider().ui())
                    .subscribe(new ScoreShareViewModel$3$2(this));
        }
    }
}
