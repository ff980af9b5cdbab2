package app.ui;

import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;

/**
 * What TournamentDetailViewModel and TournamentDetailBinding ask of the tournament screen.
 */
public interface TournamentDetailNavigator {

    void openJoinScreen();

    void openEntryScreen();

    void launchGame();

    void showTournament(GamesResponse.Game game, Tournament tournament);

    void openHowToPlay(String vidId);

    void showJoinEnabled();

    void showPlayButton();

    void showJoinDisabled();

    void shareTournament();

    void openPrizeList(int type);

    void onJoinResult(boolean result);

    void navigateToDashboard();
}
