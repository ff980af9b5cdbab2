/*
 * Part of the stand-in for the game's server (see BackendStub): tournaments, entries, the game's
 * files and the scores.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.GameGridRequest;
import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.requests.RegisterTournamentRequest;
import com.talvaro.data.model.requests.TournamentDetailsRequest;
import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.CheckSumResponse;
import com.talvaro.data.model.responses.GameGridResponse;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.RegisterTournamentResponse;
import com.talvaro.data.model.responses.ScoreRankResponse;
import com.talvaro.data.model.responses.TimeLeftResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentDetailsResponse;
import com.talvaro.data.model.responses.Wallet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The tournament screen, the game and its result: getTournamentDetails, getTimeLeft,
 * registerTournament (the fee taken from WalletEndpoints' cash or coin wallet), secure_game/{id} (the MD5
 * of each file of the game's zip, by file-name prefix, and its version), the zip itself under
 * cdn.arcade.example/games/, getScoreRank (SEND_SCORE) and getScoreRankList (RANKING) on the
 * content host, postGameGrid and the first_game ping. Tournaments and games not of this area are
 * the home tab's (DashboardEndpoints), and a join is also marked there. Requests without a user id answer for the
 * signed-in user, userId. One game (GAME_ID) with a cash and a coin tournament is there from the
 * start, with scores of three other players.
 */
public final class GameEndpoints implements BackendStub.Endpoints {
    public static final String DETAILS = "api.backend.example/getTournamentDetails";
    public static final String TIME_LEFT = "api.backend.example/getTimeLeft";
    public static final String REGISTER = "api.backend.example/registerTournament";
    public static final String CHECKSUM = "api.backend.example/secure_game/";
    public static final String GAME_GRID = "api.backend.example/postGameGrid";
    public static final String SCORE = "content.backend.example/getScoreRank";
    public static final String RANKING = "content.backend.example/getScoreRankList";
    public static final String FIRST_GAME = "r.playhub.example/first_game/";
    public static final String ZIP = "cdn.arcade.example/games/";
    public static final int GAME_ID = 7;
    public static final int CASH_TOURNAMENT = 701;
    public static final int COIN_TOURNAMENT = 702;
    /**
     * A cash tournament whose fee may be paid with up to ₹2 of reward cash.
     */
    public static final int REWARD_TOURNAMENT = 703;

    /**
     * The game's page: ten seconds of tapping; it reports the score through the app's bridge.
     */
    static final String INDEX_HTML = "<!DOCTYPE html>\n<html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>Tap Tap</title></head>\n<body style=\"font-family:sans-serif;text-align:center\">\n"
            + "<h1 id=\"score\">0</h1><button id=\"tap\" style=\"font-size:32px\">Tap!</button><p id=\"time\">10</p>\n"
            + "<script>\nvar score = 0, left = 10;\n"
            + "document.getElementById('tap').onclick = function () {\n"
            + "  if (left <= 0) return;\n  score++;\n  document.getElementById('score').textContent = score;\n"
            + "  Android.updateScore(String(score));\n};\n"
            + "var timer = setInterval(function () {\n  left--;\n  document.getElementById('time').textContent = left;\n"
            + "  if (left <= 0) { clearInterval(timer); Android.gameOver(String(score)); }\n}, 1000);\n"
            + "</script></body></html>\n";
    static final String VERSION = "1";

    public volatile String userId = "1";
    /**
     * Entries a user may take a day; one more is refused with error 411.
     */
    public volatile int dailyEntryLimit = 20;
    public final Map<Integer, GamesResponse.Game> games = new ConcurrentHashMap<>();
    public final Map<Integer, Tournament> tournaments = new ConcurrentHashMap<>();
    /**
     * The users in each tournament, and their scores (the best one, or the sum when the tournament
     * does not count the high score).
     */
    public final Map<Integer, Set<String>> entries = new ConcurrentHashMap<>();
    public final Map<Integer, Map<String, Integer>> scores = new ConcurrentHashMap<>();
    public final Set<String> firstGames = Collections.synchronizedSet(new java.util.HashSet<>());
    private BackendStub stub;

