/*
 * Sends a profile update request and reports the outcome to its ActionCallback navigator. On
 * status 1 it calls onCancel and posts a ResultCodeMessage with the update type and value, then a
 * ValueHolder with the type, which EarnViewModel.onProfileUpdated listens for; any other status,
 * or a failed request, calls onRetry.
 */
package com.talvaro.ui.dashboard.earn.updateprofile;

import android.databinding.ObservableBoolean;

import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;

import io.reactivex.functions.Consumer;

import app.ui.ActionCallback;
import app.ui.BaseViewModel;
import app.ui.ResultCodeMessage;
import app.ui.ValueHolder;

import org.greenrobot.eventbus.EventBus;

public class UpdateProfileViewModel extends BaseViewModel<ActionCallback> {
    private ObservableBoolean loadingFlag = new ObservableBoolean();
    /**
     * Public so a caller can set the placement before calling updateProfile; defaults to 1.
     */
    public int placementId = 1;

    /**
     * The request's reqName, reqType and placementId are overwritten here, while profileUpdateType
     * and profileUpdateValue must already be set by the caller because they go into the posted
     * events.
     */
    public final void updateProfile(EarnRewardGridRequest request) {
        request.reqName = "PROFILE";
        request.reqType = 2;
        request.placementId = placementId;

        setIsLoading(true);

        getCompositeDisposable()
                .add(getDataManager()
                        .getEarnRewardGrid(request)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<EarnRewardGridResponse>() {
                                       @Override
                                       public void accept(EarnRewardGridResponse response) throws Exception {
                                           // Any exception in the success path, such as a missing
                                           // navigator, is caught here rather than escaping the
                                           // subscriber.
                                           try {
                                               setIsLoading(false);
                                               if (response.status == 1) {
                                                   getNavigator().onCancel();
                                                   EventBus.getDefault().post(new ResultCodeMessage(request.profileUpdateType, request.profileUpdateValue));
                                                   EventBus.getDefault().post(new ValueHolder(request.profileUpdateType));
                                               } else {
                                                   getNavigator().onRetry();
                                               }
                                           } catch (Throwable err) {
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed request clears the loading flag and offers a
                                        // retry, the same outcome as a non-1 status.
                                        try {
                                            setIsLoading(false);
                                            getNavigator().onRetry();
                                        } catch (Throwable err) {
                                        }
                                    }
                                }));
    }
}
