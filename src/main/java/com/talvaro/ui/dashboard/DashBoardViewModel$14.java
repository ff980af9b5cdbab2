/*
 * Handles the profile-info response. It always clears the loading flag first. On status 1 with a
 * profile, it stores the profile, uses its email as the promo code and saves a user image setting.
 * Any other answer, including null, raises the error flag.
 */
package com.talvaro.ui.dashboard;

import android.text.TextUtils;

import com.talvaro.data.model.responses.ProfileInfoResponse;

import io.reactivex.functions.Consumer;

import java.util.Random;

import app.ui.PrefKeys;
import app.ui.UserRepository;

final class DashBoardViewModel$14 implements Consumer {
    private DashBoardViewModel viewModel;
    DashBoardViewModel$14(DashBoardViewModel o) {
        viewModel = o;
    }


    public final void accept(Object object) throws Exception {
        ProfileInfoResponse  baseResponse = (ProfileInfoResponse) object;
        try {
            viewModel.setIsLoading(false);
            if (baseResponse != null) {
                if (baseResponse.status == 1 && baseResponse.profile!=null) {
                    viewModel.getDataManager().setProfile(baseResponse.profile);
                    viewModel.getDataManager().setPromoCode(baseResponse.profile.emailId);
                    if (!TextUtils.isEmpty(baseResponse.profile.profile_image)) {
                        // With an image name, the stored value is the response prefix followed by
                        // that name: prefix "p/" and name "a.png" give "p/a.png".
                        viewModel.getDataManager().saveSetting(PrefKeys.userImg,
                                new StringBuilder().append(baseResponse.profImagePrefix).append(baseResponse.profile.profile_image).toString());
                    } else {
                        // nextInt(2) yields 0 or 1, which is saved as the string "0" or "1" under
                        // the same image key.
                        final int res = new Random().nextInt(2);
                        UserRepository.getInstance().saveSetting(PrefKeys.userImg, String.valueOf(res));
                    }
                } else {
                    viewModel.setShowError(true);
                }


            } else {
                viewModel.setShowError(true);
            }

        } catch (Exception ex) {
        }
    }

}
