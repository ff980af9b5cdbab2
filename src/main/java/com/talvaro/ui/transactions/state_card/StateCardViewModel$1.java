package com.talvaro.ui.transactions.state_card;

import io.reactivex.functions.Consumer;

public final class StateCardViewModel$1 implements Consumer {
   private StateCardViewModel viewModel;

   public StateCardViewModel$1(StateCardViewModel model) {
      this.viewModel = model;
   }

   @Override
   public final void accept(Object value) throws Exception {
      try {
         this.viewModel.setIsLoading(false);
         this.viewModel.getNavigator().onComplete();
      } catch (Throwable ignored) {
      }

   }
}
