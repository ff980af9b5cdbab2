/*
 * A one-method callback whose onComplete takes no arguments and returns nothing.
 */
package app.ui;

public interface CompletionCallback {

    void onComplete();
}
