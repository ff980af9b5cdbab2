package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Normally written by the data binding compiler: maps each layout to its binding class. A layout
 * is known by the tag "layout/<name>_0" on its root view; its binding class has a
 * (DataBindingComponent, View) constructor.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_splash", "app.ui.SplashBinding");
        BINDINGS.put("activity_dash_board", "app.ui.DashBoardBinding");
        BINDINGS.put("fragment_play_win", "app.ui.PlayWinFragmentBinding");
        BINDINGS.put("game_item_viewholder", "app.ui.GameItemBinding");
        BINDINGS.put("htw_view_holder", "app.ui.HtwViewHolderBinding");
        BINDINGS.put("tournament_practice_view_holder", "app.ui.TournamentPracticeBinding");
        BINDINGS.put("cash_tournament_view_holder", "app.ui.CashTournamentBinding");
        BINDINGS.put("info_view_holder", "app.ui.InfoItemBinding");
        BINDINGS.put("fragment_banners", "app.ui.BannersBinding");
        BINDINGS.put("fragment_banners_recent", "app.ui.BannersBinding");
        BINDINGS.put("activity_profile", "app.ui.ProfileBinding");
        BINDINGS.put("item_score", "app.ui.ScoreItemBinding");
        BINDINGS.put("activity_edit_profile", "app.ui.EditProfileBinding");
        BINDINGS.put("item_earn", "app.ui.EarnItemBinding");
        BINDINGS.put("activity_update_profile", "app.ui.UpdateProfileFragmentBinding");
        BINDINGS.put("select_age_view_holder", "app.ui.SelectAgeViewHolderBinding");
        BINDINGS.put("earn_reward_card", "app.ui.ClaimBonusBinding");
        BINDINGS.put("fragment_earn", "app.ui.EarnBindingImpl");
        BINDINGS.put("activity_tournament_detail", "app.ui.TournamentDetailBinding");
        BINDINGS.put("activity_confirm_play", "app.ui.ConfirmPlayBinding");
        BINDINGS.put("activity_confirm_entry", "app.ui.ConfirmEntryBinding");
        BINDINGS.put("activity_game_score_rank", "app.ui.GameScoreRankBinding");
        BINDINGS.put("item_game_rank", "app.ui.ItemGameRankBinding");
        BINDINGS.put("item_game_rank_me", "app.ui.GameRankMeBinding");
        BINDINGS.put("activity_rank_info", "app.ui.ActivityRankInfoBinding");
        BINDINGS.put("activity_bonus_wheel", "app.ui.BonusWheelBinding");
        BINDINGS.put("activity_daily_reward_crad", "app.ui.DailyRewardBinding");
        BINDINGS.put("activity_update_card", "app.ui.UpdateCardBinding");
        BINDINGS.put("fragment_games_played", "app.ui.GamesPlayedBinding");
        BINDINGS.put("item_game_played", "app.ui.ItemGamePlayedBinding");
        BINDINGS.put("fragment_winners", "app.ui.WinnersBinding");
        BINDINGS.put("games_winner_viewholder", "app.ui.WinnerViewHolderBinding");
        BINDINGS.put("fragment_today_winners", "app.ui.TodayWinnersBinding");
        BINDINGS.put("today_winner_view_holder", "app.ui.TodayWinnerViewHolderBinding");
        BINDINGS.put("fragment_yesterday_winners", "app.ui.YesterdayWinnersFragmentBinding");
        BINDINGS.put("yesterday_winner_view_holder", "app.ui.YesterdayWinnerBinding");
        BINDINGS.put("activity_game_winners", "app.ui.RecentWinnerBinding");
        BINDINGS.put("activity_score_share", "app.ui.ScoreShareBinding");
        BINDINGS.put("fragment_wallet", "app.ui.WalletBinding");
        BINDINGS.put("activity_wallet_info", "app.ui.WalletInfoBinding");
        BINDINGS.put("activity_transaction", "app.ui.TransactionBinding");
        BINDINGS.put("activity_transfer_rules_card", "app.ui.TransferRulesCardBinding");
        BINDINGS.put("activity_paytm_transfer", "app.ui.WithdrawCashBinding");
        BINDINGS.put("activity_paytm_txtn_status", "app.ui.PaytmStatusBinding");
        BINDINGS.put("card_paytm_waiting", "app.ui.PaytmTxtnStatusBinding3");
        BINDINGS.put("card_paytm_status_success", "app.ui.CardSuccessBinding");
        BINDINGS.put("card_paytm_status_fail", "app.ui.PaytmTxtnStatusBinding");
        BINDINGS.put("card_paytm_success", "app.ui.PaytmTxtnStatusBinding2");
        BINDINGS.put("activity_select_state", "app.ui.SelectedStateCardBinding");
        BINDINGS.put("activity_blocked_user", "app.ui.BlockedUserBinding");
        BINDINGS.put("activity_winner_card", "app.ui.WinnerCardBindingImpl");
        BINDINGS.put("activity_wallet_card", "app.ui.WalletCardBinding");
        BINDINGS.put("activity_kyc_verification", "app.ui.KycBinding");
        BINDINGS.put("card_kyc_required", "app.ui.KycVerificationsStatusBindingImpl");
        BINDINGS.put("card_kyc_success", "app.ui.KycStatusBinding");
        BINDINGS.put("card_kyc_submitted", "app.ui.KycStatusBinding");
        BINDINGS.put("card_kyc_fail", "app.ui.KycStatusBinding");
        BINDINGS.put("activity_otp_re_verification_status", "app.ui.OtpReVerificationStatusBinding");
        BINDINGS.put("activity_login", "app.ui.LoginBinding");
        BINDINGS.put("fragment_tutorial", "app.ui.VideoBinding");
        BINDINGS.put("fragment_sign_in", "app.ui.SignInBinding");
        BINDINGS.put("fragment_otp_verify", "app.ui.OtpVerifyBinding");
        BINDINGS.put("activity_add_money", "app.ui.PaymentMethodsBinding");
        BINDINGS.put("item_add_money_text", "app.ui.TextViewBinding");
        BINDINGS.put("item_upi_app", "app.ui.ItemBinding");
        BINDINGS.put("activity_txtn_status", "app.ui.TxnStatusBinding");
        BINDINGS.put("card_txtn_status_fail", "app.ui.TxtnStatusBinding");
        BINDINGS.put("card_txtn_status_success", "app.ui.SuccessCardBinding");
        BINDINGS.put("card_txtn_status_pending", "app.ui.PendingCardBinding");
        BINDINGS.put("card_txtn_status_error", "app.ui.ErrorCardBinding");
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        String binding = BINDINGS.get(name);
        if (binding == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(binding)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + binding + " for layout " + name, e);
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        return BINDINGS.containsKey(name) ? layoutIdOf(name) : 0;
    }

    private static int layoutIdOf(String name) {
        try {
            return com.talvaro.R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