    public GameEndpoints() {
        GamesResponse.Game game = new GamesResponse.Game();
        game.id = GAME_ID;
        game.name = "Tap Tap";
        game.image = "tap_tap.png";
        game.howToPlayUrl = "tap-tap";
        game.game_share_text = "Beat my score in Tap Tap! ";
        games.put(game.id, game);
        tournaments.put(CASH_TOURNAMENT, tournament(CASH_TOURNAMENT, "Tap Tap Cash Cup", "5", 1, "₹100"));
        tournaments.put(COIN_TOURNAMENT, tournament(COIN_TOURNAMENT, "Tap Tap Coin Cup", "10", 2, "$$ 500"));
        tournaments.put(REWARD_TOURNAMENT, tournament(REWARD_TOURNAMENT, "Tap Tap Reward Cup", "5", 1, "₹50"));
        tournaments.get(REWARD_TOURNAMENT).rewardWalletLimit = 2;
        for (int id : tournaments.keySet()) {
            Map<String, Integer> board = scores(id);
            board.put("2", 31);
            board.put("3", 24);
            board.put("4", 12);
            entries(id).addAll(board.keySet());
        }
    }

    private static Tournament tournament(int id, String name, String fee, int feeType, String prize) {
        Tournament tournament = new Tournament();
        tournament.id = id;
        tournament.gameId = GAME_ID;
        tournament.name = name;
        tournament.users = "50";
        tournament.prizeMoney = prize;
        tournament.entryFee = fee;
        tournament.entryFeeType = feeType;
        tournament.scoreFlag = 1;
        tournament.startTime = System.currentTimeMillis() - 60_000;
        tournament.endTime = System.currentTimeMillis() + 3_600_000;
        tournament.status = 1;
        return tournament;
    }

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        stub.handle(DETAILS, request -> details(request.json(TournamentDetailsRequest.class)));
        stub.handle(TIME_LEFT, request -> timeLeft(request.json(TournamentDetailsRequest.class)));
        stub.handle(REGISTER, request -> register(request.json(RegisterTournamentRequest.class)));
        stub.handle(CHECKSUM, request -> checksum(request.path.substring(CHECKSUM.length())));
        stub.handle(ZIP, request -> StubReply.bytes("application/zip", zip()));
        stub.handle(GAME_GRID, request -> grid(request.json(GameGridRequest.class)));
        stub.handle(SCORE, request -> score(request.json(GamingApiRequest.class)));
        stub.handle(RANKING, request -> ranking(request.json(GamingApiRequest.class)));
        stub.handle(FIRST_GAME, request -> firstGame(request.path.substring(FIRST_GAME.length())));
        // The result screen's texts (screen 16: title, status, then the WhatsApp, Facebook,
        // Instagram and other share texts) and the rank info's (17), served by screen_content.
        stub.area(ProfileEndpoints.class).screens.put(16, Arrays.asList("Your rank", "Prizes go out when the championship ends",
                "Beat my score: ", "Beat my score: ", "Beat my score: ", "Beat my score: "));
        stub.area(ProfileEndpoints.class).screens.put(17, Arrays.asList("How ranks work",
                "The best score ranks first, and prizes go by rank."));
    }

    /**
     * A tournament of this area or of the home tab's games; null when there is none.
     */
    public Tournament tournament(int id) {
        if (tournaments.containsKey(id)) {
            return tournaments.get(id);
        }
        synchronized (stub.area(DashboardEndpoints.class).games) {
            for (GamesResponse.Game game : stub.area(DashboardEndpoints.class).games) {
                for (List<Tournament> list : Arrays.asList(game.cashTournamentList, game.coinTournamentList, game.newUserTournamentList)) {
                    for (Tournament tournament : list == null ? Collections.<Tournament>emptyList() : list) {
                        if (tournament.id == id) {
                            return tournament;
                        }
                    }
                }
            }
        }
        return null;
    }

    private GamesResponse.Game game(int id) {
        return games.containsKey(id) ? games.get(id) : stub.area(DashboardEndpoints.class).game(id);
    }

    public Set<String> entries(int tournamentId) {
        return entries.computeIfAbsent(tournamentId, id -> Collections.synchronizedSet(new java.util.HashSet<>()));
    }

    public Map<String, Integer> scores(int tournamentId) {
        return scores.computeIfAbsent(tournamentId, id -> new ConcurrentHashMap<>());
    }

    /**
     * The account's wallet for a fee type: 1 cash, else coins.
     */
    private Wallet wallet(int feeType) {
        WalletEndpoints wallets = stub.area(WalletEndpoints.class);
        return feeType == 1 ? wallets.cash : wallets.coins;
    }

    /**
     * The tournament as the signed-in user sees it: opted when joined, times counted from now.
     */
    private Tournament view(Tournament tournament) {
        Tournament copy = stub.gson.fromJson(stub.gson.toJson(tournament), Tournament.class);
        long now = System.currentTimeMillis();
        copy.opted = entries(tournament.id).contains(userId)
                || stub.area(DashboardEndpoints.class).joinedBy(userId).contains(tournament.id);
        copy.activeUsers = String.valueOf(entries(tournament.id).size());
        copy.leftTime = Math.max(0, tournament.endTime - now);
        copy.leftTimeStart = tournament.startTime - now;
        return copy;
    }

    private Object details(TournamentDetailsRequest request) {
        TournamentDetailsResponse response = new TournamentDetailsResponse();
        Tournament tournament = request == null || request.tid == null ? null : tournament(request.tid);
        if (tournament == null) {
            response.status = 0;
            response.errorCode = "404";
            response.errorDesc = "This championship is over";
            return response;
        }
        response.status = 1;
        response.tourData = view(tournament);
        GamesResponse.Game game = stub.gson.fromJson(stub.gson.toJson(game(tournament.gameId)), GamesResponse.Game.class);
        game.url = stub.url() + "/" + ZIP + game.id + ".zip";
        game.game_image_prefix = stub.url() + "/images/";
        response.gameData = game;
        response.ranksDetails = new ArrayList<>();
        for (int[] prize : bands(tournament)) {
            TournamentDetailsResponse.RanksDetail band = response.new RanksDetail();
            band.minRank = prize[0];
            band.maxRank = prize[1];
            band.currency = tournament.entryFeeType;
            band.prizeMoney = (tournament.entryFeeType == 1 ? "₹" : "$$ ") + prize[2];
            response.ranksDetails.add(band);
        }
        return response;
    }

    /**
     * The tournament's prize bands, {first rank, last rank, prize of each rank}: #1 half its
     * prize, #2-3 a tenth each, #4-10 a twenty-fifth each, rounded down, so they add up to no
     * more than the prize.
     */
    private static int[][] bands(Tournament tournament) {
        int prize = Integer.parseInt("0" + tournament.prizeMoney.replaceAll("[^0-9]", ""));
        return new int[][]{{1, 1, prize / 2}, {2, 3, prize / 10}, {4, 10, prize / 25}};
    }

    private Object timeLeft(TournamentDetailsRequest request) {
        TimeLeftResponse response = new TimeLeftResponse();
        Tournament tournament = request == null || request.tid == null ? null : tournament(request.tid);
        if (tournament == null) {
            response.status = 0;
            response.errorDesc = "This championship is over";
            return response;
        }
        Tournament view = view(tournament);
        response.status = 1;
        response.data = response.new Data();
        response.data.leftTime = view.leftTime;
        response.data.leftTimeStart = view.leftTimeStart;
        return response;
    }

    /**
     * Takes the fee from the wallet of the tournament's fee type. Refusals keep status 1 with an
     * error code, as the app reads them: 405 full, 411 the day's entry limit, 402 too little
     * balance.
     */
    private Object register(RegisterTournamentRequest request) {
        // The response class has no public constructor; Gson makes one.
        RegisterTournamentResponse response = stub.gson.fromJson("{}", RegisterTournamentResponse.class);
        Tournament tournament = request == null ? null : tournament(request.tournamentId);
        if (tournament == null || tournament.endTime <= System.currentTimeMillis()) {
            response.status = 0;
            response.errorDesc = "This championship is over";
            return response;
        }
        String user = userId;
        int fee = Integer.parseInt(tournament.entryFee);
        Wallet wallet = wallet(tournament.entryFeeType);
        int balance = wallet.balance;
        response.status = 1;
        response.fees = fee;
        response.currencyType = tournament.entryFeeType;
        response.walletBalance = balance;
        if (entries(tournament.id).contains(user)) {
            response.remainingBalance = balance;
            return response;
        }
        if (entries(tournament.id).size() >= Integer.parseInt(tournament.users)) {
            response.errorCode = "405";
        } else if (entriesOf(user) >= dailyEntryLimit) {
            response.errorCode = "411";
            response.errorDesc = "You have reached today's limit of championships";
        } else if (balance < fee) {
            response.errorCode = "402";
            response.errorDesc = "Not enough balance to join";
            response.amountNeeded = fee - balance;
        } else {
            // Deposits go first, then winnings.
            int fromDeposit = Math.min(fee, Math.max(0, wallet.paytmDeposit));
            wallet.paytmDeposit -= fromDeposit;
            wallet.gameEarned -= fee - fromDeposit;
            wallet.balance -= fee;
            entries(tournament.id).add(user);
            stub.area(DashboardEndpoints.class).joinedBy(user).add(tournament.id);
            response.remainingBalance = balance - fee;
        }
        return response;
    }

    private int entriesOf(String user) {
        int count = 0;
        for (Set<String> users : entries.values()) {
            count += users.contains(user) ? 1 : 0;
        }
        return count;
    }

    private Object checksum(String id) throws IOException {
        CheckSumResponse response = new CheckSumResponse();
        if (game(Integer.parseInt(id)) == null) {
            response.status = 0;
            return response;
        }
        response.status = 1;
        response.data.put("index", md5(INDEX_HTML.getBytes(StandardCharsets.UTF_8)));
        response.data.put("vcode", VERSION);
        return response;
    }

    /**
     * The game's zip: index.html and the version file ver.txt, at its root.
     */
    static byte[] zip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(INDEX_HTML.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("ver.txt"));
            zip.write(VERSION.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object grid(GameGridRequest request) {
        GameGridResponse response = new GameGridResponse();
        response.status = 1;
        int[][] bands = {{0, 9}, {10, 29}, {30, Integer.MAX_VALUE}};
        String[] texts = {"Warming up", "Quick fingers", "Tap master"};
        for (int i = 0; i < bands.length; i++) {
            GameGridResponse.Grid grid = response.new Grid();
            grid.gameId = request == null ? null : request.gameId;
            grid.minScore = bands[i][0];
            grid.maxScore = bands[i][1];
            grid.displayText = texts[i];
            response.grid.add(grid);
        }
        return response;
    }

    /**
     * SEND_SCORE: kept only from a user in a running tournament; status 0 rejects it.
     */
    private Object score(GamingApiRequest request) {
        ScoreRankResponse response = new ScoreRankResponse();
        Tournament tournament = request == null ? null : tournament(request.tournamentId);
        if (tournament == null || !"SEND_SCORE".equals(request.reqName) || request.userId == null
                || !entries(tournament.id).contains(request.userId) || tournament.endTime <= System.currentTimeMillis()) {
            response.status = 0;
            response.errorDesc = "Score not accepted";
            return response;
        }
        int score = Integer.parseInt(request.score);
        scores(tournament.id).merge(request.userId, score, tournament.isHighScore() ? Math::max : Integer::sum);
        response.status = 1;
        return response;
    }

    /**
     * RANKING: every score of the tournament, best first, ranks counted from 1, with the prize of
     * the rank's band (bands).
     */
    private Object ranking(GamingApiRequest request) {
        ScoreRankResponse response = new ScoreRankResponse();
        Tournament tournament = request == null ? null : tournament(request.tournamentId);
        if (tournament == null) {
            response.status = 0;
            return response;
        }
        List<Map.Entry<String, Integer>> board = new ArrayList<>(new LinkedHashMap<>(scores(tournament.id)).entrySet());
        board.sort((a, b) -> b.getValue() - a.getValue());
        response.status = 1;
        response.ranks = new ArrayList<>();
        for (int i = 0; i < board.size(); i++) {
            ScoreRankResponse.Rank rank = response.new Rank();
            rank.rank = i + 1;
            rank.score = board.get(i).getValue();
            rank.userId = board.get(i).getKey();
            rank.mobile = "98XXXXXX" + String.format("%02d", Integer.parseInt(rank.userId) % 100);
            rank.won = "";
            for (int[] band : bands(tournament)) {
                if (rank.rank >= band[0] && rank.rank <= band[1]) {
                    rank.won = (tournament.entryFeeType == 1 ? "₹" : "$$ ") + band[2];
                }
            }
            response.ranks.add(rank);
        }
        return response;
    }

    private Object firstGame(String user) {
        firstGames.add(user);
        BaseResponse response = new BaseResponse();
        response.status = 1;
        return response;
    }
}
