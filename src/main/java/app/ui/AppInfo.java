package app.ui;

/**
 * What is known about one installed app.
 */
interface AppInfo {
    String getAppInstanceId();
}
