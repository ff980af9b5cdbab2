/*
 * Drives the profile-editing screen around reward grids. loadData reads a stored value and fetches
 * the grid, which GridLoadConsumer applies to earnGrids. submitProfileUpdate sends one field edit,
 * applies it to the cached profile on success and posts a ValueHolder event. onRewardClaimed
 * handles such events by marking grids claimed. uploadImage uploads image bytes and can then
 * submit an update.
 */
package com.talvaro.ui.profile.edit;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.EarnRewardGridResponse.EarnGrid;
import com.talvaro.data.model.responses.ImageUploadResponse;
import com.talvaro.data.model.responses.UserProfile;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.ui.BaseViewModel;
import app.ui.EarnRewardView;
import app.ui.PrefKeys;
import app.ui.ValueHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class EditProfileViewModel extends BaseViewModel<EarnRewardView> {
    /**
     * Replaced as a whole by GridLoadConsumer and edited item by item in onRewardClaimed.
     */
    public ObservableList<EarnGrid> earnGrids = new ObservableArrayList<>();
    /**
     * Starts empty so bindings have a value before loadData's read finishes.
     */
    public ObservableField<String> storedValue = new ObservableField<>("");
    /**
     * Must hold a profile before an update succeeds, because the success path edits it in place.
     */
    public ObservableField<UserProfile> profile = new ObservableField<>();

    /**
     * Starts two independent loads tracked by the composite disposable; their results may arrive
     * in either order.
     */
    public final void loadData() {
        getCompositeDisposable().add(
                Completable.create(
                        new CompletableOnSubscribe() {
                            @Override
                            public void subscribe(CompletableEmitter emitter) {
                                try {
                                    storedValue.set(getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userMobileNo));
                                } catch (Exception e) {

                                }
                            }
                        })
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().mainThread())
                        .subscribe()
        );

        // Type 1 fetches the grid; submitProfileUpdate reuses this name and placement with types 2
        // and 3.
        EarnRewardGridRequest request = new EarnRewardGridRequest();
        request.reqName = "PROFILE";
        request.reqType = 1;
        request.placementId = 2;

        getCompositeDisposable().add(getDataManager().getEarnRewardGrid(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(new GridLoadConsumer(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed fetch clears loading and raises the error flag.
                        setIsLoading(false);
                        setShowError(true);
                    }
                }));
    }

    /**
     * Overwrites the caller's name, type and placement: grid true sends type 3 and false sends
     * type 2. profileUpdateType and profileUpdateValue pick which cached field changes on success.
     */
    public final void submitProfileUpdate(final EarnRewardGridRequest request, final boolean grid) {
        request.reqName = "PROFILE";
        if (grid)
            request.reqType = 3;
        else
            request.reqType = 2;
        request.placementId = 2;

        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().getEarnRewardGrid(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(new Consumer<EarnRewardGridResponse>() {
                    @Override
                    public void accept(EarnRewardGridResponse updateResponse) throws Exception {
                        setIsLoading(false);
                        if (updateResponse.status == 1) {
                            // Edited in place, then saved back through the data manager.
                            UserProfile profileInfo = profile.get();

                            // Types 1 to 5 set email, name, age, gender and city; e.g. type 4 with
                            // value F sets gender to F. Other types change no field but still save
                            // and post the event.
                            switch (request.profileUpdateType) {
                                case 1:
                                    profileInfo.emailId = request.profileUpdateValue;
                                    break;
                                case 2:
                                    profileInfo.name = request.profileUpdateValue;
                                    break;
                                case 3:
                                    profileInfo.age = request.profileUpdateValue;
                                    break;
                                case 4:
                                    profileInfo.gender = request.profileUpdateValue;
                                    break;
                                case 5:
                                    profileInfo.city = request.profileUpdateValue;
                                    break;
                                default:
                                    break;
                            }

                            getDataManager().setProfile(profileInfo);
                            // The promo code follows the email id after every successful save.
                            getDataManager().setPromoCode(profileInfo.emailId);

                            getNavigator().showSaved();
                            // The event is built from the update type; onRewardClaimed compares
                            // ValueHolder values with each grid's pType.
                            EventBus.getDefault().post(new ValueHolder(request.profileUpdateType));
                        } else {
                            // A status other than 1 reports the failure and leaves the cached
                            // profile untouched.
                            getNavigator().showSaveFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setIsLoading(false);
                        getNavigator().showSaveFailed();
                    }
                }));
    }

    /**
     * Runs on the main thread for ValueHolder events. Grids whose pType equals the value get
     * claimed 1 when the event is enabled. Refreshing is enabled only if no grid ends at claimed 0
     * or 2: claimed values 1, 1, 2 disable it, and an empty list enables it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardClaimed(ValueHolder value) {
        try {
            boolean isEnabled = true;

            for (int index = 0; index < earnGrids.size(); index++) {
                EarnGrid grid = earnGrids.get(index);

                if (grid.pType == value.value) {
                    if (value.enabled)
                        grid.claimed = 1;

                    // Setting the item back makes the observable list notify listeners of the
                    // in-place change.
                    earnGrids.set(index, grid);
                }

                // Checked after the update, so a grid just marked 1 no longer blocks refreshing.
                if (grid.claimed == 2 || grid.claimed == 0) {
                    isEnabled = false;
                }
            }

            getNavigator().setRefreshing(isEnabled);
        } catch (Throwable e) {
        }
    }

    /**
     * Uploads on the I/O scheduler and handles the result on the main thread; a null request saves
     * only the image.
     */
    public final void uploadImage(final byte[] imgData, final EarnRewardGridRequest request) {
        Single.just(1)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer integer) throws Exception {
                        // Running inside map puts the user id read on the I/O scheduler too.
                        return getDataManager().getUserId();
                    }
                })
                .flatMap(new Function<String, SingleSource<ImageUploadResponse>>() {
                    @Override
                    public SingleSource<ImageUploadResponse> apply(String userId) {
                        // If building the parts throws, null is returned from flatMap. The chain
                        // then fails and onError reports the failure.
                        Single<ImageUploadResponse> upload = null;

                        try {
                            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), imgData);
                            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), userId);

                            // Sent as form part file named imagename, with the user id as a
                            // separate text body.
                            MultipartBody.Part file = MultipartBody.Part.createFormData("file", "imagename", reqFile);

                            upload = getDataManager().uploadImage(body, file);
                        } catch (Throwable e) {
                        }

                        return upload;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ImageUploadResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ImageUploadResponse uploadResponse) {
                        try {
                            // The image setting changes only on status 1 with a non-empty URL; a
                            // non-null request is then submitted whatever the status.
                            if (uploadResponse.status == 1 && !TextUtils.isEmpty(uploadResponse.imgUrl)) {
                                getDataManager().saveSetting(PrefKeys.userImg, uploadResponse.imgUrl);
                            }

                            if (request != null)
                                submitProfileUpdate(request, false);
                        } catch (Throwable e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in reading the id or uploading reports a failed save.
                        getNavigator().showSaveFailed();
                    }
                });
    }
}
