/*
 * A view model with an Object navigator that defines two Consumer types, one for a result value
 * and one for a Throwable. Each keeps the SelectedStateCardViewModel passed to its constructor, so
 * an instance can be handed to an RxJava subscribe call as its success or error handler.
 */
package com.talvaro.ui.transactions.withdrawmoney.select_state;

import io.reactivex.functions.Consumer;

import app.ui.BaseViewModel;

public class SelectedStateCardViewModel extends BaseViewModel<Object> {

    public static final class SaveStateResultConsumer implements Consumer<Object> {
        private SelectedStateCardViewModel model;

        public SaveStateResultConsumer(SelectedStateCardViewModel model) {
            this.model = model;
        }

        @Override
        public final void accept(Object obj) throws Exception {
        }
    }

    public static final class SaveStateErrorConsumer implements Consumer<Throwable> {
        private SelectedStateCardViewModel model;

        public SaveStateErrorConsumer(SelectedStateCardViewModel model) {
            this.model = model;
        }

        @Override
        public final void accept(Throwable th) throws Exception {
        }
    }
}
