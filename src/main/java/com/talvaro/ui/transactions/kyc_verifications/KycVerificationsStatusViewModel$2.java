package com.talvaro.ui.transactions.kyc_verifications;

import io.reactivex.functions.Consumer;

public final class KycVerificationsStatusViewModel$2 implements Consumer {
   private KycVerificationsStatusViewModel viewModel;

   public KycVerificationsStatusViewModel$2(KycVerificationsStatusViewModel model) {
      this.viewModel = model;
   }

   @Override
   public final void accept(Object value) throws Exception {
      try {
         this.viewModel.getNavigator().onPageSelected(4);
         this.viewModel.setIsLoading(false);
      } catch (Throwable ignored) {
      }

   }
}
