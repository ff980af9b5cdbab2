/*
 * Receives the parsed user id from BonusWheelActivity's Single on the main thread. It starts the
 * redeem request for the activity's card inside the view model's disposable set and schedules the
 * activity to finish 3500 ms later. onSubscribe and onError do nothing.
 */
package app.ui;

import android.os.Handler;

import com.talvaro.data.model.responses.RedeemScratchResponse;
import com.talvaro.ui.daily_reward.BonusWheelViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

final class BonusWheelObserver implements SingleObserver {
    final BonusWheelActivity activity;

    BonusWheelObserver(BonusWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(Object o) {
        // The raw SingleObserver type delivers Object, so this cast expects the Integer that the
        // activity's Single emits.
        int userId = (Integer) o;
        BonusWheelViewModel viewModel = this.activity.viewModel;
        int cardId = this.activity.cardId;

        // Redeem the scratch card for the current user
        CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
        viewModel.getDataManager();
        Single<RedeemScratchResponse> redeemRequest = UserRepository.redeemScratchCard(userId, cardId);
        viewModel.getSchedulerProvider();
        Single<RedeemScratchResponse> scheduledRequest = redeemRequest.subscribeOn(SchedulerProvider.io());
        viewModel.getSchedulerProvider();
        // Adding the subscription to the view model's CompositeDisposable lets clearing that
        // container cancel the request. Results reach RedeemResultConsumer or RedeemErrorConsumer
        // on the ui scheduler.
        compositeDisposable.add(scheduledRequest.observeOn(SchedulerProvider.ui())
                .subscribe(new BonusWheelViewModel.RedeemResultConsumer(viewModel), new BonusWheelViewModel.RedeemErrorConsumer(viewModel)));

        // new Handler() binds to the current thread's looper, which is the main thread here. The
        // finish runs after 3500 ms whether or not the redeem call has returned.
        Handler handler = new Handler();
        BonusWheelFinisher runnable = new BonusWheelFinisher(this);
        handler.postDelayed(runnable, 3500L);
    }
}
