/*
 * Error handler for an Rx stream: whenever the stream fails, it clears the view model's loading
 * flag and switches the view model into its error state.
 */
package com.talvaro.ui.scorerank;

import io.reactivex.functions.Consumer;

public final class FetchErrorConsumer implements Consumer<Throwable> {
    private GSRViewModel viewModel;

    public FetchErrorConsumer(GSRViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        viewModel.setIsLoading(false);
        viewModel.setShowError(true);
    }
}
