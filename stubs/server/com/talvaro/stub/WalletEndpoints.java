/*
 * Part of the stand-in for the game's server (see BackendStub): the wallets and withdrawals.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.TransferAmountRequest;
import com.talvaro.data.model.requests.UserTransactionsRequest;
import com.talvaro.data.model.responses.ReVerifyOtpResponse;
import com.talvaro.data.model.responses.ReVerifyResponse;
import com.talvaro.data.model.responses.SaveStateResponse;
import com.talvaro.data.model.responses.SaveUserKycResponse;
import com.talvaro.data.model.responses.TransactionsResponse;
import com.talvaro.data.model.responses.TransferAmountResponse;
import com.talvaro.data.model.responses.TransferInfoResponse;
import com.talvaro.data.model.responses.UpiCheckResponse;
import com.talvaro.data.model.responses.Wallet;
import com.talvaro.data.model.responses.WalletResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * userwallet, userTransactionHistory, transferInfo, transferAmount, userNameByBhimUpiId,
 * saveUserStateName, requestOtpReverification, verifyOtpReverification and saveUserKyc. These calls
 * name no user (the app's session does), so the stand-in keeps one account: its cash and coin
 * wallets, its transactions, its state and what stands before a withdrawal (KYC, an OTP check, a
 * block). transferInfo answers the popup of the first thing missing; a test sets the account up.
 */
public final class WalletEndpoints implements BackendStub.Endpoints {
    public static final String USERWALLET = "api.backend.example/userwallet";
    public static final String TRANSACTIONS = "api.backend.example/userTransactionHistory";
    public static final String TRANSFER_INFO = "api.backend.example/transferInfo";
    public static final String TRANSFER_AMOUNT = "api.backend.example/transferAmount";
    public static final String UPI_NAME = "api.backend.example/userNameByBhimUpiId";
    public static final String SAVE_STATE = "api.backend.example/saveUserStateName";
    public static final String OTP_REQUEST = "api.backend.example/requestOtpReverification";
    public static final String OTP_VERIFY = "api.backend.example/verifyOtpReverification";
    public static final String SAVE_KYC = "apis.arcade.example/saveUserKyc";
    public static final int MIN_LIMIT = 10;
    public static final int MAX_LIMIT = 5000;

    /**
     * The cash wallet: balance = gameEarned + rewardEarned + paytmDeposit; only gameEarned can be
     * withdrawn.
     */
    public final Wallet cash = new Wallet();
    public final Wallet coins = new Wallet();
    /**
     * The user's state once saved; null asks the app for it.
     */
    public volatile String state;
    public volatile boolean kycNeeded;
    public volatile boolean otpNeeded;
    public volatile boolean blocked;
    /**
     * The OTP last sent by requestOtpReverification (the "SMS"), null before.
     */
    public volatile String sentOtp;
    private final List<TransactionsResponse.Transactions> transactions = new ArrayList<>();
    private final Random random = new Random();
    private int nextTransfer = 1;

    @Override
    public void register(BackendStub stub) {
        stub.handle(USERWALLET, request -> wallets());
        stub.handle(TRANSACTIONS, request -> transactions(request.json(UserTransactionsRequest.class)));
        stub.handle(TRANSFER_INFO, request -> transferInfo());
        stub.handle(TRANSFER_AMOUNT, request -> transfer(request.json(TransferAmountRequest.class)));
        stub.handle(UPI_NAME, request -> upiName(request.query.get("bhimUpiId")));
        stub.handle(SAVE_STATE, request -> saveState(request.query.get("state")));
        stub.handle(OTP_REQUEST, request -> requestOtp());
        stub.handle(OTP_VERIFY, request -> verifyOtp(request.query.get("otp")));
        stub.handle(SAVE_KYC, request -> saveKyc(request.parts().containsKey("aadharNo")));
    }

    /**
     * Gives the account cash winnings (withdrawable) and coins.
     */
    public synchronized void fund(int winnings, int coinBalance) {
        cash.gameEarned += winnings;
        cash.totalEarned += winnings;
        cash.balance += winnings;
        coins.balance += coinBalance;
        record("Winnings", "Tournament prize", 1, winnings);
        record("Coins", "Coins credited", 2, coinBalance);
    }

    private synchronized WalletResponse wallets() {
        WalletResponse response = new WalletResponse();
        response.status = 1;
        response.cashWallet = cash;
        response.tokenWallet = coins;
        return response;
    }

    /**
     * The last 20 transactions of req_type (1 cash, 2 coins), newest first.
     */
    private synchronized TransactionsResponse transactions(UserTransactionsRequest request) {
        TransactionsResponse response = new TransactionsResponse();
        response.status = 1;
        response.offers = new ArrayList<>();
        int type = request == null || request.reqType == null ? 1 : request.reqType;
        for (int i = transactions.size() - 1; i >= 0 && response.offers.size() < 20; i--) {
            if (transactions.get(i).type == type) {
                response.offers.add(transactions.get(i));
            }
        }
        return response;
    }

