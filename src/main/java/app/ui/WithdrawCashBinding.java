/*
 * Binds the withdraw-cash screen's views to a WithdrawCashViewModel. The constructor looks up
 * every view in the inflated layout, builds ten click listeners and invalidates everything.
 * setVariable supplies the view model, and changes to its three observables arrive through
 * onFieldChange. These entry points record what changed as bits in mDirtyFlags and request a
 * rebind; executeBindings later reads those bits, recomputes only the affected values and pushes
 * them into text, visibility, image and listener setters. All clicks go through
 * _internalCallbackOnClick, which routes on a source id to the view model's navigator.
 */
package app.ui;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvaro.R;

/**
 * Implements the callback Listener so that all ten OnClickListener instances can call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public final class WithdrawCashBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the bindings array for the views that carry no binding
     * expression; slots 20 to 38 come from this table, while slots 0 to 19 hold the views whose
     * tags the constructor clears.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_tool_bar, 20);
        sViewsWithIds.put(R.id.nestedScroll, 21);
        sViewsWithIds.put(R.id.llWallet, 22);
        sViewsWithIds.put(R.id.ll_withdraw_method, 23);
        sViewsWithIds.put(R.id.view_divider_line, 24);
        sViewsWithIds.put(R.id.tv_title_enter_address, 25);
        sViewsWithIds.put(R.id.etPhone, 26);
        sViewsWithIds.put(R.id.tvEnterAmount, 27);
        sViewsWithIds.put(R.id.etAmount, 28);
        sViewsWithIds.put(R.id.tv_upi_txtn_fee, 29);
        sViewsWithIds.put(R.id.tv_not_enough_blance, 30);
        sViewsWithIds.put(R.id.start_play, 31);
        sViewsWithIds.put(R.id.tranfer_note_text, 32);
        sViewsWithIds.put(R.id.tranfer_note_text_sec, 33);
        sViewsWithIds.put(R.id.tv_header, 34);
        sViewsWithIds.put(R.id.view_divider_line_two, 35);
        sViewsWithIds.put(R.id.tvMin, 36);
        sViewsWithIds.put(R.id.tvMax, 37);
        // recyclerView takes slot 38, the highest index, which is why the constructor asks
        // mapBindings for 39 slots.
        sViewsWithIds.put(R.id.recyclerView, 38);
    }

    @android.support.annotation.NonNull
    public final AutofillEditText etAmount;
    @android.support.annotation.NonNull
    public final AutofillEditText etPhone;
    @android.support.annotation.NonNull
    public final RadioButton radioPaytm;
    @android.support.annotation.NonNull
    public final RadioButton radioUpi;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final StartPlayButton startPlay;
    @android.support.annotation.NonNull
    public final TextView transferNoteText;
    @android.support.annotation.NonNull
    public final TextView transferNoteTextSec;
    @android.support.annotation.NonNull
    public final TextView tvNotEnoughBalance;
    @android.support.annotation.NonNull
    private android.support.v7.widget.CardView cvToolBar;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    // views
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivPaytmIcon;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivProfile;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivSad;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivUpi;
    @android.support.annotation.NonNull
    private final android.widget.Button btnContinue;
    @android.support.annotation.NonNull
    private final android.widget.Button btnRetry;
    @android.support.annotation.NonNull
    private final LinearLayout llAddAmount;
    @android.support.annotation.NonNull
    private LinearLayout llMethodOne;
    @android.support.annotation.NonNull
    private LinearLayout llMethodTwo;
    @android.support.annotation.NonNull
    private final LinearLayout llPaytmOption;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llTransferInfo;
    @android.support.annotation.NonNull
    private LinearLayout llWallet;
    @android.support.annotation.NonNull
    private LinearLayout llWithdrawMethod;
    @android.support.annotation.NonNull
    private final LinearLayout llUpiInfo;
    @android.support.annotation.NonNull
    private NestedScrollView nestedScroll;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rlLoading;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rlPaytm;
    @android.support.annotation.NonNull
    private TextView tvEnterAmount;
    @android.support.annotation.NonNull
    private TextView tvHeader;
    @android.support.annotation.NonNull
    private TextView tvMax;
    @android.support.annotation.NonNull
    private TextView tvMin;
    /**
     * Stays null until setVariable receives id 34; executeBindings and the click handler each copy
     * it to a local and test it for null, so an unbound screen shows default values and ignores
     * clicks.
     */
    @android.support.annotation.Nullable
    private com.talvaro.ui.transactions.withdrawmoney.WithdrawCashViewModel viewModel;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvRupees;
    @android.support.annotation.NonNull
    private LoadingView loadingView;
    @android.support.annotation.NonNull
    public final TextView tvEnterAddress;
    @android.support.annotation.NonNull
    public final TextView tvUpiTxnFee;
    @android.support.annotation.NonNull
    private View viewDividerLine;
    @android.support.annotation.NonNull
    private View viewDividerLineTwo;
    /**
     * Each listener below forwards to _internalCallbackOnClick with the source id it was given in
     * the constructor; that id, not the field name, decides what a click does.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onRadioPaytmClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onContinueClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onRetryClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onPaytmClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onRadioUpiClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onPaytmSubmitClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onMethodTwoClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onRlPaytmClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onBackClick;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener onMethodOneClick;

    /**
     * Passes 3 to super, the number of observable slots that updateRegistration uses in
     * executeBindings: 0 for amount, 1 for transferEnabled and 2 for isLoading.
     */
    public WithdrawCashBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 3);
        // Fills one array slot per view; the casts that follow must match the view types at those
        // indexes in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, null, sViewsWithIds);
        this.cvToolBar = (android.support.v7.widget.CardView) bindings[20];
        this.etAmount = (AutofillEditText) bindings[28];
        this.etPhone = (AutofillEditText) bindings[26];
        this.llMethodOne = (LinearLayout) bindings[3];
        // Views taken from slots 0 to 19 have their tag cleared after lookup; the views mapped
        // through sViewsWithIds are left as they are.
        this.llMethodOne.setTag(null);
        this.llMethodTwo = (LinearLayout) bindings[7];
        this.llMethodTwo.setTag(null);
        this.llWallet = (LinearLayout) bindings[22];
        this.llWithdrawMethod = (LinearLayout) bindings[23];
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivUpi = (android.widget.ImageView) bindings[10];
        this.ivUpi.setTag(null);
        this.llTransferInfo = (android.widget.LinearLayout) bindings[11];
        this.llTransferInfo.setTag(null);
        this.rlPaytm = (android.widget.RelativeLayout) bindings[12];
        this.rlPaytm.setTag(null);
        this.ivProfile = (android.widget.ImageView) bindings[13];
        this.ivProfile.setTag(null);
        this.btnContinue = (android.widget.Button) bindings[14];
        this.btnContinue.setTag(null);
        this.rlLoading = (android.widget.RelativeLayout) bindings[15];
        this.rlLoading.setTag(null);
        this.llUpiInfo = (LinearLayout) bindings[17];
        this.llUpiInfo.setTag(null);
        this.ivSad = (android.widget.ImageView) bindings[18];
        this.ivSad.setTag(null);
        this.btnRetry = (android.widget.Button) bindings[19];
        this.btnRetry.setTag(null);
        this.tvRupees = (android.widget.TextView) bindings[2];
        this.tvRupees.setTag(null);
        this.llPaytmOption = (LinearLayout) bindings[5];
        this.llPaytmOption.setTag(null);
        this.ivPaytmIcon = (android.widget.ImageView) bindings[6];
        this.ivPaytmIcon.setTag(null);
        this.llAddAmount = (LinearLayout) bindings[9];
        this.llAddAmount.setTag(null);
        this.nestedScroll = (NestedScrollView) bindings[21];
        this.loadingView = (LoadingView) bindings[16];
        this.loadingView.setTag(null);
        this.radioUpi = (RadioButton) bindings[4];
        this.radioUpi.setTag(null);
        this.radioPaytm = (RadioButton) bindings[8];
        this.radioPaytm.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[38];
        this.startPlay = (StartPlayButton) bindings[31];
        this.transferNoteText = (TextView) bindings[32];
        this.transferNoteTextSec = (TextView) bindings[33];
        this.tvEnterAmount = (TextView) bindings[27];
        this.tvHeader = (TextView) bindings[34];
        this.tvMax = (TextView) bindings[37];
        this.tvMin = (TextView) bindings[36];
        this.tvNotEnoughBalance = (TextView) bindings[30];
        this.tvEnterAddress = (TextView) bindings[25];
        this.tvUpiTxnFee = (TextView) bindings[29];
        this.viewDividerLine = (View) bindings[24];
        this.viewDividerLineTwo = (View) bindings[35];
        setRootTag(root);
        // listeners
        onRadioPaytmClick = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Source ids 1 to 10 must match the cases in _internalCallbackOnClick; giving a listener
        // another id sends its clicks to a different case.
        onContinueClick = new android.databinding.generated.callback.OnClickListener(this, 9);
        onRetryClick = new android.databinding.generated.callback.OnClickListener(this, 10);
        onPaytmClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        onRadioUpiClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        onPaytmSubmitClick = new android.databinding.generated.callback.OnClickListener(this, 7);
        onMethodTwoClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        onRlPaytmClick = new android.databinding.generated.callback.OnClickListener(this, 8);
        onBackClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        onMethodOneClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Views must be mapped and listeners built before this call, because the first bind pass
        // attaches those listeners when it sees the full-invalidation bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, but that bit is part of every mask executeBindings tests (0x19, 0x1a,
     * 0x1c, 0x18 and 0x10), so one pass refreshes every view. Assigning instead of OR-ing drops
     * any pending bits, which loses nothing because 0x10 already covers them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from a change until the next executeBindings, which clears the flags; the read
     * happens under the same lock that writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only variable id 34, the view model; any other id returns false, so the caller can
     * tell the variable was not accepted. Bit 0x8 makes the next pass reread every view-model
     * value and register the observables again.
     */
    @Override
    public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            this.viewModel = (com.talvaro.ui.transactions.withdrawmoney.WithdrawCashViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            // BaseObservable notification so that observers of this binding learn the variable
            // changed; the rebind is requested separately on the next line.
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings (0 amount, 1
     * transferEnabled, 2 isLoading); an unknown slot returns false and no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount(fieldId);
            case 1 :
                return onChangeViewModelTransferEnabled(fieldId);
            case 2 :
                return onChangeViewModelIsLoading(fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets its bit only when fieldId is 0 and then returns true so a
     * rebind is scheduled; any other field id returns false. Bit 0x1 falls only inside mask 0x19,
     * so a new amount reformats tvRupees and touches nothing else.
     */
    private boolean onChangeViewModelAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only inside mask 0x1a, so this change refreshes just the two info panels.
     */
    private boolean onChangeViewModelTransferEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls only inside mask 0x1c: the continue button, the loading container and the
     * loading view.
     */
    private boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two halves: first it reads from the view model every value whose bits are dirty,
     * then it writes those values into the views. Each block tests a mask built from its own
     * observable bit, the view-model bit 0x8 and the full bit 0x10, so a view is rewritten only
     * when something it shows may have changed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null: amount 0, transfer disabled, not loading and icon id 0.
        int viewModelAmountInt0 = 0;
        java.lang.String tvRupeesJavaLangObjectNullStringViewModelAmount = null;
        int viewModelTransferEnabledViewVISIBLEViewVISIBLE = 0;
        boolean viewModelIsLoading = false;
        boolean viewModelTransferEnabled = false;
        com.talvaro.ui.transactions.withdrawmoney.WithdrawCashViewModel viewModel = this.viewModel;
        int viewModelAmount = 0;
        int viewModelViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        android.databinding.ObservableInt viewModelAmount1 = null;
        android.databinding.ObservableBoolean viewModelIsLoading1 = null;
        int viewModelIconId = 0;
        android.databinding.ObservableBoolean viewModelTransferEnabled1 = null;

        // 0x1f is the union of the five flag bits. For example, after only an amount change the
        // flags are 0x1: this test passes, the 0x19 block runs, and the 0x1a, 0x1c and 0x18 blocks
        // are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount1 = viewModel.gameEarned;
                }
                // Registering under slot 0 sends later changes of this observable back to
                // onFieldChange with localFieldId 0; registering null for the slot stops updates
                // from a view model that has been removed.
                updateRegistration(0, viewModelAmount1);


                // With no observable the amount stays 0 and is still formatted; an amount of 250
                // becomes getString(R.string.rs, 250).
                if (viewModelAmount1 != null) {
                    // read viewModel.amount.get()
                    viewModelAmount = viewModelAmount1.get();
                }


                // read @{@string/rs(viewModel.amount)}
                tvRupeesJavaLangObjectNullStringViewModelAmount = tvRupees.getResources().getString(R.string.rs, viewModelAmount);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.transferEnabled
                    viewModelTransferEnabled1 = viewModel.transferEnabled;
                }
                updateRegistration(1, viewModelTransferEnabled1);


                // transferEnabled decides which panel shows: true gives llTransferInfo GONE and
                // llUpiInfo VISIBLE, false gives the reverse, so exactly one of the two is visible
                // after a pass.
                if (viewModelTransferEnabled1 != null) {
                    // read viewModel.transferEnabled.get()
                    viewModelTransferEnabled = viewModelTransferEnabled1.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTransferEnabled) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.transferEnabled ? View.VISIBLE : View.GONE
                viewModelTransferEnabledViewVISIBLEViewVISIBLE = ((viewModelTransferEnabled) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.transferEnabled ? View.GONE : View.VISIBLE
                viewModelViewVISIBLEViewGONE = ((viewModelTransferEnabled) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.getIsLoading();
                }
                updateRegistration(2, viewModelIsLoading1);


                // isLoading true hides btnContinue and shows rlLoading and loadingView; false does
                // the opposite, so the button and the loading views are never shown together.
                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoading = viewModelIsLoading1.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.isLoading ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoading) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                viewModelAmountInt0 = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
            }

            // infoIconRes is read as a plain field, not an observable, so a new icon only appears
            // when the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconId
                    viewModelIconId = viewModel.infoIconRes;
                }
            }
        }
        // Both panels are written in the same pass, which keeps them mutually exclusive.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.llTransferInfo.setVisibility(viewModelViewVISIBLEViewGONE);
            this.llUpiInfo.setVisibility(viewModelTransferEnabledViewVISIBLEViewVISIBLE);
        }
        // Glide is given the icon id boxed as an Integer, which it treats as a drawable resource
        // id.
        if ((dirtyFlags & 0x18L) != 0) {
            android.widget.ImageView view = this.ivProfile;
            try {
                Glide.with(view.getContext()).load(Integer.valueOf(viewModelIconId)).into(view);
            } catch (Throwable e) {
                // a failed image load leaves the view as it is
            }
        }
        // Listeners and fixed drawables are applied only on full invalidation, which the
        // constructor triggers once; setting a new view model does not reattach them, since the
        // listeners read this.viewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.llMethodOne.setOnClickListener(onMethodOneClick);
            this.llMethodTwo.setOnClickListener(onMethodTwoClick);
            this.ivBack.setOnClickListener(onBackClick);
            this.ivBack.setImageDrawable(getDrawableFromResource(this.ivBack, R.drawable.left_arrow_back));
            this.ivUpi.setImageDrawable(getDrawableFromResource(this.ivUpi, R.drawable.logo_upi));
            this.rlPaytm.setOnClickListener(onRlPaytmClick);
            this.btnContinue.setOnClickListener(onContinueClick);
            this.ivSad.setImageDrawable(getDrawableFromResource(this.ivSad, R.drawable.sad));
            this.btnRetry.setOnClickListener(onRetryClick);
            this.llPaytmOption.setOnClickListener(onPaytmClick);
            this.ivPaytmIcon.setImageDrawable(getDrawableFromResource(this.ivPaytmIcon, R.drawable.logo_paytm));
            this.llAddAmount.setOnClickListener(onPaytmSubmitClick);
            this.radioUpi.setOnClickListener(onRadioUpiClick);
            this.radioPaytm.setOnClickListener(onRadioPaytmClick);
        }
        // The button and both loading views share one mask, so they always switch state in the
        // same pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnContinue.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.rlLoading.setVisibility(viewModelAmountInt0);
            this.loadingView.setVisibility(viewModelAmountInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvRupees, tvRupeesJavaLangObjectNullStringViewModelAmount);
        }
    }

    /**
     * Routes a click by the source id its listener was built with. Each case reads this.viewModel
     * into a local once and does nothing when it is null, so clicks before setVariable are
     * ignored; otherwise it casts the view model's navigator to RewardActions and calls one action
     * on it.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    BaseViewModel viewModel1 = null;


                    // Unlike the later cases, goBack is not wrapped in a try block, so an
                    // exception it throws propagates into the click dispatch.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel1 = viewModel;

                        ((RewardActions)viewModel1.getNavigator()).goBack();
                    }
                }
                break;
            case 2: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).selectPaytm();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 3: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).selectPaytm();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 4: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).selectPaytm();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 5: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).selectUpi();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 6: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).selectUpi();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 7: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).selectUpi();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 8: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    // Source 8 belongs to the rlPaytm container and opens the transfer rules.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).openTransferRules();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 9: {
                    BaseViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    // Source 9 is btnContinue, which is hidden while isLoading is true, so
                    // onContinue can only be reached while no load is shown.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        try {
                            ((RewardActions)viewModel.getNavigator()).onContinue();
                        } catch (Throwable e) {
                        }
                    }
                }
                break;
            case 10:
                // the retry button has no action bound
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amount
        flag 1 (0x2L): viewModel.transferEnabled
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
