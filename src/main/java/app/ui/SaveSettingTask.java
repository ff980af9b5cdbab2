package app.ui;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Writes one setting into the store and emits the saved value.
 */
public final class SaveSettingTask implements ObservableOnSubscribe<String> {
    private final SettingsStore store;
    private final String key;
    private final String value;

    public SaveSettingTask(SettingsStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        store.database.getDbKeyValueDao().insert(new KeyValueEntity(key, value));
        emitter.onNext(value == null ? "" : value);
        emitter.onComplete();
    }
}
