/*
 * Part of the stand-in for the game's server (see BackendStub): sign-up and login.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.InstallRequest;
import com.talvaro.data.model.requests.LoginRequest;
import com.talvaro.data.model.requests.OTPVerifyRequest;
import com.talvaro.data.model.responses.InstallResponse;
import com.talvaro.data.model.responses.LoginResponse;
import com.talvaro.data.model.responses.OtpVerifyResponse;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * zinstalls (a new install gets a temp id and its default game, whose zip is served at
 * DEFAULT_GAME_PATH as GameEndpoints serves the other games'), zregistration (issues a six-digit
 * OTP for a ten-digit mobile number; the real server would send it by SMS) and zotpVerify
 * (accepts only the OTP last issued for that number, once; a number seen for the first time
 * becomes a new user). Tests read the issued OTP with otpFor.
 */
public final class LoginEndpoints implements BackendStub.Endpoints {
    public static final String ZINSTALLS = "api.backend.example/zinstalls";
    public static final String ZREGISTRATION = "api.backend.example/zregistration";
    public static final String ZOTP_VERIFY = "api.backend.example/zotpVerify";
    public static final String DEFAULT_GAME_PATH = "files/games/1.zip";

    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Integer> users = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    private BackendStub stub;

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        stub.handle(ZINSTALLS, request -> install(request.json(InstallRequest.class)));
        stub.handle(ZREGISTRATION, request -> registration(request.json(LoginRequest.class)));
        stub.handle(ZOTP_VERIFY, request -> otpVerify(request.json(OTPVerifyRequest.class)));
        stub.handle(DEFAULT_GAME_PATH, request -> StubReply.bytes("application/zip", GameEndpoints.zip()));
    }

    /**
     * The OTP issued for mobile and not used yet, or null.
     */
    public String otpFor(String mobile) {
        return otps.get(mobile);
    }

    private InstallResponse install(InstallRequest request) {
        InstallResponse response = new InstallResponse();
        if (request == null) {
            response.errorCode = "400";
            response.errorDesc = "Install details missing";
            return response;
        }
        response.status = 1;
        response.temp_id = "tmp" + lastId.incrementAndGet();
        response.gameId = 1;
        response.gameUrl = stub.url() + "/" + DEFAULT_GAME_PATH;
        response.blk_pkgs = new ArrayList<>();
        return response;
    }

    private LoginResponse registration(LoginRequest request) {
        LoginResponse response = new LoginResponse();
        if (request == null || request.mobile == null || !request.mobile.matches("\\d{10}")) {
            response.errorCode = "400";
            response.errorDesc = "Incorrect mobile number";
            return response;
        }
        otps.put(request.mobile, String.format("%06d", random.nextInt(1000000)));
        response.status = 1;
        return response;
    }

    private OtpVerifyResponse otpVerify(OTPVerifyRequest request) {
        OtpVerifyResponse response = new OtpVerifyResponse();
        String issued = request == null || request.mobile == null ? null : otps.get(request.mobile);
        if (issued == null || !issued.equals(request.otp)) {
            response.errorCode = "401";
            response.errorDesc = "Incorrect OTP";
            return response;
        }
        otps.remove(request.mobile);
        response.newUser = !users.containsKey(request.mobile);
        response.userId = users.computeIfAbsent(request.mobile, mobile -> lastId.incrementAndGet());
        response.status = 1;
        response.token = Integer.toHexString(random.nextInt());
        response.refLink = stub.url() + "/r/" + response.userId;
        response.bonusText = response.newUser ? "Welcome! Your bonus is in your wallet" : null;
        return response;
    }
}
