/*
 * Loads one kind of user transaction and exposes the result through data-binding observables. The
 * constructor fixes the request type and picks the empty-state text. loadTransactions resets the
 * loading, error and empty flags, fetches on the io scheduler and applies the response on the ui
 * scheduler, refilling the shared transactions list.
 */
package com.talvaro.ui.dashboard.wallet.transaction;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.talvaro.data.model.requests.UserTransactionsRequest;
import com.talvaro.data.model.responses.TransactionsResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.ui.BaseViewModel;
import app.ui.SchedulerProvider;
import app.ui.UserRepository;

public class TransactionViewModel extends BaseViewModel<Object> {
    /**
     * Sent as the request's reqType on every load; it is set once in the constructor.
     */
    private final int transactionType;
    public final ObservableList<TransactionsResponse.Transactions> transactions = new ObservableArrayList<>();
    public final ObservableField<String> emptyMessage;
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    public TransactionViewModel(int transactionType) {
        this.transactionType = transactionType;
        // Type 2 gets the coin wording, and any other value, such as 1, falls back to the cash
        // wording.
        if (transactionType == 2)
            this.emptyMessage = new ObservableField<>("Your coin transactions will be shown here");
        else
            this.emptyMessage = new ObservableField<>("Your cash transactions will be shown here");
    }

    public final void loadTransactions() {
        setIsLoading(true);
        setShowError(false);
        // Cleared up front so that a previous empty result does not show while the new request
        // runs.
        isEmpty.set(false);
        UserTransactionsRequest request = new UserTransactionsRequest();
        request.reqType = transactionType;
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        getDataManager();
        Single<TransactionsResponse> transactionsSingle = UserRepository.getTransactions(request);
        getSchedulerProvider();
        transactionsSingle = transactionsSingle.subscribeOn(SchedulerProvider.io());
        getSchedulerProvider();
        // The subscription joins the composite so it is disposed with the view model, and a second
        // call starts another request without cancelling the earlier one.
        compositeDisposable.add(transactionsSingle
                .observeOn(SchedulerProvider.ui())
                .subscribe(response -> {
                    try {
                        setIsLoading(false);
                        setShowError(false);
                        // The list is emptied before the status check, so a response whose status
                        // is not 1 leaves an empty list alongside the error flag.
                        transactions.clear();
                        if (response != null && response.status == 1) {
                            if (response.offers != null && response.offers.size() > 0)
                                transactions.addAll(response.offers);
                            else
                                isEmpty.set(true);
                        } else {
                            setShowError(true);
                        }
                    } catch (Throwable e) {
                    }
                }, throwable -> {
                    // A failed request only ends loading and raises the error, so the list keeps
                    // what the last successful response put in it.
                    setIsLoading(false);
                    setShowError(true);
                }));
    }

}
