/*
 * Turns the outcome of saving a user's KYC data into a page change on the ScreenNavigator and
 * clears the loading flag. KycSaveErrorConsumer ignores its value and always selects page 4.
 * KycSaveResultConsumer reads a SaveUserKycResponse and selects page 3 on status 1, or page 4 for
 * any other status. Both swallow any Throwable raised inside their try blocks.
 */
package com.talvaro.ui.transactions.kyc_verifications;

import com.talvaro.data.model.responses.SaveUserKycResponse;

import io.reactivex.functions.Consumer;

import app.ui.BaseViewModel;
import app.ui.ScreenNavigator;

public class KycVerificationsStatusViewModel extends BaseViewModel<ScreenNavigator> {


    public KycVerificationsStatusViewModel() {
        super();
    }

    public static final class KycSaveErrorConsumer implements Consumer {
       private KycVerificationsStatusViewModel viewModel;

       public KycSaveErrorConsumer(KycVerificationsStatusViewModel model) {
          this.viewModel = model;
       }

       @Override
       public final void accept(Object value) throws Exception {
          try {
             // Navigation runs before the loading flag clears, so if getNavigator() or
             // onPageSelected throws, the catch swallows it and loading stays on.
             this.viewModel.getNavigator().onPageSelected(4);
             this.viewModel.setIsLoading(false);
          } catch (Throwable ignored) {
          }

       }
    }

    public static final class KycSaveResultConsumer implements Consumer {
       private KycVerificationsStatusViewModel viewModel;

       public KycSaveResultConsumer(KycVerificationsStatusViewModel model) {
          this.viewModel = model;
       }

       @Override
       public final void accept(Object value) throws Exception {
          // The cast sits outside the try, so a value of another type throws ClassCastException
          // out of accept.
          SaveUserKycResponse response = (SaveUserKycResponse)value;

          try {
             // Loading clears before the null check, so a null response still ends loading but
             // leaves the page unchanged.
             this.viewModel.setIsLoading(false);
             if (response == null) {
                return;
             }

             // For example, status 1 selects page 3, while status 0 or any other value selects
             // page 4, the same page the error consumer uses.
             if (response.status == 1) {
                this.viewModel.getNavigator().onPageSelected(3);
             } else {
                this.viewModel.getNavigator().onPageSelected(4);
             }
          } catch (Throwable ignored) {
          }

       }
    }
}
