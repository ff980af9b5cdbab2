package com.talvaro.ui.login;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits the temp id the server gave this install (empty when none is stored yet).
 */
public final class StoredTempIdSource implements SingleOnSubscribe<String> {
    private final LoginViewModel viewModel;

    public StoredTempIdSource(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        String tempId = viewModel.getDataManager().getTempId();
        emitter.onSuccess(tempId == null ? "" : tempId);
    }
}
