package com.talvaro.ui.transactions.state_card;

import android.text.TextUtils;

import com.talvaro.data.model.responses.SaveStateResponse;

import io.reactivex.functions.Consumer;

public final class StateCardViewModel$2 implements Consumer {
   private StateCardViewModel viewModel;

   public StateCardViewModel$2(StateCardViewModel model) {
      this.viewModel = model;
   }

   @Override
   public final void accept(Object value) throws Exception {

      // The cast runs outside the try, so a value of another type throws to the caller.
      SaveStateResponse response = (SaveStateResponse)value;
      try {
         this.viewModel.setIsLoading(false);
         // Only status 1 with popup "error" (any case) passes the state to onUpiIdSubmit; every
         // other outcome calls onRetry.
         if (response.status == 1) {
            if (!TextUtils.isEmpty(response.popup) && response.popup.equalsIgnoreCase("error")) {
               this.viewModel.getNavigator().onUpiIdSubmit(response.state);
            } else {
               this.viewModel.getNavigator().onRetry();
            }
         } else {
            this.viewModel.getNavigator().onRetry();
         }
      } catch (Throwable ignored) {
      }

   }
}
