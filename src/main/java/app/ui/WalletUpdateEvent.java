package app.ui;

import com.talvaro.data.model.responses.Wallet;

/**
 * Posted on the EventBus after both wallets were stored. The cash wallet is the one the wallet tab
 * reads as mainWallet, and the token wallet the one it reads as bonusWallet (the stored wallet and
 * the cached wallet of UserRepository).
 */
public final class WalletUpdateEvent {
    public final Wallet cashWallet;
    public final Wallet tokenWallet;
    public final Wallet mainWallet;
    public final Wallet bonusWallet;

    public WalletUpdateEvent(Wallet cashWallet, Wallet tokenWallet) {
        this.cashWallet = cashWallet;
        this.tokenWallet = tokenWallet;
        this.mainWallet = cashWallet;
        this.bonusWallet = tokenWallet;
    }
}
