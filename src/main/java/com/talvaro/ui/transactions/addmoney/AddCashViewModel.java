/*
 * Drives the add-money screen: it loads the offer list, creates a payment order for a chosen
 * amount, and tracks a payment by order id. Each request runs on the io scheduler, delivers on the
 * ui scheduler, is added to the composite disposable, and reports to the PaymentNavigator.
 * loadOffers and createPaymentOrder use the inherited loading flag, and loadOffers also fills the
 * bound offers list. trackPayment uses its own loading LiveData instead. Exceptions inside the
 * handlers are caught and ignored.
 */
package com.talvaro.ui.transactions.addmoney;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvaro.data.model.requests.PaymentOrderRequest;
import com.talvaro.data.model.responses.AddMoneyOfferResponse;
import com.talvaro.data.model.responses.PaymentOrderResponse;
import com.talvaro.data.model.responses.TrackPaymentResponse;

import io.reactivex.functions.Consumer;

import app.ui.PaymentNavigator;
import app.ui.GameApp;
import app.ui.BaseViewModel;

public class AddCashViewModel extends BaseViewModel<PaymentNavigator> {
    public final ObservableList<AddMoneyOfferResponse.Offer> offers = new ObservableArrayList();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Main-looper handler used because LiveData.setValue is only allowed on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public final void loadOffers() {
        try {
            // Clearing here hides stale offers while loading. The list is cleared again on success
            // before new items are added, so repeated loads do not stack duplicates.
            this.offers.clear();
            setIsLoading(true);
            setShowError(false);
            getCompositeDisposable().add(getDataManager().getAddMoneyOffers().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    AddMoneyOfferResponse addMoneyOfferResponse = (AddMoneyOfferResponse) obj;
                    try {
                        setIsLoading(false);
                        setShowError(false);
                        offers.clear();
                        if (addMoneyOfferResponse != null && addMoneyOfferResponse.status == 1) {
                            // The response may ask for a state popup or an error message first
                            if (!TextUtils.isEmpty(addMoneyOfferResponse.popup) && addMoneyOfferResponse.popup.equalsIgnoreCase("state")) {
                                getNavigator().showEmpty();
                            } else if (!TextUtils.isEmpty(addMoneyOfferResponse.popup) && addMoneyOfferResponse.popup.equalsIgnoreCase("error")) {
                                getNavigator().showMessage(addMoneyOfferResponse.stateName);
                            } else {
                                getNavigator();
                            }
                            // Both offers and addMoney must be present. The amounts go to the
                            // navigator and the offers go into the bound list; otherwise the error
                            // flag is set.
                            if (addMoneyOfferResponse.offers != null && addMoneyOfferResponse.addMoney != null) {
                                getNavigator().showAmounts(addMoneyOfferResponse.addMoney);
                                offers.addAll(addMoneyOfferResponse.offers);
                            } else {
                                setShowError(true);
                            }
                        } else {
                            setShowError(true);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    // A failed request only sets the flags and shows no message.
                    setIsLoading(false);
                    setShowError(true);
                }
            }));
        } catch (Throwable ignored) {
        }
    }

    /**
     * The request constructor takes offerId before amount, which is the reverse of this method's
     * parameter order.
     */
    public final void createPaymentOrder(int amount, int offerId, String code) {
        try {
            setIsLoading(true);
            getCompositeDisposable().add(getDataManager().createPaymentOrder(new PaymentOrderRequest(offerId, amount, code)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    PaymentOrderResponse paymentOrderResponse = (PaymentOrderResponse) obj;
                    try {
                        setIsLoading(false);
                        // All three checks must pass: a response exists, its status is 1, and
                        // paymentOrder is non-null. Anything else shows the generic toast instead
                        // of opening the order.
                        if (paymentOrderResponse != null && paymentOrderResponse.status == 1 && paymentOrderResponse.paymentOrder != null) {
                            getNavigator().openPaymentOrder(paymentOrderResponse.paymentOrder);
                        } else {
                            try {
                                Toast.makeText(GameApp.getInstance(), "Sorry, there seems to be some error. Please try again after some time", 1).show();
                            } catch (Throwable ignored) {
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    // A request error only clears loading and shows no toast, unlike a rejected
                    // response.
                    setIsLoading(false);
                }
            }));
        } catch (Throwable ignored) {
        }
    }

    public final void trackPayment(String orderId) {
        try {
            // Posting makes the setValue call legal from any thread, but it runs later, after the
            // request below has been subscribed.
            this.handler.post(new Runnable() {
                public final void run() {
                    loading.setValue(Boolean.valueOf(true));
                }
            });
            getCompositeDisposable().add(getDataManager().trackPayment(orderId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    TrackPaymentResponse trackPaymentResponse = (TrackPaymentResponse) obj;
                    try {
                        // Loading is cleared before the status check, so both outcomes below end
                        // it.
                        loading.setValue(Boolean.valueOf(false));
                        if (trackPaymentResponse == null || trackPaymentResponse.status != 1) {
                            // Report a failed lookup with payment status 4
                            TrackPaymentResponse failedResponse = new TrackPaymentResponse();
                            failedResponse.paymentStatus = 4;
                            getNavigator().showTrackingStatus(failedResponse);
                            return;
                        }
                        getNavigator().showTrackingStatus(trackPaymentResponse);
                    } catch (Throwable ignored) {
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    // An error clears loading and reports a failed lookup like a failed response.
                    loading.setValue(Boolean.valueOf(false));
                    try {
                        TrackPaymentResponse failedResponse = new TrackPaymentResponse();
                        failedResponse.paymentStatus = 4;
                        getNavigator().showTrackingStatus(failedResponse);
                    } catch (Throwable ignored) {
                    }
                }
            }));
        } catch (Throwable ignored) {
        }
    }
}
