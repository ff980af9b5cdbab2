package app.ui;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * On success, hands a new WalletRefreshEvent to ru.ˊ().ˋ. Errors are ignored, and owner is never
 * used.
 */
public class EventPostObserver implements SingleObserver<Object> {

    private UserRepository owner;

    public EventPostObserver(UserRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object o) {
        EventBus.getDefault().post(new WalletRefreshEvent());
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
