/*
 * Holds six bindable text fields for a wallet information screen and fills them from a list of
 * screen-content entries delivered to the nested observer. The observer keeps a reference to the
 * view model and, on success, copies each entry's screenText into the field that matches its
 * position.
 */
package com.talvaro.ui.dashboard.wallet.wallet_info;

import android.databinding.ObservableField;

import com.talvaro.R;
import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.ui.BaseViewModel;
import app.ui.FinishListener;

public class WalletInfoViewModel extends BaseViewModel<FinishListener> {

    public ObservableField<String> headerTitle = new ObservableField<>();
    public ObservableField<String> headerSubtitle = new ObservableField<>();
    public ObservableField<String> balanceLabel = new ObservableField<>();
    public ObservableField<String> balanceValue = new ObservableField<>();
    public ObservableField<String> footerText = new ObservableField<>();
    public ObservableField<String> footerNote = new ObservableField<>();

    private int placeholderIcon = R.drawable.app_icon;

    /**
     * Static nested class, so it reaches the view model only through the reference passed to its
     * constructor.
     */
    public static final class ScreenContentObserver implements SingleObserver {
        private WalletInfoViewModel viewModel;

        public ScreenContentObserver(WalletInfoViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * The Disposable is not kept or added to any composite, so this observer cannot cancel its
         * subscription.
         */
        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onSuccess(Object t) {
            // The cast sits outside the try block, so a value that is not a List throws from here.
            List list = (List) t;
            if (list != null) {
                try {
                    // Six screen texts are expected, filled in pairs
                    if (list.size() >= 6) {
                        // Each pair is written only when both entries are non-null, so a null at
                        // index 3 leaves balanceLabel and balanceValue unchanged while the other
                        // pairs still update, and a list of five or fewer entries changes nothing.
                        if (!(list.get(0) == null || list.get(1) == null)) {
                            // An entry that is not a ScreenContentResponse throws
                            // ClassCastException, which the catch below ignores, so later pairs
                            // are then left unset.
                            this.viewModel.headerTitle.set(((ScreenContentResponse) list.get(0)).screenText);
                            this.viewModel.headerSubtitle.set(((ScreenContentResponse) list.get(1)).screenText);
                        }
                        if (!(list.get(2) == null || list.get(3) == null)) {
                            this.viewModel.balanceLabel.set(((ScreenContentResponse) list.get(2)).screenText);
                            this.viewModel.balanceValue.set(((ScreenContentResponse) list.get(3)).screenText);
                        }
                        if (!(list.get(4) == null || list.get(5) == null)) {
                            this.viewModel.footerText.set(((ScreenContentResponse) list.get(4)).screenText);
                            this.viewModel.footerNote.set(((ScreenContentResponse) list.get(5)).screenText);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }

        /**
         * Errors are ignored, so the fields keep their previous text.
         */
        @Override
        public final void onError(Throwable e) {
        }
    }
}
