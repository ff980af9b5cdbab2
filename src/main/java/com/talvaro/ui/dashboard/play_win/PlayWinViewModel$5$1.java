/*
 * Source for a Single that reads the value stored under the login key in the key-value table and
 * emits it; any exception from that lookup goes to onError instead. PlayWinViewModel$5 subscribes
 * it on the io scheduler.
 */
package com.talvaro.ui.dashboard.play_win;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.PrefKeys;

final class PlayWinViewModel$5$1 implements SingleOnSubscribe<String> {
    private PlayWinViewModel$5 parent;

    PlayWinViewModel$5$1(PlayWinViewModel$5 playWinViewModel$5) {
        this.parent = playWinViewModel$5;
    }

    @Override
    public final void subscribe(SingleEmitter<String> singleEmitter) {
        try {
            singleEmitter.onSuccess(this.parent.viewModel.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.LOGIN));
        } catch (Exception e) {
            singleEmitter.onError(e);
        }
    }
}
