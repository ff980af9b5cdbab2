/*
 * Handles a profile-info response. Loading is cleared first. A response with status 1 and a
 * profile is stored through the data manager along with an image setting, and any other response
 * raises the error flag. Exceptions thrown while storing are swallowed.
 */
package com.talvaro.ui.profile;

import android.text.TextUtils;

import com.talvaro.data.model.responses.ProfileInfoResponse;

import io.reactivex.functions.Consumer;

import java.util.Random;

import app.ui.PrefKeys;
import app.ui.UserRepository;

public final class ProfileInfoConsumer implements Consumer<ProfileInfoResponse> {
    private ProfileViewModel model;

    public ProfileInfoConsumer(ProfileViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(ProfileInfoResponse res) throws Exception {
        model.setIsLoading(false);
        try {
            if (res != null && res.status == 1 &&
                    res.profile != null) {
                model.getDataManager().setProfile(res.profile);
                // The email id is also stored as the promo code.
                model.getDataManager().setPromoCode(res.profile.emailId);

                if (!TextUtils.isEmpty(res.profile.profile_image)) {
                    // The image setting joins the response prefix and file name, e.g. prefix p/
                    // with a.jpg gives p/a.jpg.
                    model.getDataManager().saveSetting(PrefKeys.userImg, res.profImagePrefix +
                            res.profile.profile_image);
                } else {
                    Random random = new Random();
                    // With no image name, a random 0 or 1 is saved instead, through UserRepository
                    // rather than the data manager.
                    int randVal = random.nextInt(2);
                    UserRepository.getInstance().saveSetting(PrefKeys.userImg, String.valueOf(randVal));
                }
            } else {
                model.setShowError(true);
            }
        } catch (Throwable e) {

        }
    }
}
