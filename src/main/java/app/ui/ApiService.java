/*
 * Declares remote calls as annotated interface methods. Each method pairs an @ApiEndpoint or
 * @HttpMethod annotation with parameters marked @Body, @Query, @Part or @Path2. Most return an
 * RxJava Single that yields one typed response or an error, while trackEvent and fetchBaseResponse
 * return a Call instead. Three methods take no arguments at all, and no state or call order is
 * shared between the methods here.
 */
package app.ui;

import com.talvaro.data.model.requests.BaseRequest;
import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.requests.GameGridRequest;
import com.talvaro.data.model.requests.RegisterTournamentRequest;
import com.talvaro.data.model.requests.ScratchCardsDeatilsRequest;
import com.talvaro.data.model.requests.ScreenContentRequest;
import com.talvaro.data.model.requests.TrackingRequest;
import com.talvaro.data.model.requests.UserTransactionsRequest;
import com.talvaro.data.model.requests.WinnersRequest;
import com.talvaro.data.model.responses.AddMoneyOfferResponse;
import com.talvaro.data.model.responses.BannersResponse;
import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.GameGridResponse;
import com.talvaro.data.model.responses.GamesPlayedResponse;
import com.talvaro.data.model.responses.ImageUploadResponse;
import com.talvaro.data.model.responses.ProfileInfoResponse;
import com.talvaro.data.model.responses.ReVerifyOtpResponse;
import com.talvaro.data.model.responses.ReVerifyResponse;
import com.talvaro.data.model.responses.RegisterTournamentResponse;
import com.talvaro.data.model.responses.SaveStateResponse;
import com.talvaro.data.model.responses.SaveUserKycResponse;
import com.talvaro.data.model.responses.ScratchCardDetailsResponse;
import com.talvaro.data.model.responses.ScreenContentResponse;
import com.talvaro.data.model.responses.TrackPaymentResponse;
import com.talvaro.data.model.responses.TransactionsResponse;
import com.talvaro.data.model.responses.TransferInfoResponse;
import com.talvaro.data.model.responses.UpiCheckResponse;
import com.talvaro.data.model.responses.WalletResponse;
import com.talvaro.data.model.responses.WinnersResponse;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

public interface ApiService {
    @ApiEndpoint(value = "getGamesRecentWinners")
    Single<WinnersResponse> getGamesRecentWinners(@Body WinnersRequest winnersRequest);

    @Multipart
    @ApiEndpoint
    Single<SaveUserKycResponse> updateUserKyc(@Path2 String baseUrl,
                                              @Part(value = "name") RequestBody userName,
                                              @Part(value = "aadharNo") RequestBody aadharNo,
                                              @Part(value = "tAadharNo") RequestBody tAadharNo,
                                              @Part(value = "state") RequestBody state,
                                              @Part(value = "address") RequestBody address,
                                              @Part(value = "age") RequestBody age,
                                              @Part MultipartBody.Part pan);

    /**
     * Follows the same pattern as updateUserKyc, with one text part, user_id, and one file part,
     * and again takes its target through baseUrl.
     */
    @Multipart
    @ApiEndpoint
    Single<ImageUploadResponse> uploadImage(@Path2 String baseUrl,
                                            @Part(value = "user_id") RequestBody userId,
                                            @Part MultipartBody.Part name);

    @ApiEndpoint(value = "scratch")
    Single<ScratchCardDetailsResponse> getScratchCards(@Body ScratchCardsDeatilsRequest scratchCardsRequest);


    /**
     * Takes no arguments. Its companion verifyOtpReverification sends only an otp query value and
     * returns a different response type.
     */
    @ApiEndpoint(value = "requestOtpReverification")
    Single<ReVerifyResponse> requestOtpReverification();

    @ApiEndpoint(value = "verifyOtpReverification")
    Single<ReVerifyOtpResponse> verifyOtpReverification(@Query(value = "otp") String otp);

    @ApiEndpoint(value = "contest")
    Single<BannersResponse> getContest(@Body BaseRequest baseReq);


    @ApiEndpoint(value = "profile")
    Single<EarnRewardGridResponse> getEarnRewardGrid(@Body EarnRewardGridRequest earnRewardGridRequest);

    @ApiEndpoint(value = "registerTournament")
    Single<RegisterTournamentResponse> registerTournament(@Body RegisterTournamentRequest earnRewardGridRequest);

    /**
     * Unlike the other methods, this Single emits a whole List of ScreenContentResponse items
     * rather than a single response object.
     */
    @ApiEndpoint(value = "screen_content")
    Single<List<ScreenContentResponse>> getScreenContent(@Body ScreenContentRequest screenContentRequest);

    @HttpMethod(value = "zchannel_key")
    Single<BaseResponse> getZchannelKey(@Query(value = "uid") int uid, @Query(value = "fcm_key") String deviceId);

    @ApiEndpoint(value = "trackPayments")
    Single<TrackPaymentResponse> trackPayments(@Query(value = "orderId") String orderId);

    /**
     * Returns a Call rather than a Single. Like the multipart methods, it takes its target as the
     * baseUrl argument and sends the TrackingRequest as the body.
     */
    @ApiEndpoint
    Call<BaseResponse> trackEvent(@Path2 String baseUrl, @Body TrackingRequest trackingRequest);

    @ApiEndpoint(value = "postGameGrid")
    Single<GameGridResponse> postGameGrid(@Body GameGridRequest gameGridRequest);

    @ApiEndpoint(value = "userNameByBhimUpiId")
    Single<UpiCheckResponse> getUserNameByBhimUpiId(@Query(value = "bhimUpiId") String bhimUpiId);

    @HttpMethod
    Call<BaseResponse> fetchBaseResponse(@Path2 String baseUrl);

    /**
     * getContest, getUserWallet, getProfileInfo and getCompletedTournaments all send the same
     * BaseRequest type, each to its own endpoint.
     */
    @ApiEndpoint(value = "userwallet")
    Single<WalletResponse> getUserWallet(@Body BaseRequest walletRequest);

    @ApiEndpoint(value = "transferInfo")
    Single<TransferInfoResponse> getTransferInfo();

    @ApiEndpoint(value = "getWalletCashBackOffers")
    Single<AddMoneyOfferResponse> getWalletCashBackOffers();

    @ApiEndpoint(value = "userTransactionHistory")
    Single<TransactionsResponse> getUserTransactionHistory(@Body UserTransactionsRequest userTransactionsRequest);

    @ApiEndpoint(value = "get_profile_info")
    Single<ProfileInfoResponse> getProfileInfo(@Body BaseRequest mapRequest);

    @ApiEndpoint(value = "getCompletedTournaments")
    Single<GamesPlayedResponse> getCompletedTournaments(@Body BaseRequest baseRequest);

    /**
     * The state name is sent as a query value, not in a body.
     */
    @ApiEndpoint(value = "saveUserStateName")
    Single<SaveStateResponse> saveUserStateName(@Query(value = "state")String state);

    @ApiEndpoint(value = "winnersList")
    Single<WinnersResponse> getWinnersList(@Body WinnersRequest winnersRequest);
}
