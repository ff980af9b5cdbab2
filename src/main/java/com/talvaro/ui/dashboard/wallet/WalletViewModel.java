/*
 * Exposes the wallets, five content labels and the account number as observable fields for data
 * binding. The action methods join a label with the account number and hand the text to the
 * navigator as a message, error or title. A WalletUpdateEvent from EventBus replaces both wallets
 * on the main thread.
 */
package com.talvaro.ui.dashboard.wallet;

import android.databinding.ObservableField;

import com.talvaro.data.model.responses.Wallet;

import app.ui.BaseViewModel;
import org.greenrobot.eventbus.Subscribe;
import app.ui.FlowCallbacks;
import app.ui.WalletUpdateEvent;

import org.greenrobot.eventbus.ThreadMode;

public class WalletViewModel extends BaseViewModel<FlowCallbacks> {

    public ObservableField<Wallet> mainWallet = new ObservableField<>();
    public ObservableField<Wallet> bonusWallet = new ObservableField<>();
    public ObservableField<String> firstLabel = new ObservableField<>();
    public ObservableField<String> secondLabel = new ObservableField<>();
    public ObservableField<String> thirdLabel = new ObservableField<>();
    public ObservableField<String> fourthLabel = new ObservableField<>();
    public ObservableField<String> fifthLabel = new ObservableField<>();
    public ObservableField<String> accountNumber = new ObservableField<>();

    /**
     * Example: secondLabel "Pay to " and accountNumber "123" give "Pay to 123"; if accountNumber
     * has not been set yet, Java string joining makes the text end in "null".
     */
    public final void openSecondAction() {
        try {
            getNavigator().showMessage(secondLabel.get() + accountNumber.get());

        } catch (Throwable e) {
        }
    }

    /**
     * Same joining as openSecondAction, but sent through the navigator's showError.
     */
    public final void openThirdAction() {
        try {
            getNavigator().showError(thirdLabel.get() +accountNumber.get());

        } catch (Throwable e) {
        }
    }

    /**
     * Same joining again, shown through the navigator's showTitle.
     */
    public final void openFifthAction() {
        try {
            getNavigator().showTitle(fifthLabel.get() +accountNumber.get());

        } catch (Throwable e) {
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the observable fields, and the
     * views bound to them, change on the UI thread.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onWalletEvent(WalletUpdateEvent event) {
        //when mainWallet gets updated, inform this screen too
        try {
            mainWallet.set(event.mainWallet);

        } catch (Throwable e) {
            //ignore
        }

        // Set in its own try, so bonusWallet is updated even if setting mainWallet threw.
        try {
            bonusWallet.set(event.bonusWallet);
        } catch (Throwable e) {
            //ignore
        }
    }


}
