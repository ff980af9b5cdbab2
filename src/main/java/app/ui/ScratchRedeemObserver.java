/*
 * Receives the user id on the main thread and starts redeeming the activity's cardId.
 * UserRepository.redeemScratchCard runs on the io scheduler, and its result and error go to
 * DailyRewardViewModel's consumers on the ui scheduler. The subscription joins the view model's
 * composite disposable. Separately, FinishActivityTask is posted for 1500 ms later, so the screen
 * closes whether or not the request has answered. Errors from the user-id Single are ignored, and
 * then neither step happens.
 */
package app.ui;

import android.os.Handler;

import com.talvaro.data.model.responses.RedeemScratchResponse;
import com.talvaro.ui.daily_reward.DailyRewardViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

final class ScratchRedeemObserver implements SingleObserver<Integer> {

    final ScratchCardActivity activity;

    ScratchRedeemObserver(final ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Integer o) {
        DailyRewardViewModel model = activity.viewModel;
        int userId = o;
        int cardId = activity.cardId;
        CompositeDisposable compositeDisposable = model.getCompositeDisposable();
        model.getDataManager();
        Single<RedeemScratchResponse> redeemSingle = UserRepository.redeemScratchCard(userId, cardId);
        model.getSchedulerProvider();
        Single<RedeemScratchResponse> scheduledSingle = redeemSingle.subscribeOn(SchedulerProvider.io());
        model.getSchedulerProvider();
        compositeDisposable.add(scheduledSingle.observeOn(SchedulerProvider.ui())
                .subscribe(new DailyRewardViewModel.RedeemResultConsumer(model), new DailyRewardViewModel.RedeemErrorConsumer(model)));
        Handler handler = new Handler();
        handler.postDelayed(new FinishActivityTask(this), 1500);
    }

    @Override
    public void onError(Throwable e) {
    }
}
