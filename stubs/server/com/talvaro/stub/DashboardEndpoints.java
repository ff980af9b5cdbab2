/*
 * Part of the stand-in for the game's server (see BackendStub): the dashboard and its home tab.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.BaseRequest;
import com.talvaro.data.model.requests.TournamentListRequest;
import com.talvaro.data.model.requests.WinnersRequest;
import com.talvaro.data.model.responses.BannersResponse;
import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentResponse;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The games with their cash and coin tournaments, the tournaments each user joined, the games'
 * recent winners (those of RecentEndpoints' ended championships), the banners and the messaging
 * tokens; launchAPIV1 adds the wallets of WalletEndpoints (the profile and the screen texts are
 * ProfileEndpoints'). The calls that carry no user id (launchAPIV1, getTourList) answer for the
 * signed-in user, userId.
 */
public final class DashboardEndpoints implements BackendStub.Endpoints {
    public static final String LAUNCH = "api.backend.example/launchAPIV1";
    public static final String TOUR_LIST = "api.backend.example/getTourList";
    public static final String RECENT_WINNERS = "api.backend.example/getGamesRecentWinners";
    public static final String CHANNEL_KEY = "api.backend.example/zchannel_key";
    public static final String CONTEST = "api.backend.example/contest";
    public static final String FIRST_GAME = "r.arcade.example/first_game/";
    /**
     * Where the game, banner and profile pictures are served (a 1x1 PNG each).
     */
    public static final String IMAGES = "images/";

    /**
     * The signed-in user; a request that names a user makes it the signed-in one.
     */
    public volatile String userId = "1";
    /**
     * The games in the order the home tab lists them; each holds its cash and coin tournaments.
     */
    public final List<GamesResponse.Game> games = Collections.synchronizedList(new ArrayList<>());
    /**
     * Tournament ids each user joined.
     */
    public final Map<String, Set<Integer>> joined = new ConcurrentHashMap<>();
    /**
     * Users who get the new-user tournament of each game until they join a tournament.
     */
    public final Set<String> newUsers = Collections.synchronizedSet(new HashSet<>());
    public final List<BannersResponse.Banner> banners = Collections.synchronizedList(new ArrayList<>());
    /**
     * The messaging token each user sent.
     */
    public final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    /**
     * Users whose first game was reported.
     */
    public final Set<String> firstGames = Collections.synchronizedSet(new HashSet<>());
    private BackendStub stub;

    public DashboardEndpoints() {
        addGame(1, "Bubble Pop", 2);
        addGame(2, "Archery", 1);
        addGame(3, "Fruit Slice", 2);
        BannersResponse.Banner banner = new BannersResponse().new Banner();
        banner.contestImagePath = "banner-1.png";
        banner.landing = "wallet";
        banner.landingType = 1;
        banners.add(banner);
    }

