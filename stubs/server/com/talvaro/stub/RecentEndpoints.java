/*
 * Part of the stand-in for the game's server (see BackendStub): the Recent and Winners tabs.
 */
package com.talvaro.stub;

import com.google.gson.JsonObject;
import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.requests.WinnersRequest;
import com.talvaro.data.model.responses.GamesPlayedResponse;
import com.talvaro.data.model.responses.WinnersResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getGamesPlayed (the user's live and upcoming championships), getCompletedTournaments (their
 * last ten completed ones), winnersList (a game's winners of the championships that ended today,
 * req_type 1, or yesterday, req_type 2), answered from the scores this stub received (SEND_SCORE requests to getScoreRank, as the game screen
 * sends them, whoever answers them) and the championships the user joined (registerTournament).
 * Championships are those a test added with tournament(...); an id nobody added runs for a day
 * from its first request. The best score of a championship wins its prize. Requests that carry no
 * user_id (getCompletedTournaments, winnersList) are for the device's user: the last user_id sent.
 */
public final class RecentEndpoints implements BackendStub.Endpoints {
    public static final String GAMES_PLAYED = "content.backend.example/getGamesPlayed";
    public static final String COMPLETED = "api.backend.example/getCompletedTournaments";
    public static final String WINNERS = "api.backend.example/winnersList";
    public static final String SCORES = "content.backend.example/getScoreRank";
    public static final String REGISTER = "api.backend.example/registerTournament";
    /**
     * Game pictures and score cards are served under this path, as small PNGs.
     */
    public static final String IMAGES = "content.backend.example/played/";
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * A championship of the stand-in; times in ms.
     */
    public static final class Tour {
        public int id;
        public int gameId;
        public String gameName;
        public String name;
        public int prize;
        public int fee;
        public long start;
        public long end;
    }

    /**
     * One user's best score in one championship; score -1 when joined but not played yet.
     */
    private static final class Entry {
        String userId;
        String name;
        Tour tour;
        int score = -1;
    }

