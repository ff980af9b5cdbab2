/*
 * Global debug flag plus the fixed address of the assist configuration JSON.
 */
package app.ui;

public final class AssistConfig {
    public static boolean debugMode = false;

    public static String getAssistUrl() {
        return "https://easypay.paytm.in/easyPayWebNew/paytmAssist.json";
    }
}
