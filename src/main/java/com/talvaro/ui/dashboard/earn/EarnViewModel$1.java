package com.talvaro.ui.dashboard.earn;

import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Copies screen content into screenText0 to screenText8 by position: entry i goes to field i.
 */
public final class EarnViewModel$1 implements SingleObserver {
    private EarnViewModel model;

    public EarnViewModel$1(EarnViewModel dashboardViewModel) {
        model = dashboardViewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onSuccess(Object object) {
        List<ScreenContentResponse> list = (List) object;
        try {
            // A null list or fewer than nine entries leaves every field unchanged. An exception
            // partway through, such as a null entry, leaves the fields already set in place.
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
