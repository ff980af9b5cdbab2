/*
 * Runs on the io scheduler after a Firebase instance-ID result arrives, and syncs the push token.
 * When the stored fcm_token is empty or differs ignoring case, it submits the token to the server.
 * It also subscribes to two messaging topics and passes the token to Singular. Only a status-1
 * server answer leads to FcmTokenSaver being run with the token.
 */
package com.talvaro.ui.dashboard;

import android.text.TextUtils;

import com.talvaro.data.model.responses.BaseResponse;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.singular.sdk.Singular;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.ui.FcmTokenSaver;
import app.ui.NoOpObserver;
import app.ui.UserRepository;

final class DashBoardViewModel$4$5 implements Action {
   final DashBoardViewModel$4 parent;
   final InstanceIdResult instanceIdResult;

    DashBoardViewModel$4$5(DashBoardViewModel$4 o1, InstanceIdResult instanceIdResult) {
        parent = o1;
        this.instanceIdResult = instanceIdResult;
    }

    public final void run() {
        try {
           final  String fcmTkn = parent.viewModel.getDataManager().prefs.database.getDbKeyValueDao().getValue("fcm_token");
            // Only send the token to the server when it changed
            if (TextUtils.isEmpty(fcmTkn) || !fcmTkn.equalsIgnoreCase(instanceIdResult.getToken())) {
                // The submit is held in the view model's composite disposable. It runs on the io
                // scheduler, and its result and error callbacks are both empty.
                parent.viewModel.getCompositeDisposable().add(parent.viewModel.getDataManager().submitUserData(instanceIdResult.getToken()).map(new Function<BaseResponse, Object>() {
                    public final Object apply(BaseResponse baseResponse) throws Exception {
                        return saveTokenFromResponse(baseResponse);
                    }

                    private Object saveTokenFromResponse(BaseResponse baseResponse) {
                        try {
                            if (baseResponse.status == 1) {
                                UserRepository dataManager = parent.viewModel.getDataManager();
                                try {
                                    // FcmTokenSaver runs as its own Single on Schedulers.io,
                                    // independent of the submit chain; an exception while starting
                                    // it is ignored.
                                    Single.create(new FcmTokenSaver(dataManager, instanceIdResult.getToken())).subscribeOn(Schedulers.io()).subscribe(new NoOpObserver(dataManager));
                                } catch (Exception ignored) {
                                }
                            }
                        } catch (Throwable th) {
                        }
                        // The response is returned unchanged whatever its status, so this map
                        // stage never alters what downstream receives.
                        return baseResponse;
                    }
                }).subscribeOn(parent.viewModel.getSchedulerProvider().io()).observeOn(parent.viewModel.getSchedulerProvider().ui()).subscribe(new Consumer<Object>() {
                    public final void accept(Object object) {
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable throwable) throws Exception {
                    }
                }));
                // The topic subscriptions and the Singular call run right after the submit is
                // started, not after it succeeds.
                FirebaseMessaging.getInstance().subscribeToTopic("all");
                FirebaseMessaging.getInstance().subscribeToTopic("all_v10");
                Singular.setFCMDeviceToken(instanceIdResult.getToken());
            }
        } catch (Throwable th) {
        }
    }


}
