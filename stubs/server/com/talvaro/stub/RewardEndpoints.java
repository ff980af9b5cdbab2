/*
 * Part of the stand-in for the game's server (see BackendStub): the daily reward card and its
 * redeeming.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.RedeemScratchRequest;
import com.talvaro.data.model.requests.ScratchCardsDeatilsRequest;
import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.RedeemScratchResponse;
import com.talvaro.data.model.responses.ScratchCardDetailsResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * scratch (ApiService.getScratchCards) deals each user one reward card a day, which the app shows
 * on the bonus wheel or the scratch cards: its win and eight other values to show beside it.
 * redeem (GameApi.redeemScratch) credits a dealt card's win once to the wallets of WalletEndpoints:
 * a value "$$n" is n coins, any other value n rupees of reward cash.
 */
public final class RewardEndpoints implements BackendStub.Endpoints {
    public static final String SCRATCH = "api.backend.example/scratch";
    public static final String REDEEM = "api.backend.example/redeem";
    private static final List<String> VALUES = Arrays.asList("5", "10", "20", "$$25", "$$50", "50", "$$100", "100", "$$10");

    /**
     * The day each user was last dealt a card.
     */
    public final Map<Integer, LocalDate> dealtOn = new ConcurrentHashMap<>();
    public final Map<Integer, Card> cards = new ConcurrentHashMap<>();
    private int nextCardId = 100;
    private BackendStub stub;

    /**
     * A dealt card.
     */
    public static final class Card {
        public final int id;
        public final int userId;
        public final String winValue;
        public volatile boolean redeemed;

        Card(int id, int userId, String winValue) {
            this.id = id;
            this.userId = userId;
            this.winValue = winValue;
        }
    }

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        stub.handle(SCRATCH, this::scratch);
        stub.handle(REDEEM, this::redeem);
    }

    private synchronized BaseResponse scratch(StubRequest request) {
        ScratchCardsDeatilsRequest ask = request.json(ScratchCardsDeatilsRequest.class);
        if (ask == null || ask.user_id <= 0) {
            return failure(new ScratchCardDetailsResponse(), "400", "user_id is needed");
        }
        LocalDate day = LocalDate.now();
        if (day.equals(dealtOn.get(ask.user_id))) {
            return failure(new ScratchCardDetailsResponse(), "409", "Today's card was already dealt");
        }
        dealtOn.put(ask.user_id, day);
        Card card = new Card(nextCardId++, ask.user_id, VALUES.get((ask.user_id + nextCardId) % VALUES.size()));
        cards.put(card.id, card);
        ScratchCardDetailsResponse response = new ScratchCardDetailsResponse();
        response.status = 1;
        response.card_id = card.id;
        response.win_value = card.winValue;
        response.other_cards = new ArrayList<>(VALUES);
        response.other_cards.remove(card.winValue);
        return response;
    }

    private synchronized BaseResponse redeem(StubRequest request) {
        RedeemScratchRequest ask = request.json(RedeemScratchRequest.class);
        Card card = ask == null ? null : cards.get(ask.card_id);
        if (card == null || card.userId != ask.user_id) {
            return failure(new RedeemScratchResponse(), "404", "No such card for this user");
        }
        if (card.redeemed) {
            return failure(new RedeemScratchResponse(), "409", "This card was already redeemed");
        }
        card.redeemed = true;
        int amount = Integer.parseInt(card.winValue.replace("$", ""));
        WalletEndpoints wallets = stub.area(WalletEndpoints.class);
        synchronized (wallets) {
            if (card.winValue.startsWith("$$")) {
                wallets.coins.balance += amount;
            } else {
                wallets.cash.rewardEarned += amount;
                wallets.cash.balance += amount;
            }
        }
        RedeemScratchResponse response = new RedeemScratchResponse();
        response.status = 1;
        return response;
    }

    private static BaseResponse failure(BaseResponse response, String code, String description) {
        response.status = 0;
        response.errorCode = code;
        response.errorDesc = description;
        return response;
    }
}
