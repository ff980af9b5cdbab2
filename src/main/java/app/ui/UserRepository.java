/*
 * Central data access for the app: a process-wide singleton that keeps the temp id, user id,
 * wallets, profile and assorted flags as strings in a key-value table behind SettingsStore, and
 * builds RxJava Singles for remote calls. Reads go straight to the DAO on the calling thread,
 * while each setter here writes through saveSetting, which queues the save on an IO thread. A read
 * right after a set can therefore still see the old value unless a field caches it. Remote calls
 * lazily create one of three proxies held in static fields of BitmapDrawableDecoder, each bound to
 * its own client, and return the proxy's Single.
 */
package app.ui;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talvaro.data.model.requests.BaseRequest;
import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.requests.GameGridRequest;
import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.requests.InstallRequest;
import com.talvaro.data.model.requests.LaunchApiRequest;
import com.talvaro.data.model.requests.OTPVerifyRequest;
import com.talvaro.data.model.requests.PaymentOrderRequest;
import com.talvaro.data.model.requests.RedeemScratchRequest;
import com.talvaro.data.model.requests.RegisterTournamentRequest;
import com.talvaro.data.model.requests.ScratchCardsDeatilsRequest;
import com.talvaro.data.model.requests.ScreenContentRequest;
import com.talvaro.data.model.requests.TournamentDetailsRequest;
import com.talvaro.data.model.requests.TournamentListRequest;
import com.talvaro.data.model.requests.TrackingRequest;
import com.talvaro.data.model.requests.TransferAmountRequest;
import com.talvaro.data.model.requests.UserTransactionsRequest;
import com.talvaro.data.model.requests.WinnersRequest;
import com.talvaro.data.model.responses.AddMoneyOfferResponse;
import com.talvaro.data.model.responses.ApkUpdateResponse;
import com.talvaro.data.model.responses.BannersResponse;
import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.data.model.responses.CheckSumResponse;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.GameGridResponse;
import com.talvaro.data.model.responses.GamesPlayedResponse;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.ImageUploadResponse;
import com.talvaro.data.model.responses.InstallResponse;
import com.talvaro.data.model.responses.OtpVerifyResponse;
import com.talvaro.data.model.responses.PaymentOrderResponse;
import com.talvaro.data.model.responses.ProfileInfoResponse;
import com.talvaro.data.model.responses.ReVerifyOtpResponse;
import com.talvaro.data.model.responses.ReVerifyResponse;
import com.talvaro.data.model.responses.RedeemScratchResponse;
import com.talvaro.data.model.responses.RegisterTournamentResponse;
import com.talvaro.data.model.responses.SaveStateResponse;
import com.talvaro.data.model.responses.SaveUserKycResponse;
import com.talvaro.data.model.responses.ScoreRankResponse;
import com.talvaro.data.model.responses.ScratchCardDetailsResponse;
import com.talvaro.data.model.responses.ScreenContentResponse;
import com.talvaro.data.model.responses.TimeLeftResponse;
import com.talvaro.data.model.responses.TournamentDetailsResponse;
import com.talvaro.data.model.responses.TournamentResponse;
import com.talvaro.data.model.responses.TrackPaymentResponse;
import com.talvaro.data.model.responses.TransactionsResponse;
import com.talvaro.data.model.responses.TransferAmountResponse;
import com.talvaro.data.model.responses.TransferInfoResponse;
import com.talvaro.data.model.responses.UpiCheckResponse;
import com.talvaro.data.model.responses.UserProfile;
import com.talvaro.data.model.responses.Wallet;
import com.talvaro.data.model.responses.WalletResponse;
import com.talvaro.data.model.responses.WinnersResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class UserRepository {

    /**
     * In-memory copy of the stored temp id; null or empty means not loaded, and getTempId then
     * reads the table.
     */
    private String tempId;
    /**
     * In-memory copy of the stored user id, loaded and refreshed the same way as tempId.
     */
    private String userId;
    /**
     * Holds the database with the key-value table and the games table; LogoutMapper and
     * FcmTokenSaver also reach it through this field.
     */
    public final SettingsStore prefs;
    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static UserRepository instance;
    private final Gson gson = new Gson();
    public MutableLiveData<List<BannersResponse.Banner>> banners = new MutableLiveData<>();
    /**
     * Checksum maps from getCachedData keyed by user id string; only filled when a response has
     * status 1, and nothing here removes entries.
     */
    private HashMap<String, HashMap<String, String>> cache = new HashMap<>();

    /**
     * Starts with no value, which is what makes getProfileLiveData attach its table observer.
     */
    private MutableLiveData<UserProfile> profileLiveData = new MutableLiveData<>();

    /**
     * The constructor needs GameApp's application context, so the first call must come after the
     * app instance exists.
     */
    public static UserRepository getInstance() {
        if (instance == null)
            instance = new UserRepository();
        return instance;
    }

    private UserRepository() {
        prefs = SettingsStore.create(GameApp.getInstance().getApplicationContext());
    }

    /**
     * Fire-and-forget: SaveSettingTask runs on Schedulers.io and SaveSettingObserver receives the
     * outcome, so the method returns before the value is stored and the caller learns nothing of a
     * failure.
     */
    public void saveSetting(String key, String value) {
        Observable.create(new SaveSettingTask(prefs, key, value))
                .subscribeOn(Schedulers.io())
                .subscribe(new SaveSettingObserver(prefs));
    }


    /**
     * A null or empty field triggers a DAO lookup of keyAawess on each call until a non-empty
     * value is found, after which the field answers without touching the table.
     */
    public String getTempId() {
        if (TextUtils.isEmpty(tempId)) {
            tempId = prefs.database.getDbKeyValueDao().getValue(PrefKeys.keyAawess);
        }
        return tempId;
    }

    /**
     * The field is updated first so getTempId sees the new id at once, before the queued write
     * lands. Setting "" instead makes the next getTempId fall back to the table, which may still
     * hold the old id until the save completes.
     */
    public void setTempId(String tempId) {
        this.tempId = tempId;
        saveSetting(PrefKeys.keyAawess, tempId);
    }

    /**
     * Same caching as getTempId, but from the keyCcwess row.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = prefs.database.getDbKeyValueDao().getValue(PrefKeys.keyCcwess);
        }
        return userId;
    }

    /**
     * Same ordering as setTempId: field first, then the queued write, with the same fallback to
     * the table when the id is set to "".
     */
    public void setUserId(String userId) {
        this.userId = userId;
        saveSetting(PrefKeys.keyCcwess, userId);
    }

    /**
     * The flag is stored as the text "true"; any other text, a missing row (parseBoolean(null) is
     * false) or a DAO failure reads as false.
     */
    public boolean isTutorialShown() {
        try {
            return Boolean.parseBoolean(prefs.database.getDbKeyValueDao().getValue(PrefKeys.pracTutShown));
        } catch (Throwable t) {
            return false;
        }
    }

    public void setTutorialShown() {
        saveSetting(PrefKeys.pracTutShown, "true");
    }

    /**
     * The home tab swings the play button of its first tournament until the free-practice tip was
     * shown.
     */
    public boolean shouldPlayAnimation() {
        return !isTutorialShown();
    }

    /**
     * Decodes the JSON under keyCcwwss with Gson; a missing row makes fromJson return null, and
     * any decode or DAO failure is swallowed into null as well.
     */
    public Wallet getWallet() {
        try {
            return gson.fromJson(prefs.database.getDbKeyValueDao().getValue(PrefKeys.keyCcwwss), Wallet.class);
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * A null wallet is stored as Gson's "null" text, which getWallet decodes back to null.
     */
    public void setWallet(Wallet wallet) {
        saveSetting(PrefKeys.keyCcwwss, gson.toJson(wallet));
    }

    /**
     * Same decoding as getWallet but from the separate keyTtwwss row, so the two wallet copies are
     * stored and read independently.
     */
    public Wallet getCachedWallet() {
        try {
            return gson.fromJson(prefs.database.getDbKeyValueDao().getValue(PrefKeys.keyTtwwss), Wallet.class);
        } catch (Throwable t) {
        }
        return null;
    }

    public void setCachedWallet(Wallet wallet) {
        saveSetting(PrefKeys.keyTtwwss, gson.toJson(wallet));
    }

    /**
     * The table observer is only attached while the live data holds no value; once a value has
     * been set, calls return the same instance without touching the DAO.
     */
    public synchronized MutableLiveData<UserProfile> getProfileLiveData() {
        try {
            UserProfile value = profileLiveData.getValue();
            if (value == null) {
                // observeForever must be called on the main thread; from another thread it throws,
                // the catch below swallows that, and the live data is returned without a source.
                // An empty or missing JSON string becomes a blank UserProfile, so this path never
                // pushes null.
                prefs.database.getDbKeyValueDao().getValueLiveData(PrefKeys.keyPpwwss).observeForever(json -> {
                    if (!TextUtils.isEmpty(json)) {
                        profileLiveData.setValue(gson.fromJson(json, UserProfile.class));
                    } else {
                        profileLiveData.setValue(new UserProfile());
                    }
                });
            }
        } catch (Throwable ignored) {
        }
        return profileLiveData;
    }

    /**
     * Synchronous read of the keyPpwwss row: empty or missing JSON, or any DAO or decode failure,
     * yields a new blank UserProfile.
     */
    public synchronized UserProfile getProfile() {
        UserProfile model = new UserProfile();
        try {
            String json = prefs.database.getDbKeyValueDao().getValue(PrefKeys.keyPpwwss);
            model = !TextUtils.isEmpty(json) ? gson.fromJson(json, UserProfile.class) : model;
        } catch (Throwable t) {
        }
        return model;
    }

    /**
     * setValue pushes to observers at once and must run on the main thread; the queued JSON write
     * then changes the row, and the observer from getProfileLiveData sets the decoded copy again.
     */
    public void setProfile(UserProfile user) {
        profileLiveData.setValue(user);
        saveSetting(PrefKeys.keyPpwwss, gson.toJson(user));
    }

    public static Single<OtpVerifyResponse> verifyOtp(OTPVerifyRequest request) {
        // Builds the shared GameApi proxy on first use. Every GameApi call in this class reuses
        // BitmapDrawableDecoder.apiService afterwards.
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.verifyOtp(request);
    }

    /**
     * Fire-and-forget: a null or empty name sends nothing, the empty callback drops both the
     * response and errors, and any exception while building the call is swallowed. The event
     * carries getUserId(), which may read the table.
     */
    public void trackEvent(String name, String json) {
        try {
            if (!(TextUtils.isEmpty(name))) {
                // ApiService calls go through the header-adding client and share
                // BitmapDrawableDecoder.gameApiService.
                if (BitmapDrawableDecoder.gameApiService == null) {
                    ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
                    Checks.validateServiceInterface(ApiService.class);
                    BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
                }

                BitmapDrawableDecoder.gameApiService.trackEvent("https://events.arcade.example/notification", new TrackingRequest(getUserId(), name, json))
                        .subscribe(
                                new ApiCallback<BaseResponse>() {
                                    @Override
                                    public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {

                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }
                                });
            }
        } catch (Exception e) {
            //ignore
        }
    }


    /**
     * Uses the GameApi proxy on the plain client, sharing it with verifyOtp and the other GameApi
     * calls.
     */
    public static Single<InstallResponse> install(InstallRequest request) {
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.install(request);
    }

    /**
     * Calls launchApi on the GameApi proxy and passes the request through unchanged.
     */
    public static Single<GamesResponse> getGames(BaseRequest request) {
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.launchApi(request);
    }

    public static Single<TournamentResponse> getTournaments(TournamentListRequest request) {
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.getTournamentList(request);
    }

    public static Single<TournamentDetailsResponse> getTournamentDetails(TournamentDetailsRequest request) {
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.getTournamentDetails(request);
    }

    /**
     * Takes the same request type as getTournamentDetails and sends it to the getTimeLeft endpoint
     * of GameApi.
     */
    public static Single<TimeLeftResponse> getTimeLeft(TournamentDetailsRequest request) {
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.getTimeLeft(request);
    }

    /**
     * Goes through the ApiService proxy built with createApiRetrofitWithHeaders, unlike the
     * tournament reads above, which use GameApi.
     */
    public static Single<RegisterTournamentResponse> registerTournament(RegisterTournamentRequest request) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.registerTournament(request);
    }

    /**
     * Sends no request object; getWalletCashBackOffers takes no arguments.
     */
    public static Single<AddMoneyOfferResponse> getAddMoneyOffers() {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getWalletCashBackOffers();
    }

    /**
     * Payment orders go through GameApi, while trackPayment below goes through ApiService; each
     * lazily builds its own proxy.
     */
    public static Single<PaymentOrderResponse> createPaymentOrder(PaymentOrderRequest request) {
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.getPaymentOrder(request);
    }

    public static Single<TrackPaymentResponse> trackPayment(String paymentId) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.trackPayments(paymentId);
    }

    /**
     * Builds the transfer request inside Single.create, so the device checks and the IMEI read run
     * only on subscription, then flatMaps it into GameApi.transferAmount. Fields come from the
     * arguments, with upiId trimmed, so a null upiId throws inside the emitter and fails the
     * Single. The check values come from a reflectively resolved helper, and any failure there
     * aborts the request before the network call is made.
     */
    public Single<TransferAmountResponse> transferAmount(int amount, String mobileNo, String state, String transferType, String upiName, String upiId, ArrayList<BlockPackage> blockedPackages, int bypass) {
        return Single.create((SingleOnSubscribe<TransferAmountRequest>) emitter -> {
            try {
                TransferAmountRequest model = new TransferAmountRequest();
                model.amount = amount;
                model.mobileNo = mobileNo;
                model.state = state;
                model.transferType = transferType;
                model.upiName = upiName;
                model.bypass = bypass;
                model.upiId = upiId.trim();
                // getDeviceId needs the phone-state permission. Without it imei stays unset and the
                // request is still built.
                TelephonyManager tm = (TelephonyManager) GameApp.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    model.imei = tm.getDeviceId() != null ? tm.getDeviceId() : null;
                } catch (SecurityException ignored) {
                }
                // Each reflective call rethrows the original cause of a failure
                Object tempCheck;
                // Each check has the same two-step shape: a static no-argument call returns a
                // receiver, then a named method on it returns the value; the receiver is fetched
                // afresh before each check.
                try {
                    tempCheck = ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02cb", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int tempr;
                try {
                    // The result is cast to Integer and unboxed, so a null return throws
                    // NullPointerException and fails the Single.
                    tempr = (Integer) ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02ca", null)
                            .invoke(tempCheck, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                model.tempr = tempr;
                Object rootCheck;
                try {
                    rootCheck = ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02cb", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int rooted;
                try {
                    rooted = (Integer) ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u0971", null)
                            .invoke(rootCheck, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                model.rooted = rooted;
                Object emulatorCheck;
                try {
                    emulatorCheck = ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02cb", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int emul;
                try {
                    emul = (Integer) ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02ce", null)
                            .invoke(emulatorCheck, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                model.emul = emul;
                Object packageCheck;
                try {
                    packageCheck = ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02cb", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List blockedList;
                try {
                    // Unlike the three int checks, this method takes the caller's package list as
                    // its single ArrayList argument and returns the list sent as blk_pkgs.
                    Object[] args = {blockedPackages};
                    blockedList = (List) ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02ce", ArrayList.class)
                            .invoke(packageCheck, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                model.blk_pkgs = blockedList;
                // Emits one request; the flatMap below makes the network call only after every
                // check has succeeded.
                emitter.onSuccess(model);
            } catch (Throwable t) {
                // Thrown out of subscribe, which Single.create catches and delivers to the
                // subscriber as onError.
                throw rethrow(t);
            }
        }).flatMap((Function<TransferAmountRequest, SingleSource<TransferAmountResponse>>) request -> {
            // The proxy may be built here, inside flatMap, on whatever thread the chain runs on;
            // this method sets no scheduler.
            if (BitmapDrawableDecoder.apiService == null) {
                ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
                Checks.validateServiceInterface(GameApi.class);
                BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                        new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
            }
            return BitmapDrawableDecoder.apiService.transferAmount(request);
        });
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static Single<TransactionsResponse> getTransactions(UserTransactionsRequest request) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getUserTransactionHistory(request);
    }

    public static Single<GamesPlayedResponse> getGamesPlayed(GamingApiRequest request) {
        // ScoreApi calls use the game client, but the proxy is kept in BitmapDrawableDecoder.imageApiService.
        if (BitmapDrawableDecoder.imageApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createGameRetrofit();
            Checks.validateServiceInterface(ScoreApi.class);
            BitmapDrawableDecoder.imageApiService = (ScoreApi) Proxy.newProxyInstance(ScoreApi.class.getClassLoader(),
                    new Class[]{ScoreApi.class}, new ServiceInvocationHandler(client, ScoreApi.class));
        }
        return BitmapDrawableDecoder.imageApiService.getGamesPlayed(request);
    }

    /**
     * History comes from the ApiService getCompletedTournaments call, not from ScoreApi as in
     * getGamesPlayed.
     */
    public static Single<GamesPlayedResponse> getGamesPlayedHistory(BaseRequest request) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getCompletedTournaments(request);
    }

    /**
     * Every text field is an okhttp3 RequestBody, so the compiler cannot tell them apart; the
     * arguments below follow updateUserKyc's order (account_name, amount_share, exppancard,
     * account_type, user_id, bank, image), and swapping two would send each part under the wrong
     * field.
     */
    public static Single<SaveUserKycResponse> saveUserKyc(
            okhttp3.RequestBody amount_share,
            okhttp3.RequestBody exppancard,
            okhttp3.RequestBody user_id,
            okhttp3.RequestBody account_name,
            okhttp3.RequestBody account_type,
            okhttp3.RequestBody bank,
            okhttp3.MultipartBody.Part image) {

        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.updateUserKyc("https://apis.arcade.example/saveUserKyc", account_name, amount_share, exppancard, account_type, user_id, bank, image);
    }

    /**
     * Shares the ScoreApi proxy and game client with getGamesPlayed and getScoreRankList.
     */
    public static Single<ScoreRankResponse> getScoreRank(GamingApiRequest request) {
        if (BitmapDrawableDecoder.imageApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createGameRetrofit();
            Checks.validateServiceInterface(ScoreApi.class);
            BitmapDrawableDecoder.imageApiService = (ScoreApi) Proxy.newProxyInstance(ScoreApi.class.getClassLoader(),
                    new Class[]{ScoreApi.class}, new ServiceInvocationHandler(client, ScoreApi.class));
        }
        return BitmapDrawableDecoder.imageApiService.getScoreRank(request);
    }

    public static Single<ScoreRankResponse> getScoreRankList(GamingApiRequest request) {
        if (BitmapDrawableDecoder.imageApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createGameRetrofit();
            Checks.validateServiceInterface(ScoreApi.class);
            BitmapDrawableDecoder.imageApiService = (ScoreApi) Proxy.newProxyInstance(ScoreApi.class.getClassLoader(),
                    new Class[]{ScoreApi.class}, new ServiceInvocationHandler(client, ScoreApi.class));
        }
        return BitmapDrawableDecoder.imageApiService.getScoreRankList(request);
    }


    /**
     * getWinners calls getWinnersList on ApiService, while getWinnersList below calls
     * getGamesRecentWinners; both take the same request type.
     */
    public static Single<WinnersResponse> getWinners(WinnersRequest request) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getWinnersList(request);
    }

    public static Single<WinnersResponse> getWinnersList(WinnersRequest request) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getGamesRecentWinners(request);
    }

    public static Single<EarnRewardGridResponse> getEarnRewardGrid(EarnRewardGridRequest request) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getEarnRewardGrid(request);
    }


    /**
     * Merges a fresh server game list into the local table while keeping per-device play state.
     * Each stored game that is missing from the new list is deleted. Each one still present has
     * its gamePlays, practiceModeState, practiceStartTime and topScore copied onto the new object,
     * which is then updated. Finally the whole new list is inserted, carrying the copied state.
     * Example: stored {A,B} and new {B,C}: A is deleted, B keeps its old plays and top score, and
     * C arrives with the server's values.
     */
    public void syncGames(List<GameEntity> games) {
        List<GameEntity> oldGames = prefs.database.getGameDao().getAllGames();
        // An empty table skips the merge and goes straight to the insert.
        if (oldGames.size() > 0)
            for (GameEntity game : oldGames) {
                // The try covers a single game, so a failure skips only that game's delete or
                // update and the loop moves on.
                try {
                    // Matching relies on GameEntity.equals. With duplicates, indexOf picks the first
                    // equal entry in each list.
                    if (!games.contains(game)) {
                        prefs.database.getGameDao().deleteGame(game);
                    } else {
                        GameEntity newGame = games.get(games.indexOf(game));
                        GameEntity oldGame = oldGames.get(oldGames.indexOf(game));
                        newGame.gamePlays = oldGame.gamePlays;
                        newGame.practiceModeState = oldGame.practiceModeState;
                        newGame.practiceStartTime = oldGame.practiceStartTime;
                        newGame.topScore = oldGame.topScore;
                        prefs.database.getGameDao().updateGame(newGame);
                    }
                } catch (Exception ignored) {
                }
            }
        prefs.database.getGameDao().insertGames(games);
    }

    public static Single<GameGridResponse> getGameGrid(GameGridRequest request) {

        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.postGameGrid(request);
    }


    /**
     * Builds its own USER_WALLET request; the response is not written to either wallet row here.
     */
    public static Single<WalletResponse> getWalletResponse() {

        BaseRequest request = new BaseRequest();
        request.reqName = "USER_WALLET";

        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getUserWallet(request);
    }


    /**
     * The lock covers only building the Single, not the network call that happens when it is
     * subscribed.
     */
    public synchronized Single<BannersResponse> getContestBanners() {
        BaseRequest request = new BaseRequest();
        request.reqName = "CONTEST";
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getContest(request);
    }

    /**
     * reqName is a fixed literal; changing its spelling changes what is sent.
     */
    public static Single<List<ScreenContentResponse>> getScreenContent(double id) {
        ScreenContentRequest request = new ScreenContentRequest();
        request.id = id;
        request.reqName = "SCEREEN_CONTENT";
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getScreenContent(request);
    }

    public static Single<ProfileInfoResponse> getProfileInfo() {
        BaseRequest request = new BaseRequest();
        request.reqName = "PROFILE_INFO";
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getProfileInfo(request);
    }

    public static Single<SaveStateResponse> saveState(String state) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.saveUserStateName(state);
    }

    /**
     * Sends the UPI string as given; unlike transferAmount, nothing here trims it.
     */
    public static Single<UpiCheckResponse> checkUpi(String upi) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getUserNameByBhimUpiId(upi);
    }

    public static Single<TransferInfoResponse> getTransferInfo() {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getTransferInfo();
    }

    /**
     * Builds the request from the int argument alone; the stored user id is not read.
     */
    public static Single<ScratchCardDetailsResponse> getScratchCardDetails(int user_id) {
        ScratchCardsDeatilsRequest request = new ScratchCardsDeatilsRequest();
        request.user_id = user_id;
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.getScratchCards(request);
    }

    /**
     * Redemption goes through GameApi, while the card list above uses ApiService.
     */
    public static Single<RedeemScratchResponse> redeemScratchCard(int user_id, int card_id) {
        RedeemScratchRequest request = new RedeemScratchRequest();
        request.user_id = user_id;
        request.card_id = card_id;
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.redeemScratch(request);
    }

    public static Single<ReVerifyOtpResponse> reVerifyOtp(String mobile) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.verifyOtpReverification(mobile);
    }

    public static Single<ApkUpdateResponse> getApkUpdate(LaunchApiRequest request) {
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.checkApkUpdate(request);
    }


    /**
     * Takes no arguments; reVerifyOtp above is the call that sends the mobile number.
     */
    public static Single<ReVerifyResponse> reVerify() {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.requestOtpReverification();
    }

    /**
     * Does two independent jobs: it reports the first game once while the firstRegister flag reads
     * true, and it advances the local practice state of the given game. State 1 moves to 2 when
     * completed is true and stamps the start time; state 2 moves to 3 once an hour has passed,
     * checked on any call. Example: completing at time t sets state 2; a call at t plus 59 minutes
     * leaves it, and a call at t plus 60 minutes or later sets 3.
     */
    public void updatePracticeState(int gameId, boolean completed) {

        // Boolean.valueOf(null) is false, so a missing row sends nothing; the flag only turns
        // false after a successful response, so a failed report is tried again on a later call.
        if (Boolean.valueOf(prefs.database.getDbKeyValueDao().getValue(PrefKeys.firstRegister))) {

            if (BitmapDrawableDecoder.gameApiService == null) {
                ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
                Checks.validateServiceInterface(ApiService.class);
                BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                        new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
            }
            BitmapDrawableDecoder.gameApiService.fetchBaseResponse(
                    "https://r.arcade.example/first_game/" + getUserId())
                    .subscribe(new ApiCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                            saveSetting(PrefKeys.firstRegister, "false");
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    });
        }
        // The game is looked up by its id rendered as a string.
        GameEntity game = prefs.database.getGameDao().getGameById(String.valueOf(gameId));
        if (completed
                &&
                game.practiceModeState == 1) {
            game.practiceModeState = 2;
            game.practiceStartTime = System.currentTimeMillis();
            prefs.database.getGameDao().updateGame(game);
        } else if (game.practiceModeState == 2 && game.practiceStartTime + 60 * 60 * 1000L <= System.currentTimeMillis()) {
            game.practiceModeState = 3;
            prefs.database.getGameDao().updateGame(game);
        }
    }

    public Single<BaseResponse> submitUserData(String data) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        // getUserId must hold a decimal integer: an empty or non-numeric id makes Integer.parseInt
        // throw NumberFormatException here, before any Single is returned.
        return BitmapDrawableDecoder.gameApiService.getZchannelKey(Integer.parseInt(getUserId()), data);
    }

    /**
     * Returns the checksum map for a user, from memory when a non-empty entry exists, otherwise by
     * fetching it through GameApi.getCheckSum on an IO thread. An empty cached map counts as a
     * miss and leads to a new fetch. Only a response with status 1 is cached, but its data is
     * returned whatever the status.
     */
    public Single<HashMap<String, String>> getCachedData(String userId) {
        HashMap<String, String> map = new HashMap<>();
        // The cache is read when the method is called, outside the Single, so a later subscription
        // reuses this snapshot.
        HashMap<String, String> cached = cache.get(userId) != null ? cache.get(userId) : map;
        return Single.just(cached)
                .flatMap((Function<HashMap<String, String>, SingleSource<?>>) cachedMap -> {
                    if (cachedMap.size() > 0) {
                        return Single.just(cachedMap);
                    }
                    if (BitmapDrawableDecoder.apiService == null) {
                        ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
                        Checks.validateServiceInterface(GameApi.class);
                        BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                                new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
                    }
                    // parseInt runs on subscription here, so a non-numeric userId fails the
                    // returned Single instead of throwing from the method.
                    return BitmapDrawableDecoder.apiService.getCheckSum(Integer.parseInt(userId));
                })
                .map((Function<Object, HashMap<String, String>>) o -> {
                    // The flatMap yields either the cached HashMap itself or a CheckSumResponse,
                    // and the type check tells the two apart.
                    if (o instanceof HashMap) {
                        return (HashMap<String, String>) o;
                    }
                    CheckSumResponse model = (CheckSumResponse) o;
                    if (model.status == 1) {
                        // Stored under the userId string the lookup uses, so the next call for
                        // this user skips the network.
                        cache.put(userId + "", ((CheckSumResponse) o).data);
                    }
                    return model.data;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends to a fixed absolute URL that is passed as the call's first argument, like trackEvent
     * and saveUserKyc.
     */
    public static Single<ImageUploadResponse> uploadImage(okhttp3.RequestBody aid, okhttp3.MultipartBody.Part file) {
        if (BitmapDrawableDecoder.gameApiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
            Checks.validateServiceInterface(ApiService.class);
            BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
        }
        return BitmapDrawableDecoder.gameApiService.uploadImage("https://cdn.arcade.example/img_upload", aid, file);
    }

    /**
     * Stored under PrefKeys.userEmailId; no getter here reads that row back.
     */
    public void setPromoCode(String code) {
        saveSetting(PrefKeys.userEmailId, code);
    }

    /**
     * Stored under PrefKeys.inviteAnimType; like setRegion, setUpiId and setAppVersion, this only
     * queues a write.
     */
    public void setLanguage(String lan) {
        saveSetting(PrefKeys.inviteAnimType, lan);
    }


    public void setRegion(String region) {
        saveSetting(PrefKeys.inviteAnimShareType, region);
    }

    public void setUpiId(String toString) {
        saveSetting(PrefKeys.reedemtionFirst, toString);
    }

    public void setAppVersion(String appVersion) {
        saveSetting(PrefKeys.firstWinnNotiData, appVersion);
    }

    /**
     * Reads the "true" text that enableAds saves under PrefKeys.shortcutCreated; a missing row or
     * any failure reads as false.
     */
    public boolean isAdsEnabled() {
        try {
            return Boolean.parseBoolean(prefs.database.getDbKeyValueDao().getValue(PrefKeys.shortcutCreated));
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * The catch only sees failures in starting the save; the outcome of the write itself goes to
     * SaveSettingObserver.
     */
    public void enableAds() {
        try {
            saveSetting(PrefKeys.shortcutCreated, "true");
        } catch (Throwable t) {
        }
    }

    /**
     * The time of the last APK update check in milliseconds; a missing or unreadable value reads
     * as 0.
     */
    public long getPlayCount() {
        try {
            // Long.parseLong(null) throws, so a missing row goes to the catch, like any
            // non-numeric text.
            long x = Long.parseLong(prefs.database.getDbKeyValueDao().getValue(PrefKeys.lastSyncTime));
            return x;
        } catch (Throwable t) {
        }
        return 0;
    }

    /**
     * Read like getPlayCount: the long that setLastOpenTime stores, or 0.
     */
    public long getLastOpenTime() {
        try {
            long x = Long.parseLong(prefs.database.getDbKeyValueDao().getValue(PrefKeys.lastInappGNotiTime));
            return x;
        } catch (Throwable t) {
        }
        return 0;
    }

    /**
     * Stored as decimal text so that getLastOpenTime can parse it back with Long.parseLong.
     */
    public void setLastOpenTime(long last) {
        saveSetting(PrefKeys.lastInappGNotiTime, String.valueOf(last));
    }

    /**
     * Parses PrefKeys.inappGNoti as an int; missing or non-numeric text, or a value outside int
     * range, reads as 0.
     */
    public int getRetryCount() {
        try {
            int x = Integer.parseInt(prefs.database.getDbKeyValueDao().getValue(PrefKeys.inappGNoti));
            return x;
        } catch (Throwable t) {
        }
        return 0;
    }

    /**
     * Stored as decimal text, for example 3 becomes "3", which getRetryCount parses back.
     */
    public void setRetryCount(int count) {
        saveSetting(PrefKeys.inappGNoti, String.valueOf(count));
    }
}
