/*
 * Observes UserProfile updates and keeps the view model's userName filled. A non-empty profile
 * name is copied straight in; an empty or null one starts a read of the stored login value on the
 * io scheduler, delivered on the main thread to PlayWinViewModel$5$5, which writes it to userName.
 */
package com.talvaro.ui.dashboard.play_win;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talvaro.data.model.responses.UserProfile;

import io.reactivex.Single;

public final class PlayWinViewModel$5 implements Observer {
    final PlayWinViewModel viewModel;

    public PlayWinViewModel$5(PlayWinViewModel playWinViewModel) {
        this.viewModel = playWinViewModel;
    }

    @Override
    public final void onChanged(@Nullable Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        if (TextUtils.isEmpty(userProfile.name)) {
            Single.create(new PlayWinViewModel$5$1(this)).subscribeOn(this.viewModel.getSchedulerProvider().io()).observeOn(this.viewModel.getSchedulerProvider().mainThread()).subscribe(new PlayWinViewModel$5$5(this));
        } else {
            this.viewModel.userName.set(userProfile.name);
        }
    }
}
