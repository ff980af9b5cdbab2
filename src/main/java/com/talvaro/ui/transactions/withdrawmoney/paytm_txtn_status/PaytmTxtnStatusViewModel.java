/*
 * Looks up a UPI id and submits a money transfer, sending each outcome to the navigator.
 * fetchUpiDetails clears the bound fields and calls checkUpi on the io scheduler, with results
 * handled on the main thread. A status of 1 fills upi, upiName and upiId and shows success; other
 * results are reported through onStatusChanged. submitTransfer shows loading, calls
 * transferAmount, and then either records the returned transId and stores the trimmed UPI id,
 * opens the state screen, or shows an error dialog. The retried flag is state shared by every
 * lookup made through one instance.
 */
package com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.data.model.responses.TransferAmountResponse;
import com.talvaro.data.model.responses.UpiCheckResponse;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.ui.BaseViewModel;
import app.ui.EmptyMarker;
import app.ui.PaytmTxtnStatusNavigator;
import app.ui.PrefKeys;
import app.ui.SettingsStore;
import app.ui.SaveSettingObserver;
import app.ui.SaveSettingTask;
import org.greenrobot.eventbus.EventBus;

public class PaytmTxtnStatusViewModel extends BaseViewModel<PaytmTxtnStatusNavigator> {

    /**
     * Holds the whole lookup record, while upiName and upiId below are bound copies of its two
     * fields; all three are set together only on a status-1 lookup.
     */
    public ObservableField<UpiCheckResponse.Upi> upi = new ObservableField<>();
    public ObservableField<String> upiName = new ObservableField<>();
    public ObservableField<String> upiId = new ObservableField<>();
    /**
     * Set to true on the first failed lookup, and nothing in this class resets it, so each later
     * failure from this instance reports 2.
     */
    public boolean retried = false;

    public final void fetchUpiDetails(final String upiId) {
        try {
            // Clearing first means bound views show blank while the request is pending, and stay
            // blank if it fails, because only the success branch refills them.
            upiName.set("");
            this.upiId.set("");
            // The subscription goes into the shared composite disposable so it is disposed along
            // with the view model's other work.
            getCompositeDisposable().add(getDataManager().checkUpi(upiId)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().mainThread())
                    .subscribe(new Consumer<UpiCheckResponse>() {
                                   @Override
                                   public void accept(UpiCheckResponse response) throws Exception {
                                       if (response.status == 1) {
                                           upi.set(response.upi);
                                           upiName.set(upi.get().upiName);
                                           // The outer-class qualifier is required because inside
                                           // this anonymous class the bare name upiId resolves to
                                           // the method's String parameter, not this field.
                                           PaytmTxtnStatusViewModel.this.upiId.set(upi.get().upiId);
                                           getNavigator().showSuccess(upi.get().upiId, upi.get().upiName);
                                       } else {
                                           // First failure reports status 5, later ones status 2
                                           if (retried) {
                                               getNavigator().onStatusChanged(2);
                                           } else {
                                               getNavigator().onStatusChanged(5);
                                               retried = true;
                                           }
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    try {
                                        // A request error always reports 2, whatever retried
                                        // holds, and it does not set retried; the inner catch
                                        // drops any failure from the navigator.
                                        getNavigator().onStatusChanged(2);
                                    } catch (Throwable tw) {

                                    }
                                }
                            }));
        } catch (Throwable throwable) {
            // A failure while building the chain, such as a null argument thrown synchronously, is
            // reported as 2 as well.
            getNavigator().onStatusChanged(2);
        }
    }

    public final void submitTransfer(int amount, String reqId, String payeeName, String payeeMobile, String payeeEmail, final String upiId, ArrayList<BlockPackage> blocks) {
        try {
            // Loading is switched off again on both onSuccess and onError.
            setIsLoading(true);
            getDataManager().transferAmount(amount, reqId, payeeName, payeeMobile, payeeEmail, upiId, blocks, 0)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().mainThread())
                    .subscribe(new SingleObserver<TransferAmountResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(TransferAmountResponse transferAmountResponse) {
                            try {
                                setIsLoading(false);
                                if (transferAmountResponse != null && transferAmountResponse.status == 1) {
                                    // The server's transId is passed to the navigator as the
                                    // request id.
                                    getNavigator().setRequestId(transferAmountResponse.transId);
                                    SettingsStore prefs = getDataManager().prefs;
                                    // Store the used UPI id in the background
                                    Observable.create(new SaveSettingTask(prefs, PrefKeys.UPI_ID, upiId.trim()))
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new SaveSettingObserver(prefs));
                                } else if (transferAmountResponse.reason != null && !TextUtils.isEmpty(transferAmountResponse.reason) && transferAmountResponse.reason.equalsIgnoreCase("state")) {
                                    getNavigator().launchStateActivity();
                                } else if (transferAmountResponse.errorCode != null && !transferAmountResponse.errorCode.equalsIgnoreCase("410") && !transferAmountResponse.errorCode.equalsIgnoreCase("403") && !transferAmountResponse.errorCode.equalsIgnoreCase("401") && !TextUtils.isEmpty(transferAmountResponse.errorDesc)) {
                                    getNavigator().showErrorDialog(transferAmountResponse.errorDesc);
                                } else if (transferAmountResponse.errorCode == null && !TextUtils.isEmpty(transferAmountResponse.errorDesc)) {
                                    getNavigator().showErrorDialog(transferAmountResponse.errorDesc);
                                } else {
                                    getNavigator();
                                }

                                // The marker is posted after every branch that finishes without
                                // throwing, successful or not.
                                EventBus.getDefault().post(new EmptyMarker());
                            } catch (Throwable th) {
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only hide the loading state; no dialog is shown on this path.
                            setIsLoading(false);
                            getNavigator();
                        }
                    });
        } catch (Throwable t) {
        }
    }
}