    /**
     * A game with tournaments cash tournaments and as many coin ones, and a new-user tournament.
     */
    private void addGame(int id, String name, int tournaments) {
        GamesResponse.Game game = new GamesResponse.Game();
        game.id = id;
        game.name = name;
        game.image = "game-" + id + ".png";
        game.howToPlayUrl = "https://youtu.be/howto" + id;
        game.priority = id;
        game.cashTournamentList = new ArrayList<>();
        game.coinTournamentList = new ArrayList<>();
        game.newUserTournamentList = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 1; i <= tournaments; i++) {
            game.cashTournamentList.add(tournament(id * 100 + i, id, name + " Cash Cup " + i, 1, "10", "₹" + (100 * i), now));
            game.coinTournamentList.add(tournament(id * 100 + 50 + i, id, name + " Coin Cup " + i, 2, "50", "₹" + (20 * i), now));
        }
        game.newUserTournamentList.add(tournament(id * 100 + 99, id, name + " Welcome Cup", 1, "0", "₹10", now));
        games.add(game);
    }

    private static Tournament tournament(int id, int gameId, String name, int feeType, String fee, String prize, long now) {
        Tournament tournament = new Tournament();
        tournament.id = id;
        tournament.gameId = gameId;
        tournament.name = name;
        tournament.entryFeeType = feeType;
        tournament.entryFee = fee;
        tournament.prizeMoney = prize;
        tournament.users = "100";
        tournament.activeUsers = "12";
        tournament.status = 1;
        // Running since an hour ago, for a day.
        tournament.startTime = now - 3600000L;
        tournament.endTime = now + 86400000L;
        return tournament;
    }

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        stub.handle(LAUNCH, this::launch);
        stub.handle(TOUR_LIST, this::tourList);
        stub.handle(RECENT_WINNERS, this::recentWinners);
        stub.handle(CHANNEL_KEY, this::channelKey);
        stub.handle(CONTEST, request -> contest());
        stub.handle(FIRST_GAME, this::firstGame);
        stub.handle(IMAGES, request -> StubReply.bytes("image/png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")));
    }

    public Set<Integer> joinedBy(String user) {
        return joined.computeIfAbsent(user, id -> Collections.synchronizedSet(new HashSet<>()));
    }

    public GamesResponse.Game game(int id) {
        synchronized (games) {
            for (GamesResponse.Game game : games) {
                if (game.id == id) {
                    return game;
                }
            }
        }
        return null;
    }

    /**
     * The game's tournaments as the signed-in user sees them: joined ones opted, the times left
     * counted from now.
     */
    private List<Tournament> view(List<Tournament> tournaments, Set<Integer> opted) {
        List<Tournament> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Tournament tournament : tournaments) {
            Tournament copy = stub.gson.fromJson(stub.gson.toJson(tournament), Tournament.class);
            copy.opted = opted.contains(copy.id);
            copy.leftTime = Math.max(0, copy.endTime - now);
            copy.leftTimeStart = copy.startTime - now;
            list.add(copy);
        }
        return list;
    }

    private BaseResponse failure(String description) {
        BaseResponse response = new BaseResponse();
        response.status = 0;
        response.errorCode = "400";
        response.errorDesc = description;
        return response;
    }

    private Object launch(StubRequest request) {
        BaseRequest launch = request.json(BaseRequest.class);
        if (launch == null || !"LAUNCH_API".equals(launch.reqName)) {
            return failure("Unknown launch request");
        }
        String user = userId;
        Set<Integer> opted = joinedBy(user);
        GamesResponse response = new GamesResponse();
        response.status = 1;
        response.gameImagePrefix = stub.url() + "/" + IMAGES;
        response.gameList = new ArrayList<>();
        synchronized (games) {
            for (GamesResponse.Game game : games) {
                GamesResponse.Game copy = stub.gson.fromJson(stub.gson.toJson(game), GamesResponse.Game.class);
                copy.url = stub.url() + "/cdn.arcade.example/games/" + game.id + ".zip";
                copy.cashTournamentList = view(game.cashTournamentList, opted);
                copy.coinTournamentList = view(game.coinTournamentList, opted);
                copy.newUserTournamentList = newUsers.contains(user) && opted.isEmpty()
                        ? view(game.newUserTournamentList, opted) : null;
                response.gameList.add(copy);
            }
        }
        response.opted = new ArrayList<>(opted);
        // The wallets are WalletEndpoints' (userwallet answers from them too).
        WalletEndpoints wallets = stub.area(WalletEndpoints.class);
        synchronized (wallets) {
            response.cashWallet = wallets.cash;
            response.tokenWallet = wallets.coins;
        }
        return response;
    }

    private Object tourList(StubRequest request) {
        TournamentListRequest list = request.json(TournamentListRequest.class);
        GamesResponse.Game game = null;
        try {
            game = list == null ? null : game(Integer.parseInt(list.gameID));
        } catch (NumberFormatException ignored) {
        }
        if (game == null) {
            return failure("No such game");
        }
        Set<Integer> opted = joinedBy(userId);
        TournamentResponse response = new TournamentResponse();
        response.status = 1;
        response.cashTournamentList = view(game.cashTournamentList, opted);
        response.coinTournamentList = view(game.coinTournamentList, opted);
        response.newUserTournamentList = newUsers.contains(userId) && opted.isEmpty()
                ? view(game.newUserTournamentList, opted) : null;
        return response;
    }

    private Object recentWinners(StubRequest request) {
        WinnersRequest winners = request.json(WinnersRequest.class);
        if (winners == null) {
            return failure("Empty winners request");
        }
        return stub.area(RecentEndpoints.class).winners(winners.gameId, 0, System.currentTimeMillis());
    }

    private Object channelKey(StubRequest request) {
        String uid = request.query.get("uid");
        String token = request.query.get("fcm_key");
        if (uid == null || token == null || token.isEmpty()) {
            return failure("uid and fcm_key are needed");
        }
        userId = uid;
        fcmTokens.put(uid, token);
        BaseResponse response = new BaseResponse();
        response.status = 1;
        return response;
    }

    private Object contest() {
        BannersResponse response = new BannersResponse();
        response.status = 1;
        response.imgPrefix = stub.url() + "/" + IMAGES;
        response.banners = new ArrayList<>(banners);
        return response;
    }

    private Object firstGame(StubRequest request) {
        String user = request.path.substring(FIRST_GAME.length());
        BaseResponse response = new BaseResponse();
        if (user.isEmpty()) {
            return failure("No user");
        }
        firstGames.add(user);
        response.status = 1;
        return response;
    }
}
