package app.ui;

/**
 * Settings of the background work, holding the app info of each configured package.
 */
interface Config {
    AppInfo getAppInfo(String packageName);
}
