/*
 * Resolves the app instance id for one package, picking where to read app info from and returning
 * null, with a warning, when no app info is found.
 */
package app.ui;

import java.util.concurrent.Callable;

final class AppInstanceIdCallable implements Callable {

    private final AppInfoRequest appInfoRequest;
    private final TaskQueue owner;

    AppInstanceIdCallable(final TaskQueue owner, final AppInfoRequest appInfoRequest) {
        this.owner = owner;
        this.appInfoRequest = appInfoRequest;
    }

    @Override
    public final Object call() throws Exception {
        // Store membership picks the source: a stored package goes through TaskQueue.loadAppInfo,
        // any other package is looked up in the config.
        final AppInfo appInfo =
        owner.getStore().contains(appInfoRequest.packageName)
                ? TaskQueue.loadAppInfo(owner, appInfoRequest)
                : owner.getConfig().getAppInfo(appInfoRequest.packageName);
        if (appInfo == null) {
            owner.getLogger().warn().log("App info was null when attempting to get app instance id");
            return null;
        }
        return appInfo.getAppInstanceId();
    }
}
