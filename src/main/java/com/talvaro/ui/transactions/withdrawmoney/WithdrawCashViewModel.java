/*
 * Backs a transfer form whose observable fields are filled from the local wallet and key-value
 * store and from transfer-info responses. loadDisplayData reads the wallet and two stored values
 * on the io scheduler. submitTransfer calls transferAmount and maps the TransferAmountResponse,
 * delivered on the ui scheduler, to one RewardActions navigator call. Of the nested Consumers,
 * TransferInfoConsumer refills the limits and block packages and may open a popup flow.
 * TransferInfoReloadConsumer refreshes only the state and limits. The two error consumers only
 * clear the loading flag.
 */
package com.talvaro.ui.transactions.withdrawmoney;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.data.model.responses.TransferAmountResponse;
import com.talvaro.data.model.responses.TransferInfoResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import app.ui.BaseViewModel;
import app.ui.EmptyHolder2;
import app.ui.GameApp;
import org.greenrobot.eventbus.EventBus;
import app.ui.PrefKeys;
import app.ui.RewardActions;

public class WithdrawCashViewModel extends BaseViewModel<RewardActions> {

    public int infoIconRes = R.drawable.info_question;
    public ObservableInt gameEarned = new ObservableInt();
    /**
     * Set by loadDisplayData from the stored PrefKeys.userMobileNo value; it starts as an empty
     * string, so it is non-null before that load runs.
     */
    public ObservableField<String> primaryLabel = new ObservableField<>("");
    /**
     * Set by loadDisplayData from the stored PrefKeys.userUpiId value.
     */
    public ObservableField<String> secondaryLabel = new ObservableField<>("");
    public ObservableInt selectedIndex = new ObservableInt();
    /**
     * Set only by TransferInfoReloadConsumer from response.state; TransferInfoConsumer writes the
     * same response field to stateCode instead.
     */
    public ObservableField<String> stateName = new ObservableField<>();
    /**
     * Plain list, not observable. Both transfer-info consumers clear it and add the response's
     * withDrawLimits, so a change does not notify bindings on its own; each consumer makes a
     * navigator call afterward.
     */
    public ArrayList<TransferInfoResponse.Limits> withdrawLimits = new ArrayList<>();
    public ObservableField<String> popupType = new ObservableField<>();
    public ObservableField<String> stateCode = new ObservableField<>();
    /**
     * minLimit and maxLimit hold null until a status-1 transfer-info response sets them.
     */
    public ObservableField<Integer> minLimit = new ObservableField<>();
    public ObservableField<Integer> maxLimit = new ObservableField<>();
    /**
     * TransferInfoConsumer compares this value with "N" to decide whether to leave the screen.
     */
    public ObservableField<String> transferAllowed = new ObservableField<>();
    /**
     * Shows the sad-face panel in place of the transfer form; nothing sets it, so the form shows.
     */
    public ObservableBoolean transferEnabled = new ObservableBoolean();
    /**
     * Only TransferInfoConsumer clears and refills this list; the reload consumer leaves it alone.
     */
    public ArrayList<BlockPackage> blockPackages = new ArrayList<>();

    public WithdrawCashViewModel() {
        super();
    }

