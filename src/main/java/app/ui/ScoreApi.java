package app.ui;

import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.responses.GamesPlayedResponse;
import com.talvaro.data.model.responses.ScoreRankResponse;

import io.reactivex.Single;

/**
 * Score and ranking calls, sent to the content server (createGameRetrofit). getScoreRank posts a
 * player's score (req_name SEND_SCORE) and getScoreRankList asks for the ranking (RANKING); both
 * answer with the top ranks.
 */
public interface ScoreApi {
    @ApiEndpoint(value = "getGamesPlayed")
    Single<GamesPlayedResponse> getGamesPlayed(@Body GamingApiRequest gamingApiRequest);

    @ApiEndpoint(value = "getScoreRank")
    Single<ScoreRankResponse> getScoreRank(@Body GamingApiRequest gamingApiRequest);

    @ApiEndpoint(value = "getScoreRankList")
    Single<ScoreRankResponse> getScoreRankList(@Body GamingApiRequest gamingApiRequest);
}
