/*
 * CompletableObserver for the token-handling Completable started by DashBoardViewModel$4. All
 * three callbacks are empty, so completion and errors are both ignored.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

final class DashBoardViewModel$4$3 implements CompletableObserver {
    private DashBoardViewModel$4 parent;

    DashBoardViewModel$4$3(DashBoardViewModel$4 o) {
        parent = o;
    }

    public final void onSubscribe(Disposable disposable) {
    }

    public final void onComplete() {
    }

    public final void onError(Throwable th) {
    }
}
