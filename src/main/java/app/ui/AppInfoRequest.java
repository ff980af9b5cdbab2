package app.ui;

/**
 * Asks for the app info of one package.
 */
final class AppInfoRequest {
    final String packageName;

    AppInfoRequest(String packageName) {
        this.packageName = packageName;
    }
}
