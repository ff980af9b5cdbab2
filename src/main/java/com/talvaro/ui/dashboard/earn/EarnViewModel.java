package com.talvaro.ui.dashboard.earn;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.ui.UserRepository;
import app.ui.BaseViewModel;
import app.ui.EarnNavigator;
import app.ui.PrefKeys;
import app.ui.ValueHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the earn screen's bound state: the reward grid, nine screen text fields and the header
 * text.
 */
public class EarnViewModel extends BaseViewModel<EarnNavigator> {
    public ObservableList<EarnRewardGridResponse.EarnGrid> gridList = new ObservableArrayList<>();
    public ObservableField<String> screenText0 = new ObservableField<>();
    public ObservableField<String> screenText1 = new ObservableField<>();
    public ObservableField<String> screenText2 = new ObservableField<>();
    public ObservableField<String> screenText3 = new ObservableField<>();
    public ObservableField<String> screenText4 = new ObservableField<>();
    public ObservableField<String> screenText5 = new ObservableField<>();
    public ObservableField<String> screenText6 = new ObservableField<>();
    public ObservableField<String> screenText7 = new ObservableField<>();
    public ObservableField<String> screenText8 = new ObservableField<>();
    private int placementId = 1;
    public ObservableField<String> headerText = new ObservableField<>();

    Context context;

    public EarnViewModel(Context context) {
        this.context = context;
    }

    public final void loadRewardGrid() {
        // Reads the stored value under PrefKeys.refLink off the main thread and shows it as the
        // header. On failure the header keeps its previous value.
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
        // The loading flag is cleared again in both the success handler and the error consumer
        // below.
        setIsLoading(true);
        setShowError(false);
        EarnRewardGridRequest request = new EarnRewardGridRequest();
        request.reqName = "PROFILE";
        // reqType 1 fetches the grid. updateProfile sends reqType 2 to the same endpoint.
        request.reqType = 1;
        request.placementId = 1;
        getCompositeDisposable()
                .add(getDataManager()
                        .getEarnRewardGrid(request)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new EarnViewModel$2(this), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                setIsLoading(false);
                                setShowError(true);
                            }
                        }));
    }

    /**
     * Runs on the main thread because gridList is bound to the UI. Only the first item whose pType
     * equals the posted value is touched. When no item matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(ValueHolder valueHolder) {
        for (int i = 0; i < gridList.size(); i++) {
            EarnRewardGridResponse.EarnGrid earnGrid = gridList.get(i);
            if (earnGrid.pType == valueHolder.value) {
                if (valueHolder.enabled) {
                    // claimed is set only when the holder is enabled. A disabled holder still
                    // re-sets the item unchanged.
                    earnGrid.claimed = 1;
                }
                // The item is changed in place, so setting it at the same index is what notifies
                // list observers.
                gridList.set(i, earnGrid);
                break;
            }
        }
        for (EarnRewardGridResponse.EarnGrid earnGrid : gridList) {

        }
    }

    /**
     * Overwrites reqName, reqType and placementId on the caller's request. On status 1 it posts a
     * ValueHolder, which onProfileUpdated receives to update the grid.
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
}
