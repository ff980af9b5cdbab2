package com.talvaro.receivers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.UserRepository;

final class UserIdSource implements SingleOnSubscribe<String> {
    private InAppNotificationReceiver receiver;

    UserIdSource(InAppNotificationReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void subscribe(SingleEmitter<String> e) {
        try {
            String userId = UserRepository.getInstance().getUserId();
            if (userId != null) {
                e.onSuccess(userId);
            } else {
                e.onSuccess("");
            }
        } catch (Exception ex) {
            e.onError(ex);
        }
    }
}
