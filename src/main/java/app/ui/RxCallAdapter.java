package app.ui;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Turns a Call into the Single that a service method returns. Each subscription runs the request
 * again, on the scheduler given here.
 */
public final class RxCallAdapter {
    private final Scheduler scheduler;

    public RxCallAdapter(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    boolean handles(Class<?> returnType) {
        return returnType == Single.class;
    }

    <T> Single<T> adapt(final Call<T> call) {
        return Single.fromCallable(call::execute).subscribeOn(scheduler);
    }
}
