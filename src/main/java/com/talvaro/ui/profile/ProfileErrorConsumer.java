/*
 * Handles a failed profile request by first clearing the loading flag and then raising the error
 * flag on the view model.
 */
package com.talvaro.ui.profile;

import io.reactivex.functions.Consumer;

public final class ProfileErrorConsumer implements Consumer<Throwable> {
    private ProfileViewModel model;

    public ProfileErrorConsumer(ProfileViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        model.setIsLoading(false);
        model.setShowError(true);
    }
}
