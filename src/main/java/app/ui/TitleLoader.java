package app.ui;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class TitleLoader implements SingleOnSubscribe<String> {
    private WinnerActivity activity;

    TitleLoader(WinnerActivity winnerActivity) {
        activity = winnerActivity;
    }

    @Override
    public final void subscribe(SingleEmitter<String> singleEmitter) {
        try {
            UserPreferences preferences = UserRepository.getInstance().preferences;
            String key = UserKeys.MOBILE_NUMBER;
            singleEmitter.onSuccess(preferences.store.get().getString(key));
        } catch (Exception e) {
            singleEmitter.onError(e);
        }
    }
}
