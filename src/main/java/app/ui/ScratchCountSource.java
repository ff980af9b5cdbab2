/*
 * Emits the current user id as the Single's value, parsed from UserRepository's string with
 * Integer.parseInt; a null or non-numeric id is delivered through onError instead.
 */
package app.ui;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ScratchCountSource implements SingleOnSubscribe<Integer> {

    private ScratchCardActivity activity;

    ScratchCountSource(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(SingleEmitter<Integer> emitter) {
        try {
            int userId = Integer.parseInt(UserRepository.getInstance().getUserId());

            emitter.onSuccess(userId);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
