package app.ui;

/**
 * Request codes of screens started for a result.
 */
public final class RequestCodes {
    /**
     * A screen started with this code that answers RESULT_OK closes the dashboard too.
     */
    public static final int EXIT = 1001;

    private RequestCodes() {
    }
}
