/*
 * Maps any upstream value to a placeholder Object after blanking the temp and user ids and wiping
 * the local games table and every key-value row.
 */
package app.ui;

import io.reactivex.functions.Function;

public final class LogoutMapper implements Function {

    private UserRepository owner;

    public LogoutMapper(UserRepository owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) throws Exception {

        owner.setTempId("");
        owner.setUserId("");

        owner.prefs.database.getGameDao().clearGames();
        owner.prefs.database.getDbKeyValueDao().deleteAll();

        return new Object();
    }
}
