/*
 * Maps any upstream value to a fresh placeholder Object after blanking the repository's temp id
 * and user id, which also queues both empty strings for saving.
 */
package app.ui;

import io.reactivex.functions.Function;

public final class CacheClearMapper implements Function {

    private UserRepository owner;

    public CacheClearMapper(UserRepository owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) throws Exception {

        owner.setTempId("");
        owner.setUserId("");

        return new Object();
    }
}
