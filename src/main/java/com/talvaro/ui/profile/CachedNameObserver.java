/*
 * Writes the value read by CachedNameSource into the view model's name field; the subscribe and
 * error callbacks are empty, so a failed read leaves the name unchanged.
 */
package com.talvaro.ui.profile;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class CachedNameObserver implements SingleObserver<String> {
    private NameChangeObserver outer;

    CachedNameObserver(NameChangeObserver outer) {
        this.outer = outer;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String name) {
        outer.model.name.set(name);
    }

    @Override
    public void onError(Throwable e) {

    }
}
