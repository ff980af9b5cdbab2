package app.ui;

import com.talvaro.data.model.responses.Tournament;

/**
 * Navigator of the token-to-cash card: it closes, hides its progress, or opens the cash
 * tournament picked for the user's coins.
 */
public interface TokenToCashNavigator {
    void hideProgress();

    void navigateBack();

    void openTournament(Tournament tournament);
}
