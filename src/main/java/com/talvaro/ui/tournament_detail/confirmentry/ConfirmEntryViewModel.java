/*
 * Works out how a tournament entry fee splits between the reward wallet and the rest of the
 * balance, and how much money is still missing. FeeSplitCalculator reads the wallet and the
 * tournament and emits a map keyed otherBalUsed, rewardBalUsed and reqBalance. FeeSplitObserver
 * reads the same keys back, so the key strings must stay in step. The observer calls the
 * navigator's onProgress when money is short and onUpdate otherwise.
 */
package com.talvaro.ui.tournament_detail.confirmentry;

import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.Wallet;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import app.ui.PaymentFlowCallback;
import app.ui.BaseViewModel;

public class ConfirmEntryViewModel extends BaseViewModel<PaymentFlowCallback> {
    private Tournament tournament;
    private GamesResponse.Game game;

    public ConfirmEntryViewModel(Tournament tournament, GamesResponse.Game game) {
        this.tournament = tournament;
        this.game = game;
    }

    public static final class FeeSplitObserver implements SingleObserver {

        private ConfirmEntryViewModel viewModel;

        public FeeSplitObserver(ConfirmEntryViewModel confirmEntryViewModel) {
            this.viewModel = confirmEntryViewModel;
        }

        public final void onSubscribe(Disposable disposable) {
        }

        public final void onSuccess(Object obj) {
            Map map = (Map) obj;
            try {
                int otherBalUsed = ((Integer) map.get("otherBalUsed")).intValue();
                int rewardBalUsed = ((Integer) map.get("rewardBalUsed")).intValue();
                int reqBalance = ((Integer) map.get("reqBalance")).intValue();
                // Any shortfall goes to onProgress, while a zero reqBalance means the fee is
                // covered and goes to onUpdate. A missing key makes intValue throw, and that
                // exception is caught and ignored.
                if (reqBalance > 0) {
                    this.viewModel.getNavigator().onProgress(otherBalUsed, rewardBalUsed, reqBalance);
                    return;
                }
                this.viewModel.getNavigator().onUpdate(otherBalUsed, rewardBalUsed, reqBalance);
            } catch (Throwable ignored) {
            }
        }

        public final void onError(Throwable error) {
        }
    }

    public static final class FeeSplitCalculator implements SingleOnSubscribe<Map<String, Integer>> {

        private ConfirmEntryViewModel viewModel;

        private Tournament tournament;

        public FeeSplitCalculator(ConfirmEntryViewModel confirmEntryViewModel, Tournament tournament) {
            this.viewModel = confirmEntryViewModel;
            this.tournament = tournament;
        }

        public final void subscribe(SingleEmitter<Map<String, Integer>> singleEmitter) {
            try {
                int requiredBalance = 0;
                int entryFee = Integer.parseInt(this.tournament.entryFee);
                Wallet wallet = this.viewModel.getDataManager().getWallet();
                // otherBalUsed starts as the non-reward balance. The next line writes that same
                // value back into the Wallet object's balance field.
                int otherBalUsed = wallet.balance - wallet.rewardEarned;
                wallet.balance -= wallet.rewardEarned;
                int remaining;
                int rewardBalUsed;
                // Part of the fee may be paid from the reward wallet, up to the tournament's limit
                if (this.tournament.rewardWalletLimit > 0) {
                    // The reward share is capped by both the limit and what was earned, and the
                    // rest of the fee is charged to the non-reward balance. For example, balance
                    // 100, rewardEarned 30, fee 50 and limit 20 give rewardBalUsed 20 and
                    // remaining 70 - 30 = 40, so otherBalUsed becomes 30.
                    rewardBalUsed = Math.min(this.tournament.rewardWalletLimit, wallet.rewardEarned);
                    remaining = wallet.balance - (entryFee - rewardBalUsed);
                } else {
                    remaining = wallet.balance - entryFee;
                    rewardBalUsed = 0;
                }
                int feeAfterReward = entryFee - rewardBalUsed;
                // On a shortfall, otherBalUsed keeps the whole non-reward balance and the gap
                // becomes reqBalance. For example, balance 40, rewardEarned 30, fee 50 and limit
                // 20 give remaining 10 - 30 = -20, so reqBalance is 20 and otherBalUsed is 10.
                if (remaining < 0) {
                    requiredBalance = 0 - remaining;
                } else {
                    otherBalUsed = feeAfterReward;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("otherBalUsed", Integer.valueOf(otherBalUsed));
                hashMap.put("rewardBalUsed", Integer.valueOf(rewardBalUsed));
                hashMap.put("reqBalance", Integer.valueOf(requiredBalance));
                singleEmitter.onSuccess(hashMap);
            } catch (Throwable error) {
                singleEmitter.onError(error);
            }
        }
    }
}
