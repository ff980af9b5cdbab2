package app.ui;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns each trigger item into a request for the given permissions, answered by one
 * PermissionResult.
 */
public final class PermissionTransformer implements ObservableTransformer<Object, PermissionResult> {
    private final PermissionHelper helper;
    private final String[] permissions;

    public PermissionTransformer(PermissionHelper helper, String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<PermissionResult> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> helper.request(permissions));
    }
}
