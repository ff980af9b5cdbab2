/*
 * Computes the gap between a tournament's entry fee and the relevant wallet balance, then passes
 * the gap and that balance to the navigator's onPositionChanged. BalanceGapCalculator emits a map
 * that BalanceGapObserver unpacks by key, so the two must agree on the key strings.
 */
package com.talvaro.ui.tournament_detail.confirmplay;

import com.talvaro.data.model.responses.Tournament;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import app.ui.ProfileEventListener;
import app.ui.BaseViewModel;

public class ConfirmPlayViewModel extends BaseViewModel<ProfileEventListener> {

    public static final class BalanceGapObserver implements SingleObserver {

        private ConfirmPlayViewModel viewModel;

        public BalanceGapObserver(ConfirmPlayViewModel confirmPlayViewModel) {
            this.viewModel = confirmPlayViewModel;
        }

        public final void onSubscribe(Disposable disposable) {
        }

        public final void onSuccess(Object obj) {
            Map map = (Map) obj;
            try {
                int wallet = ((Integer) map.get("wallet")).intValue();
                // Passes the gap first and the wallet balance second. A missing key throws, and
                // that exception is silently ignored.
                this.viewModel.getNavigator().onPositionChanged(((Integer) map.get("balance")).intValue(), wallet);
            } catch (Throwable ignored) {
            }
        }

        public final void onError(Throwable error) {
        }
    }

    public static final class BalanceGapCalculator implements SingleOnSubscribe<Map<String, Integer>> {

        private ConfirmPlayViewModel viewModel;

        private Tournament tournament;

        public BalanceGapCalculator(ConfirmPlayViewModel confirmPlayViewModel, Tournament tournament) {
            this.viewModel = confirmPlayViewModel;
            this.tournament = tournament;
        }

        public final void subscribe(SingleEmitter<Map<String, Integer>> singleEmitter) throws Exception {
            try {
                int balance;
                // Entry fee type 1 is paid from the main wallet
                if (this.tournament.entryFeeType == 1) {
                    balance = this.viewModel.getDataManager().getWallet().balance;
                } else {
                    balance = this.viewModel.getDataManager().getCachedWallet().balance;
                }
                // The gap is an absolute value, so a shortfall and a surplus look alike. Fee 50
                // with balance 30 gives 20, and fee 50 with balance 70 also gives 20; only the
                // wallet value sent alongside tells them apart.
                int abs = Math.abs(Integer.parseInt(this.tournament.entryFee) - balance);
                HashMap hashMap = new HashMap();
                // The key "balance" holds the gap, and the key "wallet" holds the balance itself.
                hashMap.put("balance", Integer.valueOf(abs));
                hashMap.put("wallet", Integer.valueOf(balance));
                singleEmitter.onSuccess(hashMap);
            } catch (Exception e) {
                // A non-numeric entryFee raises NumberFormatException, which reaches onError here.
                singleEmitter.onError(e);
            }
        }
    }
}
