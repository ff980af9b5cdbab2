/*
 * Binds a static payment-method layout that has no variables. The constructor maps 22 views, keeps
 * six method rows and the back icon as public fields, clears the tags of the root and the thirteen
 * images, and schedules a bind. executeBindings then sets each image from a drawable resource: the
 * back arrow, six method icons, and six check marks set to the unchecked drawable. Only
 * invalidateAll sets the dirty bit, so the images are set on the first pass and again after each
 * later invalidateAll.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PaymentMethodsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 14 to 21 are views with ids but no binding expressions: the card, the title and
        // the six method rows. Indexes 0 to 13 are the root and the bound images.
        sViewsWithIds.put(com.talvaro.R.id.cv_welcome_reward, 14);
        sViewsWithIds.put(com.talvaro.R.id.tv_title, 15);
        sViewsWithIds.put(com.talvaro.R.id.ll_upi, 16);
        sViewsWithIds.put(com.talvaro.R.id.ll_paytm, 17);
        sViewsWithIds.put(com.talvaro.R.id.ll_wallet, 18);
        sViewsWithIds.put(com.talvaro.R.id.ll_cc, 19);
        sViewsWithIds.put(com.talvaro.R.id.ll_dc, 20);
        sViewsWithIds.put(com.talvaro.R.id.ll_nb, 21);
    }

    /**
     * backIcon and the six LinearLayout rows are the only views other classes can reach, and
     * nothing in this class attaches listeners to them.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout creditCardsLayout;
    @NonNull
    public final LinearLayout debitCardLayout;
    @NonNull
    public final LinearLayout netBankingLayout;
    @NonNull
    public final LinearLayout paytmLayout;
    @NonNull
    public final LinearLayout upiLayout;
    @NonNull
    public final LinearLayout walletLayout;
    /**
     * Each check icon sits at the binding index just before its method icon. For example,
     * checkIconC at 2 precedes upiIcon at 3, and checkIconA at 10 precedes debitCardIcon at 11.
     */
    @NonNull
    private final ImageView checkIconA;
    @NonNull
    private final ImageView debitCardIcon;
    @NonNull
    private final ImageView checkIconB;
    @NonNull
    private final ImageView netBankingIcon;
    @NonNull
    private final ImageView checkIconC;
    @NonNull
    private final ImageView upiIcon;
    @NonNull
    private final ImageView checkIconD;
    @NonNull
    private final ImageView paytmIcon;
    @NonNull
    private final ImageView checkIconE;
    @NonNull
    private final ImageView walletIcon;
    @NonNull
    private final ImageView checkIconF;
    @NonNull
    private final ImageView creditCardIcon;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private CardView mboundView14;
    @NonNull
    private  TextView mboundView15;
    /**
     * Only bit 0x1 is used. The value starts at -1 with every bit set, and the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 slots cover indexes 0 to 21, from both the bound views and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, null, sViewsWithIds);
        // The card and title at 14 and 15 are looked up, but executeBindings never updates them.
        this.mboundView14 = (CardView) bindings[14];
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.creditCardsLayout = (LinearLayout) bindings[19];
        this.debitCardLayout = (LinearLayout) bindings[20];
        this.netBankingLayout = (LinearLayout) bindings[21];
        this.paytmLayout = (LinearLayout) bindings[17];
        this.upiLayout = (LinearLayout) bindings[16];
        this.walletLayout = (LinearLayout) bindings[18];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkIconA = (ImageView) bindings[10];
        this.checkIconA.setTag(null);
        this.debitCardIcon = (ImageView) bindings[11];
        this.debitCardIcon.setTag(null);
        this.checkIconB = (ImageView) bindings[12];
        this.checkIconB.setTag(null);
        this.netBankingIcon = (ImageView) bindings[13];
        this.netBankingIcon.setTag(null);
        this.checkIconC = (ImageView) bindings[2];
        this.checkIconC.setTag(null);
        this.upiIcon = (ImageView) bindings[3];
        this.upiIcon.setTag(null);
        this.checkIconD = (ImageView) bindings[4];
        this.checkIconD.setTag(null);
        this.paytmIcon = (ImageView) bindings[5];
        this.paytmIcon.setTag(null);
        this.checkIconE = (ImageView) bindings[6];
        this.checkIconE.setTag(null);
        this.walletIcon = (ImageView) bindings[7];
        this.walletIcon.setTag(null);
        this.checkIconF = (ImageView) bindings[8];
        this.checkIconF.setTag(null);
        this.creditCardIcon = (ImageView) bindings[9];
        this.creditCardIcon.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only bit that executeBindings checks, and requestRebind schedules the pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared 0 observable fields, so no field change applies to this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock means an invalidateAll during the update leaves
            // 0x1 set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.backIcon.setImageDrawable(getDrawableFromResource(backIcon, com.talvaro.R.drawable.arrow_left_black));
            // All six check marks are set to am_unchecked on every pass, so a full rebind returns
            // them to the unchecked image.
            this.checkIconA.setImageDrawable(getDrawableFromResource(checkIconA, com.talvaro.R.drawable.am_unchecked));
            this.debitCardIcon.setImageDrawable(getDrawableFromResource(debitCardIcon, com.talvaro.R.drawable.am_debit_card));
            this.checkIconB.setImageDrawable(getDrawableFromResource(checkIconB, com.talvaro.R.drawable.am_unchecked));
            this.netBankingIcon.setImageDrawable(getDrawableFromResource(netBankingIcon, com.talvaro.R.drawable.am_net_banking));
            this.checkIconC.setImageDrawable(getDrawableFromResource(checkIconC, com.talvaro.R.drawable.am_unchecked));
            this.upiIcon.setImageDrawable(getDrawableFromResource(upiIcon, com.talvaro.R.drawable.am_upi));
            this.checkIconD.setImageDrawable(getDrawableFromResource(checkIconD, com.talvaro.R.drawable.am_unchecked));
            this.paytmIcon.setImageDrawable(getDrawableFromResource(paytmIcon, com.talvaro.R.drawable.am_paytm));
            this.checkIconE.setImageDrawable(getDrawableFromResource(checkIconE, com.talvaro.R.drawable.am_unchecked));
            this.walletIcon.setImageDrawable(getDrawableFromResource(walletIcon, com.talvaro.R.drawable.am_wallet));
            this.checkIconF.setImageDrawable(getDrawableFromResource(checkIconF, com.talvaro.R.drawable.am_unchecked));
            this.creditCardIcon.setImageDrawable(getDrawableFromResource(creditCardIcon, com.talvaro.R.drawable.am_credit_cards));
        }
    }
}
