/*
 * Receives an operation's outcome: success message, error text, game result or cancellation.
 */
package app.ui;

public interface Callback {
    void onSuccess(String message);

    void onError(String error);

    void onResult(GameEntity game);

    void onCancel();
}
