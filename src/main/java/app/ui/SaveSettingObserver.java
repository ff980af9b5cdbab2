package app.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * End of a fire-and-forget settings write: a failed write is dropped.
 */
public final class SaveSettingObserver implements Observer<String> {
    private final SettingsStore store;

    public SaveSettingObserver(SettingsStore store) {
        this.store = store;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
