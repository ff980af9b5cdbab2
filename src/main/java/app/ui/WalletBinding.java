/*
 * Binds a wallet screen layout to a WalletViewModel and routes its clicks back to it. The
 * constructor looks up 47 views, creates 18 numbered click listeners and marks everything dirty.
 * executeBindings then copies view model data into text views, and _internalCallbackOnClick turns
 * each click's source id into a navigator call or a view model action. The long mDirtyFlags bit
 * set is the shared state: bits 1, 2 and 4 track the firstLabel, mainWallet and bonusWallet
 * observables, bit 8 the view model variable and bit 16 a full rebind. setVariable, invalidateAll
 * and the onChange methods only set bits and schedule a rebind, and executeBindings clears the
 * bits and redraws only the sections they cover.
 */
package app.ui;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.Wallet;
import com.talvaro.ui.dashboard.wallet.WalletViewModel;

/**
 * Implementing OnClickListener.Listener lets one method, _internalCallbackOnClick, serve all 18
 * listener objects, each of which reports its own source id.
 */
public final class WalletBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     * Slots 30 to 46 are filled from this table, while slots 0 to 29 come from views carrying
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is filled once in the static block, so every instance shares the same
        // id-to-slot mapping; changing a slot number here also requires changing the matching
        // bindings[] cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_cash_blance, 30);
        sViewsWithIds.put(R.id.ll_total_balance, 31);
        sViewsWithIds.put(R.id.tv_total_balance, 32);
        sViewsWithIds.put(R.id.view_winning_blance, 33);
        sViewsWithIds.put(R.id.ll_winning_wallet, 34);
        sViewsWithIds.put(R.id.view_reward_blance, 35);
        sViewsWithIds.put(R.id.tv_reward_wallet, 36);
        sViewsWithIds.put(R.id.ll_reward_wallet, 37);
        sViewsWithIds.put(R.id.view_deposit_blance, 38);
        sViewsWithIds.put(R.id.tv_deposit_earn_title, 39);
        sViewsWithIds.put(R.id.ll_deposit_wallet, 40);
        sViewsWithIds.put(R.id.tv_coin_blance_title, 41);
        sViewsWithIds.put(R.id.view_coin_blance, 42);
        sViewsWithIds.put(R.id.view_coin_blance_inner, 43);
        sViewsWithIds.put(R.id.ll_coin_wallet, 44);
        sViewsWithIds.put(R.id.view_invite, 45);
        sViewsWithIds.put(R.id.tv_twitter, 46);
    }
    // views
    @NonNull
    private ImageView imageFacebook;
    @NonNull
    private ImageView imageShareInvite;
    @NonNull
    private ImageView imageInstagram;
    @NonNull
    private ImageView imageHelp;
    @NonNull
    private ImageView imageWhatsapp;
    @NonNull
    public final LinearLayout layoutInvite;
    @NonNull
    private LinearLayout layoutCoinWallet;
    @NonNull
    private LinearLayout layoutDepositWallet;
    @NonNull
    private LinearLayout layoutRewardWallet;
    @NonNull
    private LinearLayout layoutTotalBalance;
    @NonNull
    private LinearLayout layoutWinningWallet;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ImageView imageWalletAddMoney;
    /**
     * Receives the bonus wallet text through TextViewBindingAdapter.setText, so this type has to
     * be a TextView.
     */
    @NonNull
    private final LoveGameView textCoinBalance;
    @NonNull
    private final LinearLayout layoutAddMoney;
    @NonNull
    private final ImageView imageAddMoney;
    @NonNull
    private final LinearLayout layoutMyCoins;
    @NonNull
    private final LinearLayout layoutReferral;
    @NonNull
    private final LinearLayout layoutWithdraw;
    @NonNull
    private final ImageView imageWinning;
    @NonNull
    private final ImageView imageReward;
    @NonNull
    private TextView textWinningLabel;
    @NonNull
    private TextView textRewardLabel;
    @NonNull
    private TextView textCoinTitle;
    @NonNull
    private TextView textDepositLabel;
    @NonNull
    private TextView textDepositAmount;
    @NonNull
    private TextView textDepositTitle;
    @NonNull
    private TextView textAddCashLabel;
    @NonNull
    private TextView textHelpLabel;
    @NonNull
    private TextView textCoinLabel;
    @NonNull
    private TextView textTotalBalance;
    @NonNull
    private TextView textInviteLabel;
    @NonNull
    private TextView textRewardAmount;
    @NonNull
    private TextView textRewardTitle;
    @NonNull
    private TextView textShareLabel;
    @NonNull
    private TextView textTotalAmount;
    @NonNull
    private TextView textBalanceAmount;
    @NonNull
    private TextView textTwitterLabel;
    @NonNull
    private TextView textShareCode;
    @NonNull
    private TextView textGameAmount;
    @NonNull
    private RelativeLayout layoutTotalBalanceCard;
    @NonNull
    private LinearLayout layoutCoinInner;
    @NonNull
    private RelativeLayout layoutCoinInnerRound;
    @NonNull
    private RelativeLayout layoutDepositCard;
    @NonNull
    private RelativeLayout layoutInviteCard;
    @NonNull
    private RelativeLayout layoutRewardCard;
    @NonNull
    private RelativeLayout layoutWinningCard;
    // variables
    @Nullable
    private WalletViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener shareCodeListener;
    @Nullable
    private final android.view.View.OnClickListener referralListener;
    @Nullable
    private final android.view.View.OnClickListener myCoinsListener;
    @Nullable
    private final android.view.View.OnClickListener withdrawListener;
    @Nullable
    private final android.view.View.OnClickListener addMoneyListener;
    @Nullable
    private final android.view.View.OnClickListener whatsappListener;
    @Nullable
    private final android.view.View.OnClickListener helpListener;
    @Nullable
    private final android.view.View.OnClickListener addCashListener;
    @Nullable
    private final android.view.View.OnClickListener depositListener;
    @Nullable
    private final android.view.View.OnClickListener myCoinsDetailListener;
    @Nullable
    private final android.view.View.OnClickListener inviteListener;
    @Nullable
    private final android.view.View.OnClickListener facebookListener;
    @Nullable
    private final android.view.View.OnClickListener shareInviteListener;
    @Nullable
    private final android.view.View.OnClickListener winningListener;
    @Nullable
    private final android.view.View.OnClickListener coinListener;
    @Nullable
    private final android.view.View.OnClickListener helpIconListener;
    @Nullable
    private final android.view.View.OnClickListener rewardListener;
    @Nullable
    private final android.view.View.OnClickListener twitterListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public WalletBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 3 is the number of observable slots, which matches the registration slots 0, 1 and 2
        // used by updateRegistration in executeBindings.
        super(bindingComponent, root, 3);
        // Builds an array of 47 entries, indices 0 to 46, filling tagged views by their tag index
        // and untagged ones through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 47, null, sViewsWithIds);
        this.imageFacebook = (ImageView) bindings[23];
        // Clearing the tag removes the layout's binding tag from the view once it has been
        // captured. Only the tagged views in slots 0 to 29 get this; the views found by id in
        // slots 30 to 46 are just stored.
        this.imageFacebook.setTag((Object) null);
        this.imageShareInvite = (ImageView) bindings[28];
        this.imageShareInvite.setTag((Object) null);
        this.imageInstagram = (ImageView) bindings[26];
        this.imageInstagram.setTag((Object) null);
        this.imageHelp = (ImageView) bindings[4];
        this.imageHelp.setTag((Object) null);
        this.imageWhatsapp = (ImageView) bindings[20];
        this.imageWhatsapp.setTag((Object) null);
        this.layoutInvite = (LinearLayout) bindings[1];
        this.layoutInvite.setTag((Object) null);
        // Slots 30 to 46 hold views found through sViewsWithIds, so there is no binding tag to
        // clear and none of these views is written by executeBindings.
        this.layoutCoinWallet = (LinearLayout) bindings[44];
        this.layoutDepositWallet = (LinearLayout) bindings[40];
        this.layoutRewardWallet = (LinearLayout) bindings[37];
        this.layoutTotalBalance = (LinearLayout) bindings[31];
        this.layoutWinningWallet = (LinearLayout) bindings[34];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.imageWalletAddMoney = (ImageView) bindings[11];
        this.imageWalletAddMoney.setTag((Object) null);
        this.textCoinBalance = (LoveGameView) bindings[15];
        this.textCoinBalance.setTag((Object) null);
        this.layoutAddMoney = (LinearLayout) bindings[19];
        this.layoutAddMoney.setTag((Object) null);
        this.imageAddMoney = (ImageView) bindings[2];
        this.imageAddMoney.setTag((Object) null);
        this.layoutMyCoins = (LinearLayout) bindings[22];
        this.layoutMyCoins.setTag((Object) null);
        this.layoutReferral = (LinearLayout) bindings[25];
        this.layoutReferral.setTag((Object) null);
        this.layoutWithdraw = (LinearLayout) bindings[27];
        this.layoutWithdraw.setTag((Object) null);
        this.imageWinning = (ImageView) bindings[5];
        this.imageWinning.setTag((Object) null);
        this.imageReward = (ImageView) bindings[8];
        this.imageReward.setTag((Object) null);
        this.textWinningLabel = (TextView) bindings[13];
        this.textWinningLabel.setTag((Object) null);
        this.textRewardLabel = (TextView) bindings[14];
        this.textRewardLabel.setTag((Object) null);
        this.textCoinTitle = (TextView) bindings[41];
        this.textDepositLabel = (TextView) bindings[17];
        this.textDepositLabel.setTag((Object) null);
        this.textDepositAmount = (TextView) bindings[12];
        this.textDepositAmount.setTag((Object) null);
        this.textDepositTitle = (TextView) bindings[39];
        this.textAddCashLabel = (TextView) bindings[16];
        this.textAddCashLabel.setTag((Object) null);
        this.textHelpLabel = (TextView) bindings[10];
        this.textHelpLabel.setTag((Object) null);
        this.textCoinLabel = (TextView) bindings[24];
        this.textCoinLabel.setTag((Object) null);
        this.textTotalBalance = (TextView) bindings[18];
        this.textTotalBalance.setTag((Object) null);
        this.textInviteLabel = (TextView) bindings[29];
        this.textInviteLabel.setTag((Object) null);
        this.textRewardAmount = (TextView) bindings[9];
        this.textRewardAmount.setTag((Object) null);
        this.textRewardTitle = (TextView) bindings[36];
        this.textShareLabel = (TextView) bindings[7];
        this.textShareLabel.setTag((Object) null);
        this.textTotalAmount = (TextView) bindings[32];
        this.textBalanceAmount = (TextView) bindings[3];
        this.textBalanceAmount.setTag((Object) null);
        this.textTwitterLabel = (TextView) bindings[46];
        this.textShareCode = (TextView) bindings[21];
        this.textShareCode.setTag((Object) null);
        this.textGameAmount = (TextView) bindings[6];
        this.textGameAmount.setTag((Object) null);
        this.layoutTotalBalanceCard = (RelativeLayout) bindings[30];
        this.layoutCoinInner = (LinearLayout) bindings[42];
        this.layoutCoinInnerRound = (RelativeLayout) bindings[43];
        this.layoutDepositCard = (RelativeLayout) bindings[38];
        this.layoutInviteCard = (RelativeLayout) bindings[45];
        this.layoutRewardCard = (RelativeLayout) bindings[35];
        this.layoutWinningCard = (RelativeLayout) bindings[33];
        // Marks the root view as belonging to this binding, so the binding can later be found from
        // the view.
        this.setRootTag(root);
        // The second argument is the source id sent back to _internalCallbackOnClick. For example,
        // shareCodeListener uses 11, so a click on textShareCode reaches case 11 and calls
        // openSecondAction.
        this.shareCodeListener = new OnClickListener(this, 11);
        this.referralListener = new OnClickListener(this, 15);
        this.myCoinsListener = new OnClickListener(this, 12);
        this.withdrawListener = new OnClickListener(this, 16);
        this.addMoneyListener = new OnClickListener(this, 9);
        this.whatsappListener = new OnClickListener(this, 10);
        this.helpListener = new OnClickListener(this, 3);
        this.addCashListener = new OnClickListener(this, 7);
        this.depositListener = new OnClickListener(this, 4);
        this.myCoinsDetailListener = new OnClickListener(this, 8);
        this.inviteListener = new OnClickListener(this, 1);
        this.facebookListener = new OnClickListener(this, 13);
        this.shareInviteListener = new OnClickListener(this, 17);
        this.winningListener = new OnClickListener(this, 5);
        this.coinListener = new OnClickListener(this, 14);
        this.helpIconListener = new OnClickListener(this, 2);
        this.rewardListener = new OnClickListener(this, 6);
        this.twitterListener = new OnClickListener(this, 18);
        // Schedules the first pass, which needs bit 16 to install the listeners and drawables that
        // no data change ever sets again.
        this.invalidateAll();
    }

    /**
     * Requests a complete redraw of the screen, listeners and images included.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16 rather than OR-ing it in. This still covers everything, because 16 lies
            // inside each data mask (0x19, 0x1a and 0x1c) and is the only bit of mask 0x10, so
            // each section of executeBindings runs.
            this.mDirtyFlags = 16L;
        }
        // Rebinding is requested outside the lock, so the scheduled pass can take the lock to read
        // and clear the flags.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a field change, a new view model or a full invalidate,
            // counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the view model variable. Any other id returns false, so the caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 36 is the binding id of the view model variable
        if (36 == variableId) {
            // The cast throws ClassCastException if an object other than a WalletViewModel (or
            // null) is passed with id 36.
            this.viewModel = (WalletViewModel) variable;
            synchronized (this) {
                // Bit 8 is part of all three data masks but not of 0x10. For example, after
                // setVariable the flags are 8: 8 & 0x10 is 0, so listeners and drawables are left
                // alone, while 8 & 0x19, 8 & 0x1a and 8 & 0x1c are all nonzero, so every text is
                // recomputed from the new view model.
                this.mDirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(36);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = this.onChangeTitleField(fieldId);
                break;
            case 1:
                result = this.onChangeWinningField(fieldId);
                break;
            case 2:
                result = this.onChangeCoinField(fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeTitleField(final int fieldId) {
        // Only fieldId 0 marks the title dirty; other property ids return false, so the base class
        // does not schedule a rebind for them.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWinningField(final int fieldId) {
        // Sets bit 2, which only mask 0x1a contains, so a new main wallet redraws just the four
        // amount texts.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoinField(final int fieldId) {
        // Sets bit 4, which only mask 0x1c contains, so a new bonus wallet redraws just the coin
        // balance text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the snapshot of dirty bits and, for each section whose mask overlaps them, fetches
     * values from the view model, formats them and writes them to the views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets fresh bits, which a later pass then handles instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading the field once keeps the whole pass on the same view model even if setVariable
        // runs at the same time.
        final WalletViewModel viewModel = this.viewModel;
        String firstLabelViewModel14 = null;
        String coinTitleJavaLangStringStackCo15 = null;
        int gameEarned17 = 0;
        Resources gameAmount1Resources18 = null;
        Object gameAmount1ResourcesObject20 = null;
        ObservableField<Wallet> bonusWallet21 = null;
        Wallet bonusWalletGet22 = null;
        int balance23 = 0;
        ObservableField<String> firstLabelViewModel24 = null;
        Resources balanceAmount1Resources25 = null;
        int rewardEarned27 = 0;
        Resources rewardAmountResources28 = null;
        ObservableField<Wallet> mainWallet31 = null;
        Object depositAmount1ResourcesObject32 = null;
        Object balanceAmount1ResourcesObject33 = null;
        Object rewardAmountResourcesObject34 = null;
        int paytmDeposit35 = 0;
        Wallet mainWalletGet37 = null;
        int balance38 = 0;
        Resources depositAmount1Resources39 = null;
        String rewardAmountJavaLangStringRsRewa30 = null;
        String gameAmount1JavaLangStringRsGameA40 = null;
        String balanceAmount1JavaLangStringRsBala41 = null;
        String depositAmount1JavaLangStringRsDepo42 = null;
        // 0x1f covers all five bits, so this outer test only skips the value lookups when nothing
        // is dirty.
        if ((dirtyFlags & 0x1fL) != 0x0L) {
            // 0x19 is bits 16, 8 and 1, so the title is recomputed on a full invalidate, a new
            // view model or a firstLabel change.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (viewModel != null) {
                    firstLabelViewModel24 = viewModel.firstLabel;
                }
                // Registering slot 0 on the current firstLabel is what makes its later changes
                // reach onFieldChange with localFieldId 0. The call runs even when the view model
                // is null, so the slot then points at null.
                this.updateRegistration(0, firstLabelViewModel24);
                if (firstLabelViewModel24 != null) {
                    firstLabelViewModel14 = firstLabelViewModel24.get();
                }
            }
            // 0x1a is bits 16, 8 and 2, so the four amounts follow the main wallet field or a new
            // view model.
            if ((dirtyFlags & 0x1aL) != 0x0L) {
                if (viewModel != null) {
                    mainWallet31 = viewModel.mainWallet;
                }
                this.updateRegistration(1, mainWallet31);
                if (mainWallet31 != null) {
                    mainWalletGet37 = mainWallet31.get();
                }
                // With no main wallet, the four amounts stay 0 and are still formatted, so the
                // texts show the R.string.rs pattern with 0 rather than going blank.
                if (mainWalletGet37 != null) {
                    rewardEarned27 = mainWalletGet37.rewardEarned;
                    gameEarned17 = mainWalletGet37.gameEarned;
                    balance38 = mainWalletGet37.balance;
                    paytmDeposit35 = mainWalletGet37.paytmDeposit;
                }
                // Each amount is formatted with the resources of the view that will show it,
                // passing the int as the single argument of R.string.rs. rewardEarned goes to
                // textRewardAmount, gameEarned to textGameAmount, balance to textBalanceAmount and
                // paytmDeposit to textDepositAmount.
                rewardAmountResources28 = this.textRewardAmount.getResources();
                rewardAmountResourcesObject34 = (Object) rewardEarned27;
                rewardAmountJavaLangStringRsRewa30 = rewardAmountResources28.getString(R.string.rs, rewardAmountResourcesObject34);
                gameAmount1Resources18 = this.textGameAmount.getResources();
                gameAmount1ResourcesObject20 = (Object) gameEarned17;
                gameAmount1JavaLangStringRsGameA40 = gameAmount1Resources18.getString(R.string.rs, gameAmount1ResourcesObject20);
                balanceAmount1Resources25 = this.textBalanceAmount.getResources();
                balanceAmount1ResourcesObject33 = (Object) balance38;
                balanceAmount1JavaLangStringRsBala41 = balanceAmount1Resources25.getString(R.string.rs, balanceAmount1ResourcesObject33);
                depositAmount1Resources39 = this.textDepositAmount.getResources();
                depositAmount1ResourcesObject32 = (Object) paytmDeposit35;
                depositAmount1JavaLangStringRsDepo42 = depositAmount1Resources39.getString(R.string.rs, depositAmount1ResourcesObject32);
            }
            // 0x1c is bits 16, 8 and 4, so the coin text follows the bonus wallet field or a new
            // view model.
            if ((dirtyFlags & 0x1cL) != 0x0L) {
                if (viewModel != null) {
                    bonusWallet21 = viewModel.bonusWallet;
                }
                this.updateRegistration(2, bonusWallet21);
                if (bonusWallet21 != null) {
                    bonusWalletGet22 = bonusWallet21.get();
                }
                if (bonusWalletGet22 != null) {
                    balance23 = bonusWalletGet22.balance;
                }
                // The bonus balance is appended after the literal prefix. A balance of 250 gives
                // "%stack_coin% 250", and a missing bonus wallet gives "%stack_coin% 0".
                final String coinBalanceTextJavaLangStringStackCoin = "%stack_coin% ";
                coinTitleJavaLangStringStackCo15 = coinBalanceTextJavaLangStringStackCoin.concat(String.valueOf(balance23));
            }
        }
        // Listeners and drawables do not depend on data, so they are applied only when bit 16 is
        // set, which happens in the first pass and after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.imageFacebook.setOnClickListener(this.facebookListener);
            this.imageFacebook.setImageDrawable(getDrawableFromResource(this.imageFacebook, R.drawable.ic_facebook));
            this.imageShareInvite.setOnClickListener(this.shareInviteListener);
            this.imageShareInvite.setImageDrawable(getDrawableFromResource(this.imageShareInvite, R.drawable.ic_share_invite));
            // imageInstagram gets only a drawable; no listener is attached to it anywhere in this
            // class.
            this.imageInstagram.setImageDrawable(getDrawableFromResource(this.imageInstagram, R.drawable.ic_instagram));
            // Listener mapping on this screen: imageHelp gets id 2, layoutInvite 1, layoutAddMoney
            // 9, layoutMyCoins 12, layoutReferral 15, layoutWithdraw 16, imageFacebook 13,
            // imageShareInvite 17 and imageWhatsapp 10.
            this.imageHelp.setOnClickListener(this.helpIconListener);
            this.imageHelp.setImageDrawable(getDrawableFromResource(this.imageHelp, R.drawable.ic_help));
            this.imageWhatsapp.setOnClickListener(this.whatsappListener);
            this.imageWhatsapp.setImageDrawable(getDrawableFromResource(this.imageWhatsapp, R.drawable.ic_whatsapp));
            this.layoutInvite.setOnClickListener(this.inviteListener);
            this.imageWalletAddMoney.setImageDrawable(getDrawableFromResource(this.imageWalletAddMoney, R.drawable.ic_wallet_add_money));
            this.layoutAddMoney.setOnClickListener(this.addMoneyListener);
            this.imageAddMoney.setImageDrawable(getDrawableFromResource(this.imageAddMoney, R.drawable.ic_add_money));
            this.layoutMyCoins.setOnClickListener(this.myCoinsListener);
            this.layoutReferral.setOnClickListener(this.referralListener);
            this.layoutWithdraw.setOnClickListener(this.withdrawListener);
            this.imageWinning.setImageDrawable(getDrawableFromResource(this.imageWinning, R.drawable.ic_winning));
            this.imageReward.setImageDrawable(getDrawableFromResource(this.imageReward, R.drawable.ic_reward));
            // The label listeners map as follows: textWinningLabel gets 5, textRewardLabel 6,
            // textDepositLabel 8, textAddCashLabel 7, textHelpLabel 4, textCoinLabel 14,
            // textInviteLabel 18, textShareLabel 3 and textShareCode 11.
            this.textWinningLabel.setOnClickListener(this.winningListener);
            this.textRewardLabel.setOnClickListener(this.rewardListener);
            this.textDepositLabel.setOnClickListener(this.myCoinsDetailListener);
            this.textAddCashLabel.setOnClickListener(this.addCashListener);
            this.textHelpLabel.setOnClickListener(this.depositListener);
            this.textCoinLabel.setOnClickListener(this.coinListener);
            this.textInviteLabel.setOnClickListener(this.twitterListener);
            this.textShareLabel.setOnClickListener(this.helpListener);
            this.textShareCode.setOnClickListener(this.shareCodeListener);
        }
        // Uses the same mask as the block that built the four strings, so the texts are written
        // exactly when those strings were computed in this pass.
        if ((dirtyFlags & 0x1aL) != 0x0L) {
            TextViewBindingAdapter.setText(this.textDepositAmount, depositAmount1JavaLangStringRsDepo42);
            TextViewBindingAdapter.setText(this.textRewardAmount, rewardAmountJavaLangStringRsRewa30);
            TextViewBindingAdapter.setText(this.textBalanceAmount, balanceAmount1JavaLangStringRsBala41);
            TextViewBindingAdapter.setText(this.textGameAmount, gameAmount1JavaLangStringRsGameA40);
        }
        if ((dirtyFlags & 0x1cL) != 0x0L) {
            TextViewBindingAdapter.setText(this.textCoinBalance, coinTitleJavaLangStringStackCo15);
        }
        // textTotalBalance shows firstLabel directly; a null view model or a null label value
        // passes null text to the adapter.
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textTotalBalance, firstLabelViewModel14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            // Cases 1 to 8 cast the view model's navigator to FlowCallbacks and call one method on
            // it. Any Throwable, such as a ClassCastException or a NullPointerException from the
            // navigator, is caught and dropped, so the click then has no visible effect.
            case 1: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.onCancel();
                    } catch (final Throwable throwable) {
                    }
                    break;
                }
                break;
            }
            // Source id 2 comes from imageHelp and calls onPause.
            case 2: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.onPause();
                    } catch (final Throwable throwable2) {
                    }
                    break;
                }
                break;
            }
            // Source id 3 comes from textShareLabel and calls onStart.
            case 3: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.onStart();
                    } catch (final Throwable throwable3) {
                    }
                    break;
                }
                break;
            }
            // Source id 4 comes from textHelpLabel and calls onFinish, the same call as case 7.
            case 4: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.onFinish();
                    } catch (final Throwable throwable4) {
                    }
                    break;
                }
                break;
            }
            // Source id 5 comes from textWinningLabel and calls onStop.
            case 5: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.onStop();
                    } catch (final Throwable throwable5) {
                    }
                    break;
                }
                break;
            }
            // Source id 6 comes from textRewardLabel and calls hideLoading.
            case 6: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.hideLoading();
                    } catch (final Throwable throwable6) {
                    }
                    break;
                }
                break;
            }
            // Source id 7 comes from textAddCashLabel and repeats the onFinish call of case 4.
            case 7: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.onFinish();
                    } catch (final Throwable throwable7) {
                    }
                    break;
                }
                break;
            }
            // Source id 8 comes from textDepositLabel and calls onRetry.
            case 8: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        final FlowCallbacks flowCallbacks = (FlowCallbacks) viewModel.getNavigator();
                        flowCallbacks.onRetry();
                    } catch (final Throwable throwable8) {
                    }
                    break;
                }
                break;
            }
            // Cases 9 to 14 and 16 to 18 call the view model directly with no try block, so an
            // exception from these actions is not caught here and propagates out of the click
            // callback.
            case 9: {
                // Source ids 9, 10 and 11 (layoutAddMoney, imageWhatsapp, textShareCode) all lead
                // to openSecondAction.
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openSecondAction();
                    break;
                }
                break;
            }
            case 10: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openSecondAction();
                    break;
                }
                break;
            }
            case 11: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openSecondAction();
                    break;
                }
                break;
            }
            // Source ids 12, 13 and 14 (layoutMyCoins, imageFacebook, textCoinLabel) all lead to
            // openThirdAction.
            case 12: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openThirdAction();
                    break;
                }
                break;
            }
            case 13: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openThirdAction();
                    break;
                }
                break;
            }
            case 14: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openThirdAction();
                    break;
                }
                break;
            }
            // Source id 15 comes from layoutReferral. A null fourthLabel or accountNumber value is
            // appended as the text "null", and any exception, such as a null navigator, is caught
            // and dropped.
            case 15: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    try {
                        final WalletViewModel viewModel = this.viewModel;
                        // fourth label and account number, separated by a space
                        viewModel.getNavigator().showToast(new StringBuilder()
                                .append(viewModel.fourthLabel.get())
                                .append(" ")
                                .append(viewModel.accountNumber.get())
                                .toString());
                    } catch (final Throwable throwable9) {
                    }
                    break;
                }
                break;
            }
            // Source ids 16, 17 and 18 (layoutWithdraw, imageShareInvite, textInviteLabel) all
            // lead to openFifthAction.
            case 16: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openFifthAction();
                    break;
                }
                break;
            }
            case 17: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openFifthAction();
                    break;
                }
                break;
            }
            case 18: {
                final boolean viewModelJavaLangObjectNull1 = this.viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    final WalletViewModel viewModel = this.viewModel;
                    viewModel.openFifthAction();
                    break;
                }
                break;
            }
        }
    }
}
