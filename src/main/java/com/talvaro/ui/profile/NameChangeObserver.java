/*
 * Fills the view model's name on each profile change. A non-empty profile name is set directly.
 * Otherwise CachedNameSource reads a stored value on the I/O scheduler, and CachedNameObserver
 * sets it on the main thread.
 */
package com.talvaro.ui.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talvaro.data.model.responses.UserProfile;

import io.reactivex.Single;

public final class NameChangeObserver implements Observer<UserProfile> {
    /**
     * Package-visible so the cached-name source and observer can reach the view model through this
     * instance.
     */
    final ProfileViewModel model;

    public NameChangeObserver(ProfileViewModel model) {
        this.model = model;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onChanged(@Nullable UserProfile value) {
        if (!TextUtils.isEmpty(value.name)) {
            model.name.set(value.name);
        } else {
            Single.create(new CachedNameSource(this))
                    .subscribeOn(model.getSchedulerProvider().io())
                    .observeOn(model.getSchedulerProvider().mainThread())
                    .subscribe(new CachedNameObserver(this));
        }
    }
}
