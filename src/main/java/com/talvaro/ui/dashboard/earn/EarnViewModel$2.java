package com.talvaro.ui.dashboard.earn;

import android.os.Build;
import android.os.PowerManager;

import com.talvaro.data.model.responses.EarnRewardGridResponse;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Iterator;

/**
 * Turns a grid response into gridList contents.
 */
final class EarnViewModel$2 implements Consumer<EarnRewardGridResponse> {
    private EarnViewModel model;

    EarnViewModel$2(EarnViewModel earnViewModel) {
        model = earnViewModel;
    }

    public final void accept(EarnRewardGridResponse earnRewardGridResponse) throws Exception {
        final EarnRewardGridResponse response = earnRewardGridResponse;
        try {
            model.setIsLoading(false);
            if (response.status == 1) {
                model.setShowError(false);
                // Cleared only on status 1, so a failed response keeps the grid already shown.
                model.gridList.clear();
                // Uses an explicit iterator so items can be removed while walking the list.
                Iterator iterator = response.profGrid.iterator();
                while (iterator.hasNext()) {
                    EarnRewardGridResponse.EarnGrid earnGrid = (EarnRewardGridResponse.EarnGrid) iterator.next();
                    // pType 9 items are always dropped below API 23, where
                    // isIgnoringBatteryOptimizations does not exist. From API 23, they are dropped
                    // only when the app already ignores battery optimizations and claimed is 2.
                    if (earnGrid.pType == 9) {
                        if (Build.VERSION.SDK_INT < 23) {
                            iterator.remove();
                        } else if (((PowerManager) model.context.getSystemService("power")).isIgnoringBatteryOptimizations(model.context.getPackageName()) && earnGrid.claimed == 2) {
                            iterator.remove();
                        }
                    }
                }
                // Sorting happens after filtering, and the list is added in one call.
                // Collections.sort is stable, so items with equal claimed values keep their server
                // order.
                Collections.sort(response.profGrid, new EarnViewModel$2$1(this));
                model.gridList.addAll(response.profGrid);
            } else {
                model.setShowError(true);
            }
        } catch (Throwable e) {
        }
    }
}
