/*
 * One-method callback; WalletInfoActivity implements it by closing itself in onFinish.
 */
package app.ui;

public interface FinishListener {

    void onFinish();
}