    public final Map<Integer, Tour> tours = new ConcurrentHashMap<>();
    private BackendStub stub;

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        stub.handle(GAMES_PLAYED, this::gamesPlayed);
        stub.handle(COMPLETED, this::completed);
        stub.handle(WINNERS, this::winners);
        stub.handle(IMAGES, request -> StubReply.bytes("image/png", PNG));
    }

    /**
     * Adds a championship that game gameId runs from start to end.
     */
    public Tour tournament(int id, int gameId, String gameName, String name, int prize, int fee, long start, long end) {
        Tour tour = new Tour();
        tour.id = id;
        tour.gameId = gameId;
        tour.gameName = gameName;
        tour.name = name;
        tour.prize = prize;
        tour.fee = fee;
        tour.start = start;
        tour.end = end;
        tours.put(id, tour);
        return tour;
    }

    private GamesPlayedResponse gamesPlayed(StubRequest request) {
        GamingApiRequest sent = request.json(GamingApiRequest.class);
        if (sent == null || sent.userId == null || sent.userId.isEmpty()) {
            return error(new GamesPlayedResponse(), "400", "user_id is required");
        }
        return played(sent.userId, false);
    }

    private GamesPlayedResponse completed(StubRequest request) {
        return played(deviceUser(), true);
    }

    /**
     * The user's championships that have (or have not) ended: live ones by end time, completed
     * ones latest first and at most ten.
     */
    private GamesPlayedResponse played(String userId, boolean ended) {
        long now = System.currentTimeMillis();
        List<Entry> entries = entries();
        GamesPlayedResponse response = new GamesPlayedResponse();
        response.status = 1;
        response.gameImagePrefix = stub.url() + "/" + IMAGES;
        response.tournaments = new ArrayList<>();
        List<Entry> mine = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.userId.equals(userId) && (entry.tour.end <= now) == ended) {
                mine.add(entry);
            }
        }
        mine.sort(Comparator.comparingLong((Entry e) -> e.tour.end));
        if (ended) {
            java.util.Collections.reverse(mine);
        }
        for (Entry entry : mine.subList(0, Math.min(mine.size(), ended ? 10 : mine.size()))) {
            List<Entry> ranking = ranking(entries, entry.tour);
            int rank = ranking.indexOf(entry) + 1;
            GamesPlayedResponse.TournamentsPlayed item = response.new TournamentsPlayed();
            item.tournamentId = entry.tour.id;
            item.gameId = entry.tour.gameId;
            item.gameName = entry.tour.gameName;
            item.tournamentName = entry.tour.name;
            item.gameImage = "game_" + entry.tour.gameId + ".png";
            item.scoreShareUrl = entry.score < 0 ? null : "card_" + entry.tour.id + "_" + userId + ".png";
            item.prizeMoney = String.valueOf(entry.tour.prize);
            item.entryFee = String.valueOf(entry.tour.fee);
            item.entryFeeType = 1;
            item.currencyType = 1;
            item.userId = parse(userId);
            item.startTime = entry.tour.start;
            item.endTime = entry.tour.end;
            item.leftTimeStart = Math.max(0, entry.tour.start - now);
            item.leftTime = Math.max(0, entry.tour.end - now);
            item.score = Math.max(0, entry.score);
            item.rank = entry.score < 0 ? 0 : rank;
            item.count = entry.score < 0 ? null : rank + "/" + ranking.size();
            // live: what the user wins if the ranking stays; completed: what they won
            item.winningAmount = rank == 1 ? String.valueOf(entry.tour.prize) : "0";
            response.tournaments.add(item);
        }
        return response;
    }

    /**
     * A game's winners of the championships that ended today (req_type 1) or yesterday (2).
     */
    private WinnersResponse winners(StubRequest request) {
        WinnersRequest sent = request.json(WinnersRequest.class);
        if (sent == null || sent.gameId == 0 || (sent.reqType != 1 && sent.reqType != 2)) {
            return error(new WinnersResponse(), "400", "game_id and req_type 1 or 2 are required");
        }
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long from = sent.reqType == 1 ? day.getTimeInMillis() : day.getTimeInMillis() - DAY;
        return winners(sent.gameId, from, Math.min(System.currentTimeMillis(), from + DAY));
    }

    /**
     * A game's winners of the championships that ended from from (included) to to: each with what
     * they won there in all, the biggest first; you is the device's user. Also the home tab's
     * recent winners (DashboardEndpoints).
     */
    WinnersResponse winners(int gameId, long from, long to) {
        List<Entry> entries = entries();
        Map<String, Integer> won = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (Tour tour : tours.values()) {
            if (tour.gameId == gameId && tour.end >= from && tour.end < to) {
                List<Entry> ranking = ranking(entries, tour);
                if (!ranking.isEmpty()) {
                    Entry first = ranking.get(0);
                    won.merge(first.userId, tour.prize, Integer::sum);
                    names.put(first.userId, first.name);
                }
            }
        }
        WinnersResponse response = new WinnersResponse();
        response.status = 1;
        response.profImagePrefix = stub.url() + "/" + IMAGES;
        response.winnersList = new ArrayList<>();
        List<String> users = new ArrayList<>(won.keySet());
        users.sort((a, b) -> won.get(b) - won.get(a));
        for (String user : users) {
            WinnersResponse.Winner winner = response.new Winner();
            winner.displayText = names.get(user);
            winner.totalCash = String.valueOf(won.get(user));
            winner.profilePic = "";
            response.winnersList.add(winner);
        }
        response.you = response.new You();
        response.you.amount = won.getOrDefault(deviceUser(), 0);
        return response;
    }

    /**
     * Everyone's best score per championship, from the scores and joins received so far.
     */
    private List<Entry> entries() {
        Map<String, Entry> entries = new LinkedHashMap<>();
        String user = null;
        List<StubRequest> requests;
        synchronized (stub.requests) {
            requests = new ArrayList<>(stub.requests);
        }
        for (StubRequest request : requests) {
            JsonObject body = request.jsonObject();
            if (body.has("user_id")) {
                user = body.get("user_id").getAsString();
            }
            if (request.path.equals(SCORES) && "SEND_SCORE".equals(string(body, "req_name")) && body.has("user_id")) {
                GamingApiRequest score = request.json(GamingApiRequest.class);
                Entry entry = entry(entries, score.userId, score.tournamentId, score.gameId);
                entry.score = Math.max(entry.score, parse(score.score));
                if (score.mob != null && score.mob.length() >= 4) {
                    entry.name = "******" + score.mob.substring(score.mob.length() - 4);
                }
            } else if (request.path.equals(REGISTER) && user != null && body.has("tournament_id")) {
                entry(entries, user, body.get("tournament_id").getAsInt(), 0);
            }
        }
        return new ArrayList<>(entries.values());
    }

    private Entry entry(Map<String, Entry> entries, String userId, int tournamentId, int gameId) {
        return entries.computeIfAbsent(userId + "/" + tournamentId, key -> {
            Entry entry = new Entry();
            entry.userId = userId;
            entry.name = "Player " + userId;
            entry.tour = tours.computeIfAbsent(tournamentId, id -> {
                long now = System.currentTimeMillis();
                return tournament(id, gameId, "Game " + gameId, "Championship " + id, 100, 10, now - 60000L, now + DAY);
            });
            return entry;
        });
    }

    /**
     * The players of a championship who scored, best first (the earlier score first on a tie).
     */
    private static List<Entry> ranking(List<Entry> entries, Tour tour) {
        List<Entry> ranking = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.tour == tour && entry.score >= 0) {
                ranking.add(entry);
            }
        }
        ranking.sort((a, b) -> b.score - a.score);
        return ranking;
    }

    /**
     * The last user_id the app sent, or "" before any.
     */
    private String deviceUser() {
        synchronized (stub.requests) {
            for (int i = stub.requests.size() - 1; i >= 0; i--) {
                JsonObject body = stub.requests.get(i).jsonObject();
                if (body.has("user_id")) {
                    return body.get("user_id").getAsString();
                }
            }
        }
        return "";
    }

    private static <T extends com.talvaro.data.model.responses.BaseResponse> T error(T response, String code, String description) {
        response.status = 0;
        response.errorCode = code;
        response.errorDesc = description;
        return response;
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static int parse(String number) {
        try {
            return (int) Double.parseDouble(number);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
