/*
 * SingleObserver that does nothing: the subscription, the success value and any error are all
 * dropped, so subscribing with it only starts the Single.
 */
package app.ui;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class NoOpObserver implements SingleObserver<Object> {

    private UserRepository owner;

    public NoOpObserver(UserRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

}
