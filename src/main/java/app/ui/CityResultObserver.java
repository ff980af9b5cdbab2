/*
 * Takes the city name that LocationCityResolver produces and applies it on the main thread. It
 * always clears the loading state first. A non-empty name is shown in the city field and saved
 * through the view model as profile update type 5. An empty name or an error only shows a retry
 * toast.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.talvaro.data.model.requests.EarnRewardGridRequest;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class CityResultObserver implements SingleObserver<String> {
    private ProfileDetailActivity activity;

    CityResultObserver(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(String cityLocation) {
        try {
            activity.viewModel.setIsLoading(false);
            // TextUtils.isEmpty is true for both null and "", so either one goes to the toast
            // branch and nothing is saved.
            if (!TextUtils.isEmpty(cityLocation)) {
                activity.binding.cityText.setText(cityLocation);
                EarnRewardGridRequest request = new EarnRewardGridRequest();
                request.profileUpdateType = 5;
                request.profileUpdateValue = cityLocation;
                // The false flag is passed the same way as for the name save. The e-mail save from
                // request 556 passes true.
                activity.viewModel.submitProfileUpdate(request, false);
            } else {
                try {
                    Toast.makeText(GameApp.getInstance(), "Unable to fetch location, please try again", Toast.LENGTH_LONG).show();
                } catch (Throwable t) {
                }
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.viewModel.setIsLoading(false);
        try {
            Toast.makeText(GameApp.getInstance(), "Unable to fetch location, please try again", Toast.LENGTH_LONG).show();
        } catch (Throwable t) {
        }
    }
}