    /**
     * Reads three values off the ui thread into the observable fields. Each read has its own try,
     * so one failing read, for example when getWallet() returns null, leaves the other fields to
     * be set normally. The emitter's onComplete is never called, so the subscription added to the
     * composite disposable stays open until that disposable is cleared.
     */
    public final void loadDisplayData() {
        try {
            WithdrawCashViewModel viewModel = this;
            getCompositeDisposable().add(Completable.create(new CompletableOnSubscribe() {
                @Override
                public final void subscribe(CompletableEmitter completableEmitter) {
                    try {
                        try {
                            viewModel.gameEarned.set(viewModel.getDataManager().getWallet().gameEarned);
                        } catch (Throwable ignored) {
                        }

                        try {
                            viewModel.primaryLabel.set(viewModel.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userMobileNo));
                        } catch (Throwable ignored) {
                        }
                        try{
                            viewModel.secondaryLabel.set(viewModel.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userUpiId));
                        }
                        catch (Throwable ignored) {}
                    } catch (Throwable ignored) {
                    }

                }
            }).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe());

        } catch (Throwable ignored) { }
    }


    /**
     * Shows loading and sends the transfer with a final argument fixed at 0. The Disposable passed
     * to onSubscribe is not kept, so unlike loadDisplayData this request is not added to the
     * composite disposable.
     */
    public final void submitTransfer(int userId, String userName, String userMobile, String upiId, String amount, String emailId, ArrayList<BlockPackage> packages){
        try {
            setIsLoading(true);
            getDataManager()
                    .transferAmount(userId, userName, userMobile, upiId, amount, emailId, packages,0)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new SingleObserver<TransferAmountResponse>() {
                        @Override
                        public final void onSubscribe(Disposable disposable) { }

                        @Override
                        public final void onSuccess(TransferAmountResponse obj) {
                            try {
                                setIsLoading(false);
                                // Any non-1 status runs the branches below in order. A null obj
                                // passes this test but then throws at obj.reason; that throw is
                                // swallowed after loading has cleared and before the EventBus
                                // post.
                                if (obj == null || obj.status != 1) {
                                    // A reason of "state" in any case takes precedence over any
                                    // error text and opens the state picker.
                                    if (obj.reason != null && !TextUtils.isEmpty(obj.reason) && obj.reason.equalsIgnoreCase("state")) {
                                        getNavigator().openStatePicker();
                                    }
                                    else
                                    if (obj.errorCode != null && !obj.errorCode.equalsIgnoreCase("410") && !obj.errorCode.equalsIgnoreCase("403") && !obj.errorCode.equalsIgnoreCase("401") && !TextUtils.isEmpty(obj.errorDesc))
                                        getNavigator().showMessage(obj.errorDesc);
                                    else
                                    if (obj.errorCode == null && !TextUtils.isEmpty(obj.errorDesc)) {
                                        // Reached only when errorCode is null. With a non-null
                                        // code, errorDesc is shown only if the code is not 410,
                                        // 403 or 401, so code "401" with a description falls to
                                        // the last branch and shows nothing.
                                        getNavigator().showMessage(obj.errorDesc);
                                    }
                                    else {
                                        // The navigator is fetched but no method is called on it,
                                        // so this case only clears loading and posts the event.
                                        getNavigator();
                                    }
                                }
                                else {
                                    // Status 1 passes the transaction id to openTransferStatus.
                                    getNavigator().openTransferStatus(obj.transId);
                                }
                                // Posted for each non-null response whichever branch ran, failures
                                // included, unless a navigator call threw first.
                                EventBus.getDefault().post(new EmptyHolder2());
                            } catch (Throwable ignored) {
                            }
                        }

                        @Override
                        public final void onError(Throwable throwable) {
                            try {
                                // A failed request only clears the loading flag; the
                                // getNavigator() result is not used, so nothing is shown.
                                setIsLoading(false);
                                getNavigator();
                            } catch (Throwable ignored) {
                            }
                        }
                    });
        }
        catch (Throwable ignored) { }
    }

    /**
     * Only clears the loading flag; there is no try, so anything setIsLoading throws propagates
     * from accept.
     */
    public static final class TransferInfoReloadErrorConsumer implements Consumer {
        private WithdrawCashViewModel viewModel;

        public TransferInfoReloadErrorConsumer(WithdrawCashViewModel model) {
            this.viewModel = model;
        }

        @Override
        public final void accept(Object value) throws Exception {
            this.viewModel.setIsLoading(false);
        }
    }

    public static final class TransferInfoConsumer implements Consumer {
        private WithdrawCashViewModel viewModel;

        public TransferInfoConsumer(WithdrawCashViewModel model) {
            this.viewModel = model;
        }

        @Override
        public final void accept(Object value) throws Exception {

            // Nothing in this method is inside a try. A wrong type, a null response, or a null
            // list passed to addAll throws out of accept. A null response throws only after
            // loading has cleared and both lists are emptied.
            TransferInfoResponse response = (TransferInfoResponse) value;

            this.viewModel.setIsLoading(false);
            // Both lists are emptied before the status check, so a non-1 status leaves them empty
            // while the other fields keep their previous values.
            this.viewModel.withdrawLimits.clear();
            this.viewModel.blockPackages.clear();

            if (response.status == 1) {
                this.viewModel.popupType.set(response.popup);
                this.viewModel.stateCode.set(response.state);
                this.viewModel.minLimit.set(response.minLimit);
                this.viewModel.maxLimit.set(response.maxLimit);
                this.viewModel.transferAllowed.set(response.transferAllowed);
                this.viewModel.withdrawLimits.addAll(response.withDrawLimits);
                this.viewModel.blockPackages.addAll(response.blockPackages);
                // prefillAmount runs with the new limits already in place, before any popup flow
                // opens.
                this.viewModel.getNavigator().prefillAmount();
                    // A non-empty popup wins. "kyc", "otp" and "blocked" (any case) map to openKyc,
                    // openOtpReverification and openBlockedUser; other values do nothing.
                    if (!TextUtils.isEmpty(response.popup)) {
                        if (response.popup.equalsIgnoreCase("kyc")) {
                            this.viewModel.getNavigator().openKyc();
                        } else if (response.popup.equalsIgnoreCase("otp")) {
                            this.viewModel.getNavigator().openOtpReverification();
                        } else if (response.popup.equalsIgnoreCase("blocked")) {
                            this.viewModel.getNavigator().openBlockedUser();
                        }
                    } else if (response.transferAllowed.equalsIgnoreCase("N")) {
                        // Reached only with an empty popup and transferAllowed equal to "N" in any
                        // case. A null transferAllowed throws at the check above and escapes
                        // accept. Only the toast is guarded, so goBack still runs if showing it
                        // fails.
                        try {
                            Toast.makeText(GameApp.getInstance(), "Something went wrong!", Toast.LENGTH_LONG).show();
                        }  catch (Throwable e){}
                        this.viewModel.getNavigator().goBack();
                    }
            }

        }
    }

    /**
     * On status 1 it updates stateName, the limits and withdrawLimits, then calls
     * showTransferInfo, leaving popupType, stateCode, transferAllowed and blockPackages untouched.
     * Everything but the cast is inside a try, so a null response or list is swallowed after
     * loading clears.
     */
    public static final class TransferInfoReloadConsumer implements Consumer {
        private WithdrawCashViewModel viewModel;

        public TransferInfoReloadConsumer(WithdrawCashViewModel model) {
            this.viewModel = model;
        }

        @Override
        public final void accept(Object value) throws Exception {

            TransferInfoResponse response = (TransferInfoResponse) value;

            try {
                this.viewModel.setIsLoading(false);
                // Only withdrawLimits is cleared, before the status check, so a non-1 status
                // leaves it empty.
                this.viewModel.withdrawLimits.clear();

                if (response.status == 1) {
                    this.viewModel.stateName.set(response.state);
                    this.viewModel.minLimit.set(response.minLimit);
                    this.viewModel.maxLimit.set(response.maxLimit);
                    this.viewModel.withdrawLimits.addAll(response.withDrawLimits);
                    this.viewModel.getNavigator().showTransferInfo();
                }

            } catch (Throwable ignored) {
            }

        }
    }

    /**
     * Behaves the same as TransferInfoReloadErrorConsumer: it clears loading without a try, so a
     * throw from setIsLoading leaves accept.
     */
    public static final class TransferInfoErrorConsumer implements Consumer {
        private WithdrawCashViewModel viewModel;

        public TransferInfoErrorConsumer(WithdrawCashViewModel model) {
            this.viewModel = model;
        }

        @Override
        public final void accept(Object value) throws Exception {
            this.viewModel.setIsLoading(false);
        }
    }
}
