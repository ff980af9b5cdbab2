/*
 * Result callback attached to a package download, holding the service and the package id it was
 * created for.
 */
package app.ui;

final class DownloadListener implements ResultCallback {

    private GamePackageService service;
    private int packageId;

    DownloadListener(GamePackageService gamePackageService, int packageId) {
        service = gamePackageService;
        this.packageId = packageId;
    }

    @Override
    public final void deliver(Progress p) {
    }
}
