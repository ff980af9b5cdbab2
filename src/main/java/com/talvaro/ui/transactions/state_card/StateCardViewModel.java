/*
 * Reports the result of a state-save request through ActionCallback2. CompletionConsumer ignores
 * its value, clears loading and calls onComplete. SaveStateResultConsumer reads a
 * SaveStateResponse and chooses between onUpiIdSubmit and onRetry. Both swallow anything thrown
 * inside their try blocks.
 */
package com.talvaro.ui.transactions.state_card;

import android.text.TextUtils;

import com.talvaro.data.model.responses.SaveStateResponse;

import io.reactivex.functions.Consumer;

import app.ui.ActionCallback2;
import app.ui.BaseViewModel;

public class StateCardViewModel extends BaseViewModel<ActionCallback2> {

   public StateCardViewModel() {
        super();
    }

   public static final class CompletionConsumer implements Consumer {
      private StateCardViewModel viewModel;

      public CompletionConsumer(StateCardViewModel model) {
         this.viewModel = model;
      }

      @Override
      public final void accept(Object value) throws Exception {
         try {
            this.viewModel.setIsLoading(false);
            // This runs only after the loading flag has cleared; the value passed to accept is
            // never read.
            this.viewModel.getNavigator().onComplete();
         } catch (Throwable ignored) {
         }

      }
   }

   public static final class SaveStateResultConsumer implements Consumer {
      private StateCardViewModel viewModel;

      public SaveStateResultConsumer(StateCardViewModel model) {
         this.viewModel = model;
      }

      @Override
      public final void accept(Object value) throws Exception {

         // A wrong type escapes accept, because the cast is outside the try. A null response
         // instead throws at the status read inside the try and is swallowed after loading has
         // cleared.
         SaveStateResponse response = (SaveStateResponse)value;
         try {
            this.viewModel.setIsLoading(false);
            if (response.status == 1) {
               // Only status 1 with a popup equal to "error" in any case passes response.state to
               // onUpiIdSubmit. For example, status 1 with popup "ERROR" calls it, while status 1
               // with an empty popup, or status 0, calls onRetry.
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
}
