/*
 * Maps any upstream item, whose value is ignored, to a new profile-info request from the data
 * manager. Used in a flatMap, this starts one fetch per upstream item.
 */
package com.talvaro.ui.profile;

import com.talvaro.data.model.responses.ProfileInfoResponse;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class ProfileFetchFunction implements Function<Object, SingleSource<ProfileInfoResponse>> {
    private ProfileViewModel model;

    public ProfileFetchFunction(ProfileViewModel model) {
        this.model = model;
    }

    @Override
    public SingleSource<ProfileInfoResponse> apply(Object o) throws Exception {
        return model.getDataManager().getProfileInfo();
    }
}
