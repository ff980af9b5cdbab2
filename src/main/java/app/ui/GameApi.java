/*
 * Declares remote calls as annotated interface methods, each returning an RxJava Single that
 * yields one typed response or an error. Only getCheckSum uses @GetEndpoint, with a path
 * placeholder. Every other method uses @PostEndpoint and sends one request object marked @Body. No
 * state or call order is shared between the methods here.
 */
package app.ui;

import com.talvaro.data.model.requests.BaseRequest;
import com.talvaro.data.model.requests.InstallRequest;
import com.talvaro.data.model.requests.LaunchApiRequest;
import com.talvaro.data.model.requests.LoginRequest;
import com.talvaro.data.model.requests.OTPVerifyRequest;
import com.talvaro.data.model.requests.PaymentOrderRequest;
import com.talvaro.data.model.requests.RedeemScratchRequest;
import com.talvaro.data.model.requests.TournamentDetailsRequest;
import com.talvaro.data.model.requests.TournamentListRequest;
import com.talvaro.data.model.requests.TransferAmountRequest;
import com.talvaro.data.model.responses.ApkUpdateResponse;
import com.talvaro.data.model.responses.CheckSumResponse;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.InstallResponse;
import com.talvaro.data.model.responses.LoginResponse;
import com.talvaro.data.model.responses.OtpVerifyResponse;
import com.talvaro.data.model.responses.PaymentOrderResponse;
import com.talvaro.data.model.responses.RedeemScratchResponse;
import com.talvaro.data.model.responses.TimeLeftResponse;
import com.talvaro.data.model.responses.TournamentDetailsResponse;
import com.talvaro.data.model.responses.TournamentResponse;
import com.talvaro.data.model.responses.TransferAmountResponse;

import io.reactivex.Single;

public interface GameApi {
    @GetEndpoint(path = "secure_game/{id}")
    Single<CheckSumResponse> getCheckSum(@PathParam(name = "id") int id);

    @PostEndpoint(path = "getPaymentOrder")
    Single<PaymentOrderResponse> getPaymentOrder(@Body PaymentOrderRequest paymentOrderRequest);

    /**
     * getTimeLeft and getTournamentDetails send the same TournamentDetailsRequest type to
     * different paths.
     */
    @PostEndpoint(path = "getTimeLeft")
    Single<TimeLeftResponse> getTimeLeft(@Body TournamentDetailsRequest tournamentDetailsRequest);

    @PostEndpoint(path = "getTourList")
    Single<TournamentResponse> getTournamentList(@Body TournamentListRequest tournamentListRequest);

    @PostEndpoint(path = "getTournamentDetails")
    Single<TournamentDetailsResponse> getTournamentDetails(@Body TournamentDetailsRequest tournamentDetailsRequest);

    /**
     * launchApi sends a plain BaseRequest, whereas checkApkUpdate below sends a LaunchApiRequest
     * to zcheck.
     */
    @PostEndpoint(path = "launchAPIV1")
    Single<GamesResponse> launchApi(@Body BaseRequest baseRequest);

    @PostEndpoint(path = "zcheck")
    Single<ApkUpdateResponse> checkApkUpdate(@Body LaunchApiRequest launchApiRequest);

    @PostEndpoint(path = "zinstalls")
    Single<InstallResponse> install(@Body InstallRequest installRequest);

    /**
     * Posts to zregistration and returns a LoginResponse. The zinstalls and zotpVerify paths
     * nearby share the same z prefix.
     */
    @PostEndpoint(path = "zregistration")
    Single<LoginResponse> login(@Body LoginRequest loginRequest);

    @PostEndpoint(path = "zotpVerify")
    Single<OtpVerifyResponse> verifyOtp(@Body OTPVerifyRequest otpVerifyRequest);

    @PostEndpoint(path = "redeem")
    Single<RedeemScratchResponse> redeemScratch(@Body RedeemScratchRequest redeemScratchRequest);

    @PostEndpoint(path = "transferAmount")
    Single<TransferAmountResponse> transferAmount(@Body TransferAmountRequest transferAmountRequest);
}
