package com.talvaro.ui.blocked_user;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class BlockedUserViewModel$2 implements SingleObserver {
    private BlockedUserViewModel model;

    public BlockedUserViewModel$2(BlockedUserViewModel model) {
        super();
        this.model = model;
    }

    @Override
    public final void onSuccess(Object value) {
        // Casts the emitted value to String and publishes it through userName, which notifies
        // bound views.
        String text = (String)value;
        this.model.userName.set(text);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
