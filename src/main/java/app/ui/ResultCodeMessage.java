/*
 * Mutable pair of an integer code and a message string, both public fields.
 */
package app.ui;

public final class ResultCodeMessage {

    public int code;

    public String message;

    public ResultCodeMessage(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
}
