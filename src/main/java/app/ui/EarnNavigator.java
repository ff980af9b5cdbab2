/*
 * Callbacks the earn view model uses to ask its screen to share referral messages, open add-money,
 * or start a grid entry's account, battery or permission flow.
 */
package app.ui;

import com.talvaro.data.model.responses.EarnRewardGridResponse;

public interface EarnNavigator {
    void chooseAccount(EarnRewardGridResponse.EarnGrid earnGrid);

    void openAddMoney();

    void requestBatteryOptimization(EarnRewardGridResponse.EarnGrid earnGrid);

    void requestPermissions(EarnRewardGridResponse.EarnGrid earnGrid);

    void shareFacebook(String str);

    void shareGeneric(String str);

    void shareInstagram(String str);

    void shareOnWhatsapp(String str);

    void shareWhatsappStatus(EarnRewardGridResponse.EarnGrid earnGrid, String str);
}
