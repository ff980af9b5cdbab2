/*
 * Emits a launch counter read from the key-value store. The counter is incremented and saved only
 * while it is at most 1, so the stored value stops at 2.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class DashBoardViewModel$3 implements SingleOnSubscribe<Integer> {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$3(DashBoardViewModel o) {
        viewModel = o;
    }

    public final void subscribe(SingleEmitter<Integer> singleEmitter) {
        int count = 0;
        try {
            // A missing or non-numeric value leaves count at 0, so the first run stores and emits
            // 1.
            count = Integer.valueOf(viewModel.getDataManager().prefs.database.getDbKeyValueDao().getValue("launch_count"));
        } catch (Exception ig) {
        }
        if (count <= 1) {
            count++;
            try {
                viewModel.getDataManager().saveSetting("launch_count", String.valueOf(count));
            } catch (Exception ig) {
            }
        }
        singleEmitter.onSuccess(count);
    }
}
