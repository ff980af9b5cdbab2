package com.talvaro.ui.tournament_detail.confirmplay;

import com.talvaro.data.model.responses.Tournament;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public final class ConfirmPlayViewModel$4 implements SingleOnSubscribe<Map<String, Integer>> {

    private ConfirmPlayViewModel viewModel;

    private Tournament tournament;

    public ConfirmPlayViewModel$4(ConfirmPlayViewModel confirmPlayViewModel, Tournament tournament) {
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
            // The gap is absolute, so shortfall and surplus look alike: fee 80 with balance 50 and
            // fee 50 with balance 80 both give 30. A non-numeric fee goes to onError.
            int abs = Math.abs(Integer.parseInt(this.tournament.entryFee) - balance);
            HashMap hashMap = new HashMap();
            hashMap.put("balance", Integer.valueOf(abs));
            hashMap.put("wallet", Integer.valueOf(balance));
            singleEmitter.onSuccess(hashMap);
        } catch (Exception e) {
            singleEmitter.onError(e);
        }
    }
}
