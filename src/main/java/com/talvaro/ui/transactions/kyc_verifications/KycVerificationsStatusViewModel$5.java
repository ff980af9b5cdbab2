package com.talvaro.ui.transactions.kyc_verifications;

import com.talvaro.data.model.responses.SaveUserKycResponse;

import io.reactivex.functions.Consumer;

public final class KycVerificationsStatusViewModel$5 implements Consumer {
   private KycVerificationsStatusViewModel viewModel;

   public KycVerificationsStatusViewModel$5(KycVerificationsStatusViewModel model) {
      this.viewModel = model;
   }

   @Override
   public final void accept(Object value) throws Exception {
      SaveUserKycResponse response = (SaveUserKycResponse)value;

      try {
         // Loading is cleared first, so it ends even when the response is null.
         this.viewModel.setIsLoading(false);
         if (response == null) {
            return;
         }

         // Status 1 selects page 3; any other status selects page 4.
         if (response.status == 1) {
            this.viewModel.getNavigator().onPageSelected(3);
         } else {
            this.viewModel.getNavigator().onPageSelected(4);
         }
      } catch (Throwable ignored) {
      }

   }
}
