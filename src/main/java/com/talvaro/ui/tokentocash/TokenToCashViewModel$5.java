package com.talvaro.ui.tokentocash;

import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks one open cash tournament at random, or returns a placeholder with id -1 when none qualify.
 */
public final class TokenToCashViewModel$5 implements Function {

    private TokenToCashViewModel viewModel;

    public TokenToCashViewModel$5(TokenToCashViewModel tokenToCashViewModel) {
        this.viewModel = tokenToCashViewModel;
    }

    public final Object apply(Object obj) throws Exception {
        TournamentResponse tournamentResponse = (TournamentResponse) obj;
        List arrayList = new ArrayList();
        for (Tournament tournament : tournamentResponse.cashTournamentList) {
            // Qualifies only with entry fee type 1, not yet opted, not full (activeUsers and users
            // differ as strings, ignoring case) and time left.
            if (tournament.entryFeeType == 1 && !tournament.opted && !tournament.activeUsers.equalsIgnoreCase(tournament.users) && tournament.leftTime > 0) {
                arrayList.add(tournament);
            }
        }
        Tournament result;
        if (arrayList.size() > 0) {
            result = (Tournament) arrayList.get(new Random().nextInt(arrayList.size()));
        } else {
            // Placeholder with a negative id when no tournament qualifies
            result = new Tournament();
            result.id = -1;
        }
        return result;
    }
}
