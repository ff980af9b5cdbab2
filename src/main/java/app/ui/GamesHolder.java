/*
 * Wraps a list of game entries, storing the given list itself rather than a copy.
 */
package app.ui;

import com.talvaro.data.model.responses.GamesResponse;

import java.util.List;

public
final class GamesHolder {
     public List<GamesResponse.Game> games;

     public GamesHolder(List<GamesResponse.Game> games){
        this.games = games;
    }
}
