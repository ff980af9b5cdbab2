/*
 * Loads the earn screen's reward grid and a header string, exposes them through data-binding
 * observables, and updates grid rows when a profile change is reported. loadRewardGrid reads the
 * stored refLink value on an IO thread into headerText, then sends a type 1 grid request whose
 * result RewardGridConsumer filters and sorts into gridList. updateProfile sends a type 2 request
 * on the same endpoint and, on status 1, posts a ValueHolder that onProfileUpdated receives on the
 * main thread to mark the matching row claimed. The nested UserIdFunction, ImageUploadFunction and
 * ImageUploadObserver fit a chain in which the user id is fetched, the image bytes are uploaded
 * with it, and a successful upload saves the URL and calls updateProfile.
 */
package com.talvaro.ui.dashboard.earn;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.ImageUploadResponse;
import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.ui.UserRepository;
import app.ui.BaseViewModel;
import app.ui.EarnNavigator;
import app.ui.PrefKeys;
import app.ui.ValueHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarnViewModel extends BaseViewModel<EarnNavigator> {
    /**
     * Rows bound to the grid; RewardGridConsumer replaces them all on each successful load, and
     * onProfileUpdated edits single rows in place.
     */
    public ObservableList<EarnRewardGridResponse.EarnGrid> gridList = new ObservableArrayList<>();
    /**
     * screenText0 to screenText8 are filled by position from the first nine ScreenContentResponse
     * entries in ScreenContentObserver.
     */
    public ObservableField<String> screenText0 = new ObservableField<>();
    public ObservableField<String> screenText1 = new ObservableField<>();
    public ObservableField<String> screenText2 = new ObservableField<>();
    public ObservableField<String> screenText3 = new ObservableField<>();
    public ObservableField<String> screenText4 = new ObservableField<>();
    public ObservableField<String> screenText5 = new ObservableField<>();
    public ObservableField<String> screenText6 = new ObservableField<>();
    public ObservableField<String> screenText7 = new ObservableField<>();
    public ObservableField<String> screenText8 = new ObservableField<>();
    /**
     * Placement sent with profile update requests; it starts at 1 and nothing in this class
     * changes it.
     */
    private int placementId = 1;
    public ObservableField<String> headerText = new ObservableField<>();

    /**
     * Needed by RewardGridConsumer to reach the PowerManager service and this app's package name.
     */
    Context context;

    public EarnViewModel(Context context) {
        this.context = context;
    }

    public final void loadRewardGrid() {
        // The header read runs on Schedulers.io and delivers to the main thread; on failure
        // headerText keeps its old value and nothing else reacts.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                try {
                    String headerT = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink);
                    emitter.onSuccess(headerT);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String headerT) {
                headerText.set(headerT);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        // The loading flag set here is cleared either by RewardGridConsumer or by the error
        // consumer below.
        setIsLoading(true);
        setShowError(false);
        EarnRewardGridRequest request = new EarnRewardGridRequest();
        request.reqName = "PROFILE";
        // Request type 1 fetches the grid; updateProfile reuses the same endpoint with type 2.
        request.reqType = 1;
        request.placementId = 1;
        getCompositeDisposable()
                .add(getDataManager()
                        .getEarnRewardGrid(request)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new RewardGridConsumer(this), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                setIsLoading(false);
                                setShowError(true);
                            }
                        }));
    }

    /**
     * Called on the main thread for every ValueHolder posted on the default bus, including those
     * from updateProfile here and from UpdateProfileViewModel, as long as this object is
     * registered with the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(ValueHolder valueHolder) {
        for (int i = 0; i < gridList.size(); i++) {
            EarnRewardGridResponse.EarnGrid earnGrid = gridList.get(i);
            // Only the first row whose pType equals the posted value is touched; claimed becomes 1
            // only when enabled is true, and set(i) stores the same object back so the observable
            // list still notifies bound views.
            if (earnGrid.pType == valueHolder.value) {
                if (valueHolder.enabled) {
                    earnGrid.claimed = 1;
                }
                gridList.set(i, earnGrid);
                break;
            }
        }
        for (EarnRewardGridResponse.EarnGrid earnGrid : gridList) {

        }
    }

    /**
     * Overwrites reqName, reqType and placementId on the caller's request, so only
     * profileUpdateType and the caller's own fields carry through.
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
                        .subscribe(result -> {
                                    EarnRewardGridResponse response = (EarnRewardGridResponse) result;
                                    setIsLoading(false);
                                    if (response.status == 1) {
                                        getNavigator();
                                        // The posted ValueHolder carries the update type and
                                        // reaches onProfileUpdated, which marks the matching grid
                                        // row claimed.
                                        EventBus.getDefault().post(new ValueHolder(request.profileUpdateType));
                                    } else {
                                        getNavigator();
                                    }
                                },
                                throwable -> {
                                    setIsLoading(false);
                                    getNavigator();
                                }));
    }

    /**
     * Copies server-provided screen texts into the nine screenText fields by list position.
     */
    public static final class ScreenContentObserver implements SingleObserver {
        private EarnViewModel model;

        public ScreenContentObserver(EarnViewModel dashboardViewModel) {
            model = dashboardViewModel;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onSuccess(Object object) {
            List<ScreenContentResponse> list = (List) object;
            try {
                // Entries 0 to 8 map to screenText0 to screenText8 and any extras are ignored; a
                // list shorter than nine changes nothing, and an exception from a null element
                // stops the copying with earlier fields already set.
                if (list != null && list.size() >= 9) {
                    model.screenText0.set((list.get(0)).screenText);
                    model.screenText1.set((list.get(1)).screenText);
                    model.screenText2.set((list.get(2)).screenText);
                    model.screenText3.set((list.get(3)).screenText);
                    model.screenText4.set((list.get(4)).screenText);
                    model.screenText5.set((list.get(5)).screenText);
                    model.screenText6.set((list.get(6)).screenText);
                    model.screenText7.set((list.get(7)).screenText);
                    model.screenText8.set((list.get(8)).screenText);
                }
            } catch (Throwable e) {
            }
        }

        @Override
        public final void onError(Throwable th) {
        }
    }

    /**
     * Turns a successful grid response into the contents of gridList, dropping some rows and
     * ordering the rest.
     */
    static final class RewardGridConsumer implements Consumer<EarnRewardGridResponse> {
        private EarnViewModel model;

        RewardGridConsumer(EarnViewModel earnViewModel) {
            model = earnViewModel;
        }

        public final void accept(EarnRewardGridResponse earnRewardGridResponse) throws Exception {
            final EarnRewardGridResponse response = earnRewardGridResponse;
            try {
                model.setIsLoading(false);
                if (response.status == 1) {
                    model.setShowError(false);
                    // The list is cleared before any filtering, so a response that throws midway
                    // leaves the grid empty rather than stale.
                    model.gridList.clear();
                    Iterator iterator = response.profGrid.iterator();
                    while (iterator.hasNext()) {
                        EarnRewardGridResponse.EarnGrid earnGrid = (EarnRewardGridResponse.EarnGrid) iterator.next();
                        // Rows of pType 9 are removed below SDK 23, where
                        // isIgnoringBatteryOptimizations is not available, or when the app is
                        // already exempt from battery optimization and claimed is 2; for example
                        // on SDK 26, exempt, claimed 2 is removed while claimed 1 stays.
                        if (earnGrid.pType == 9) {
                            if (Build.VERSION.SDK_INT < 23) {
                                iterator.remove();
                            } else if (((PowerManager) model.context.getSystemService("power")).isIgnoringBatteryOptimizations(model.context.getPackageName()) && earnGrid.claimed == 2) {
                                iterator.remove();
                            }
                        }
                    }
                    // Sorting happens after removal through the iterator, so only kept rows are
                    // ordered and added; for claimed values 0, 2, 1 the result is 2, 1, 0, and
                    // Collections.sort keeps server order among ties.
                    Collections.sort(response.profGrid, new ClaimedDescendingComparator(this));
                    model.gridList.addAll(response.profGrid);
                } else {
                    model.setShowError(true);
                }
            } catch (Throwable e) {
            }
        }

        /**
         * Orders grid rows by claimed from highest to lowest.
         */
        static final class ClaimedDescendingComparator implements Comparator {
            private RewardGridConsumer consumer;

            ClaimedDescendingComparator(RewardGridConsumer rewardGridConsumer) {
                consumer = rewardGridConsumer;
            }

            @Override
            public final int compare(Object o1, Object o2) {
                // Comparing o2 against o1 reverses natural order, and Integer.compareTo avoids the
                // overflow a subtraction could hit.
                return Integer.valueOf(((EarnRewardGridResponse.EarnGrid) o2).claimed).compareTo(Integer.valueOf(((EarnRewardGridResponse.EarnGrid) o1).claimed));
            }
        }
    }

    /**
     * Ignores its input and returns the stored user id from the data manager.
     */
    public static final class UserIdFunction implements Function {
        private EarnViewModel model;

        public UserIdFunction(EarnViewModel earnViewModel) {
            model = earnViewModel;
        }

        @Override
        public final Object apply(Object muserId) throws Exception {
            return model.getDataManager().getUserId();
        }
    }

    /**
     * Builds a multipart upload from the held image bytes and the incoming user id string.
     */
    public static final class ImageUploadFunction implements Function {
        private EarnViewModel model;
        private byte[] imageBytes;

        public ImageUploadFunction(EarnViewModel gameViewModel, byte[] bArr) {
            model = gameViewModel;
            imageBytes = bArr;
        }

        @Override
        public final Object apply(Object userId) throws Exception {
            String mUserId = (String) userId;
            // The image goes in form part "file" with filename "imagename", and the user id
            // travels as a separate text/plain body.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageBytes);
            RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), mUserId);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "imagename", requestFile);
            return model.getDataManager().uploadImage(userIdBody, body);
        }
    }

    public static final class ImageUploadObserver implements SingleObserver<ImageUploadResponse> {
        private EarnViewModel model;
        private EarnRewardGridRequest request;

        public ImageUploadObserver(EarnViewModel gameViewModel, EarnRewardGridRequest request) {
            model = gameViewModel;
            this.request = request;
        }

        public final void onSubscribe(Disposable disposable) {
        }

        /**
         * Only status 1 with a non-empty imgUrl saves the URL under userImg and then sends the
         * profile update; any other status or an error does nothing.
         */
        public final void onSuccess(ImageUploadResponse response) {
            if (response.status == 1 && !TextUtils.isEmpty(response.imgUrl)) {
                model.getDataManager().saveSetting(PrefKeys.userImg, response.imgUrl);
                model.updateProfile(request);
            }
        }

        public final void onError(Throwable e) {
        }
    }
}
