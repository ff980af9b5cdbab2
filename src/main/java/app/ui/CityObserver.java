/*
 * Receives the city name from a reverse geocode on the main thread, since both shown callers
 * observe on it. A name is shown and sent as a profile update of the grid's type. An empty result
 * or an error clears loading, shows the city option again and asks the user to retry.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.talvaro.data.model.requests.EarnRewardGridRequest;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class CityObserver implements SingleObserver<String> {
    private UpdateProfileActivity activity;

    CityObserver(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(String city) {
        try {
            // An empty or null city is treated like onError, so the city option comes back and the
            // user can tap again.
            if (!TextUtils.isEmpty(city)) {
                activity.binding.locationText.setVisibility(View.VISIBLE);
                activity.binding.locationText.setText(city);
                EarnRewardGridRequest request = new EarnRewardGridRequest();
                // The type comes from the grid passed to the activity, so the update matches the
                // screen being shown.
                request.profileUpdateType = activity.grid.pType;
                request.profileUpdateValue = city;
                activity.viewModel.updateProfile(request);
            } else {
                activity.viewModel.setIsLoading(false);
                activity.binding.cityLayout.setVisibility(View.VISIBLE);
                try {
                    Toast.makeText(GameApp.getInstance(),
                            "Unable to fetch location, please try again", Toast.LENGTH_LONG).show();
                } catch (Throwable t) {
                }
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onError(Throwable e) {
        try {
            activity.viewModel.setIsLoading(false);
            activity.binding.cityLayout.setVisibility(View.VISIBLE);
            Toast.makeText(GameApp.getInstance(),
                    "Unable to fetch location, please try again", Toast.LENGTH_LONG).show();
        } catch (Throwable t) {

        }
    }
}