    private synchronized TransferInfoResponse transferInfo() {
        TransferInfoResponse response = new TransferInfoResponse();
        response.status = 1;
        response.minLimit = MIN_LIMIT;
        response.maxLimit = MAX_LIMIT;
        response.state = state;
        response.transferAllowed = blocked ? "N" : "Y";
        response.popup = blocked ? "blocked" : otpNeeded ? "otp" : kycNeeded ? "kyc" : state == null ? "state" : "";
        response.withDrawLimits = new ArrayList<>();
        response.withDrawLimits.add(limit(response, "Paytm", MIN_LIMIT, MAX_LIMIT));
        response.withDrawLimits.add(limit(response, "UPI", MIN_LIMIT, MAX_LIMIT));
        response.blockPackages = new ArrayList<>();
        return response;
    }

    private static TransferInfoResponse.Limits limit(TransferInfoResponse response, String key, int min, int max) {
        TransferInfoResponse.Limits limit = response.new Limits();
        limit.KEY = key;
        limit.MIN = min;
        limit.MAX = max;
        return limit;
    }

    /**
     * Refuses without a state (reason "state"), for a blocked user, outside the limits and over
     * the winnings; else lowers the cash wallet and answers a transfer id.
     */
    private synchronized TransferAmountResponse transfer(TransferAmountRequest request) {
        TransferAmountResponse response = new TransferAmountResponse();
        if (request == null) {
            return refuse(response, "400", "Empty transfer");
        }
        response.amount = String.valueOf(request.amount);
        response.transferType = request.transferType;
        response.mobileNo = request.mobileNo;
        response.upiId = request.upiId;
        response.upiName = request.upiName;
        if (state == null) {
            response.reason = "state";
            return refuse(response, null, "Please select your state");
        }
        if (blocked) {
            return refuse(response, "403", "Withdrawals are blocked for this account");
        }
        if (request.amount < MIN_LIMIT || request.amount > MAX_LIMIT) {
            return refuse(response, "422", "Please enter an amount between " + MIN_LIMIT + " and " + MAX_LIMIT);
        }
        if (request.amount > cash.gameEarned) {
            return refuse(response, "422", "Not enough balance");
        }
        cash.gameEarned -= request.amount;
        cash.balance -= request.amount;
        cash.paytmRedeemed += request.amount;
        response.status = 1;
        response.charges = "0";
        response.totalamount = response.amount;
        response.transId = "TW" + (1000 + nextTransfer++);
        record("Withdrawal", request.transferType + " " + ("Upi".equalsIgnoreCase(request.transferType) ? request.upiId : request.mobileNo), 1, -request.amount);
        return response;
    }

    private static TransferAmountResponse refuse(TransferAmountResponse response, String code, String desc) {
        response.status = 0;
        response.errorCode = code;
        response.errorDesc = desc;
        return response;
    }

    /**
     * A UPI id is known when it has a handle after "@"; its name is the part before it.
     */
    private UpiCheckResponse upiName(String upiId) {
        UpiCheckResponse response = new UpiCheckResponse();
        int at = upiId == null ? -1 : upiId.indexOf('@');
        if (at <= 0 || at == upiId.length() - 1) {
            response.status = 0;
            response.errorDesc = "Unknown UPI id";
            return response;
        }
        response.status = 1;
        response.upi = response.new Upi();
        response.upi.upiId = upiId;
        response.upi.upiName = upiId.substring(0, at).toUpperCase();
        response.upi.id = String.valueOf(Math.abs(upiId.hashCode()));
        return response;
    }

    private SaveStateResponse saveState(String name) {
        SaveStateResponse response = new SaveStateResponse();
        if (name == null || name.trim().isEmpty()) {
            response.status = 0;
            response.errorDesc = "No state";
            return response;
        }
        state = name.trim();
        response.status = 1;
        response.state = state;
        return response;
    }

    private ReVerifyResponse requestOtp() {
        sentOtp = String.valueOf(100000 + random.nextInt(900000));
        ReVerifyResponse response = new ReVerifyResponse();
        response.status = 1;
        return response;
    }

    private ReVerifyOtpResponse verifyOtp(String otp) {
        ReVerifyOtpResponse response = new ReVerifyOtpResponse();
        if (sentOtp != null && sentOtp.equals(otp)) {
            otpNeeded = false;
            sentOtp = null;
            response.status = 1;
        } else {
            response.status = 0;
            response.errorDesc = "Incorrect OTP";
        }
        return response;
    }

    private SaveUserKycResponse saveKyc(boolean hasAadhaar) {
        SaveUserKycResponse response = new SaveUserKycResponse();
        response.status = hasAadhaar ? 1 : 0;
        if (hasAadhaar) {
            kycNeeded = false;
        } else {
            response.errorDesc = "Aadhaar details missing";
        }
        return response;
    }

    private void record(String title, String subTitle, int type, int amount) {
        TransactionsResponse.Transactions entry = new TransactionsResponse().new Transactions();
        entry.title = title;
        entry.subTitle = subTitle;
        entry.type = type;
        entry.amount = amount;
        entry.created = System.currentTimeMillis();
        transactions.add(entry);
    }
}
