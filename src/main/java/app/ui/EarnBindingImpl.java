/*
 * Binds an earn screen layout to an EarnViewModel by caching views from the inflated tree,
 * watching eight observable fields of the view model, and pushing their values into text,
 * visibility and a rewards list. Changes from setVariable, field callbacks or invalidateAll set
 * bits in a shared dirtyFlags mask under the object's lock and then request a rebind.
 * executeBindings later takes and clears that mask and updates only the views whose bits are set.
 * Clicks on the share rows, the close row and the retry button arrive as numbered OnClickListener
 * callbacks and go to the view model's navigator or its reward reload.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.ui.dashboard.earn.EarnViewModel;

public final class EarnBindingImpl extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids of views with no binding expression to their slots 25 to 42 in the array
     * filled by mapBindings; the views in slots 0 to 24 are the ones the constructor clears tags
     * on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_invite_optn, 25);
        sViewsWithIds.put(R.id.view_invite_whatsapp, 26);
        sViewsWithIds.put(R.id.ll_invite_whatsapp, 27);
        sViewsWithIds.put(R.id.tv_app_whatsapp_title, 28);
        sViewsWithIds.put(R.id.view_line_app_share, 29);
        sViewsWithIds.put(R.id.ll_app_instagram, 30);
        sViewsWithIds.put(R.id.tv_app_instagram_title, 31);
        sViewsWithIds.put(R.id.view_line_staus, 32);
        sViewsWithIds.put(R.id.ll_app_facebook, 33);
        sViewsWithIds.put(R.id.tv_iv_app_facebook_tille, 34);
        sViewsWithIds.put(R.id.view_line_more, 35);
        sViewsWithIds.put(R.id.tv_more_tille, 36);
        sViewsWithIds.put(R.id.rl_share_link, 37);
        sViewsWithIds.put(R.id.view_name, 38);
        sViewsWithIds.put(R.id.tvTitle, 39);
        sViewsWithIds.put(R.id.btnEarnNow, 40);
        sViewsWithIds.put(R.id.view_update_profile, 41);
        sViewsWithIds.put(R.id.tv_add_money_to_Play, 42);
    }

    /**
     * Bits of pending work, guarded by synchronized(this): 0x1 to 0x80 follow observable slots 0
     * to 7, 0x100 marks a new view model and 0x200 a full refresh. Starting at -1 makes
     * hasPendingBindings report true before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    
    @NonNull
    private Button btnEarnNow;
    @NonNull
    private ImageView facebookIcon;
    @NonNull
    private ImageView instagramIcon;
    @NonNull
    private ImageView whatsappIcon;
    @NonNull
    private ImageView shareInviteIcon;

    @NonNull
    public final LinearLayout llAppFacebook;
    @NonNull
    public final LinearLayout llAppInstagram;

    @NonNull
    private LinearLayout facebookShareLayout;
    @NonNull
    public final LinearLayout llInviteWhatsapp;

    @NonNull
    private LinearLayout whatsappShareLayout;
    @NonNull
    private LinearLayout instagramShareLayout;
    @NonNull
    private LinearLayout inviteShareLayout;

    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ImageView arrowIconFirst;
    @NonNull
    private final ImageView arrowIconSecond;
    @NonNull
    private final ImageView arrowIconThird;
    @NonNull
    private final LinearLayout noDataLayout;
    @NonNull
    private final ImageView sadIcon;
    @NonNull
    private final Button retryButton;
    @NonNull
    private final ImageView arrowIconFourth;
    @NonNull
    private LoadingView loadingView;

    @NonNull
    private RelativeLayout closeLayout;

    @NonNull
    private RelativeLayout shareLinkLayout;
    @NonNull
    public final RecyclerView rewardsRecyclerView;

    @NonNull
    private TextView tvHeader;
    @NonNull
    private TextView tvAddMoney;
    @NonNull
    private TextView tvAppInstagramTitle;
    @NonNull
    private TextView tvAppWhatsappTitle;
    @NonNull
    private ClickableTextView messageText;
    @NonNull
    private TextView tvSubtitle;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    private TextView tvAmount;
    @NonNull
    private TextView tvFacebookTitle;
    @NonNull
    private TextView tvMoreTitle;
    @NonNull
    private TextView tvTitle;
    @NonNull
    private TextView tvEmptyMessage;

    @NonNull
    private LinearLayout inviteOptionLayout;
    @NonNull
    private RelativeLayout inviteWhatsappLayout;
    @NonNull
    private View lineAppShare;
    @NonNull
    private View lineMore;
    @NonNull
    private View lineStatus;

    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    private View updateProfileView;

    /**
     * Built once in the constructor; each forwards to _internalCallbackOnClick with its own source
     * id.
     */
    @Nullable
    private final View.OnClickListener onFacebookShareClick;
    @Nullable
    private final View.OnClickListener onInstagramShareClick;
    @Nullable
    private final View.OnClickListener onCloseClick;
    @Nullable
    private final View.OnClickListener onRetryClick;
    @Nullable
    private final View.OnClickListener onWhatsappShareClick;
    @Nullable
    private final View.OnClickListener onBottomShareClick;


    /**
     * Set only through setVariable with id 10 and may be null, so every reader checks it first.
     */
    @Nullable
    private EarnViewModel viewModel;

    public EarnBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 8 is the number of observable slots this binding can register, matching localFieldId 0
        // to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // 43 slots with the root ConstraintLayout at index 0; each cast below must match the view
        // type in its slot, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, null, sViewsWithIds);
        this.btnEarnNow = (Button) bindings[40];

        // Views from slots up to 24 have their tags reset to null once found, while views that
        // come from the id map, such as slot 40, keep their tags.
        this.facebookIcon = (ImageView) bindings[12];
        this.facebookIcon.setTag((Object) null);

        this.instagramIcon = (ImageView) bindings[9];
        this.instagramIcon.setTag((Object) null);

        this.whatsappIcon = (ImageView) bindings[6];
        this.whatsappIcon.setTag((Object) null);

        this.shareInviteIcon = (ImageView) bindings[15];
        this.shareInviteIcon.setTag((Object) null);

        this.llAppFacebook = (LinearLayout) bindings[33];

        this.llAppInstagram = (LinearLayout) bindings[30];

        this.facebookShareLayout = (LinearLayout) bindings[5];
        this.facebookShareLayout.setTag((Object) null);

        this.llInviteWhatsapp = (LinearLayout) bindings[27];

        this.whatsappShareLayout = (LinearLayout) bindings[14];
        this.whatsappShareLayout.setTag((Object) null);

        this.instagramShareLayout = (LinearLayout) bindings[11];
        this.instagramShareLayout.setTag((Object) null);

        this.inviteShareLayout = (LinearLayout) bindings[8];
        this.inviteShareLayout.setTag((Object) null);

        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag((Object) null);

        this.arrowIconFirst = (ImageView) bindings[10];
        this.arrowIconFirst.setTag((Object) null);

        this.arrowIconSecond = (ImageView) bindings[13];
        this.arrowIconSecond.setTag((Object) null);

        this.arrowIconThird = (ImageView) bindings[16];
        this.arrowIconThird.setTag((Object) null);

        this.noDataLayout = (LinearLayout) bindings[22];
        this.noDataLayout.setTag((Object) null);

        this.sadIcon = (ImageView) bindings[23];
        this.sadIcon.setTag((Object) null);

        this.retryButton = (Button) bindings[24];
        this.retryButton.setTag((Object) null);

        this.arrowIconFourth = (ImageView) bindings[7];
        this.arrowIconFourth.setTag((Object) null);

        this.loadingView = (LoadingView) bindings[21];
        this.loadingView.setTag((Object) null);

        this.closeLayout = (RelativeLayout) bindings[20];
        this.closeLayout.setTag((Object) null);

        this.shareLinkLayout = (RelativeLayout) bindings[37];


        this.rewardsRecyclerView = (RecyclerView) bindings[19];
        this.rewardsRecyclerView.setTag((Object) null);

        this.tvHeader = (TextView) bindings[2];
        this.tvHeader.setTag((Object) null);

        this.tvAddMoney = (TextView) bindings[42];


        this.tvAppInstagramTitle = (TextView) bindings[31];

        this.tvAppWhatsappTitle = (TextView) bindings[28];
        this.messageText = (ClickableTextView) bindings[3];
        this.messageText.setTag((Object) null);

        this.tvSubtitle = (TextView) bindings[1];
        this.tvSubtitle.setTag((Object) null);

        this.tvPoints = (TextView) bindings[17];
        this.tvPoints.setTag((Object) null);

        this.tvAmount = (TextView) bindings[4];
        this.tvAmount.setTag((Object) null);
        this.tvFacebookTitle = (TextView) bindings[34];
        this.tvMoreTitle = (TextView) bindings[36];
        this.tvTitle = (TextView) bindings[39];

        this.tvEmptyMessage = (TextView) bindings[18];
        this.tvEmptyMessage.setTag((Object) null);

        this.inviteOptionLayout = (LinearLayout) bindings[25];
        this.inviteWhatsappLayout = (RelativeLayout) bindings[26];
        this.lineAppShare = (View) bindings[29];
        this.lineMore = (View) bindings[35];
        this.lineStatus = (View) bindings[32];

        this.nameLayout = (RelativeLayout) bindings[38];

        this.updateProfileView = (View) bindings[41];

        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);

        // Source ids select the branch in _internalCallbackOnClick: 1 shares on WhatsApp, 2 on
        // Instagram, 3 on Facebook, 4 generically, 5 opens add money and 6 retries the grid load.
        this.onFacebookShareClick = new OnClickListener(this, 1);
        this.onInstagramShareClick = new OnClickListener(this, 2);
        this.onCloseClick = new OnClickListener(this, 5);
        this.onRetryClick = new OnClickListener(this, 6);
        this.onWhatsappShareClick = new OnClickListener(this, 3);
        this.onBottomShareClick = new OnClickListener(this, 4);

        // Marks everything dirty so the first rebind sets drawables and listeners as well as the
        // bound values.
        this.invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x200 alone; because every mask tested in executeBindings
     * includes 0x200, all sections still run, including the one-time drawable and listener setup.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        this.requestRebind();
    }

    /**
     * Reads under the same lock the writers use; any set bit, including the initial -1, counts as
     * pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 10 is accepted, as the view model; any other id returns false and changes
     * nothing. A null view model is stored as well, and the next rebind then drops every field
     * registration and treats each value as null or false.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            this.viewModel = (EarnViewModel) variable;
            synchronized (this) {
                // 0x100 is part of each field mask from 769 to 896, so a new view model refreshes
                // all bound fields but not the setup guarded by 0x200 alone.
                this.dirtyFlags |= 0x100;
            }
            this.notifyPropertyChanged(10);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration in executeBindings, 0 for the title field through 7 for the error flag.
     * Returning true tells the base class that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged(fieldId);
            case 1:
                return this.onNameChanged(fieldId);
            case 2:
                return this.onAmountChanged(fieldId);
            case 3:
                return this.onPointsChanged(fieldId);
            case 4:
                return this.onRewardsChanged(fieldId);
            case 5:
                return this.onLoadingChanged(fieldId);
            case 6:
                return this.onMessageChanged(fieldId);
            case 7:
                return this.onVisibleChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each on*Changed handler follows this pattern: only fieldId 0, the id that ObservableField
     * and ObservableBoolean report on set, sets the slot's bit 1 << slot; any other property id
     * returns false and is ignored.
     */
    private boolean onTitleChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onNameChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onAmountChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onPointsChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onRewardsChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    private boolean onLoadingChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onMessageChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        return true;
    }

    private boolean onVisibleChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        return true;
    }

    /**
     * Snapshots and clears the mask under the lock, then reads only the view-model fields whose
     * bits are set, re-registers them and writes the results to views. A change that arrives
     * during this pass sets fresh bits for the next one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int nameObjVisibility = 0;
        int contentLayoutLayNoDataObVi = 0;
        int loadingObjVisibility = 0;
        String titleObjGet = null;
        String nameObjGet = null;
        String amountObjGet = null;
        String pointsObjGet = null;
        ObservableField<String> topTitleObj = null;
        ObservableField<String> topNameObj = null;
        ObservableField<String> topAmountObj = null;
        ObservableField<String> topPointsObj = null;
        ObservableList<EarnRewardGridResponse.EarnGrid> topRewardsObj = null;
        ObservableBoolean topLoadingObj = null;
        // Read once so that every field below comes from the same view model even if setVariable
        // runs in the meantime.
        EarnViewModel viewModel = this.viewModel;
        ObservableField<String> topMessageObj = null;
        ObservableBoolean topVisibleObj = null;
        String messageObjGet = null;
        boolean loadingObjGet = false;
        boolean visibleObjGet = false;
        // 1023 covers bits 0x1 through 0x200, and each inner mask is 0x300 plus one field bit; for
        // example, 769 is 0x200, 0x100 and 0x1, the title field.
        if ((1023L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 769L) != 0L) {
                if (viewModel != null) {
                    topTitleObj = viewModel.screenText0;
                }
                // Re-registering slot 0 moves the listener to the current field object, so a
                // replaced view model stops driving this view; with a null view model it only
                // unregisters.
                this.updateRegistration(0, topTitleObj);
                if (topTitleObj != null) {
                    titleObjGet = topTitleObj.get();
                }
            }
            if ((dirtyFlags & 770L) != 0L) {
                if (viewModel != null) {
                    topNameObj = viewModel.headerText;
                }
                this.updateRegistration(1, topNameObj);
                if (topNameObj != null) {
                    nameObjGet = topNameObj.get();
                }
            }
            if ((dirtyFlags & 772L) != 0L) {
                if (viewModel != null) {
                    topAmountObj = viewModel.screenText1;
                }
                this.updateRegistration(2, topAmountObj);
                if (topAmountObj != null) {
                    amountObjGet = topAmountObj.get();
                }
            }
            if ((dirtyFlags & 776L) != 0L) {
                if (viewModel != null) {
                    topPointsObj = viewModel.screenText3;
                }
                this.updateRegistration(3, topPointsObj);
                if (topPointsObj != null) {
                    pointsObjGet = topPointsObj.get();
                }
            }
            if ((dirtyFlags & 784L) != 0L) {
                if (viewModel != null) {
                    topRewardsObj = viewModel.gridList;
                }
                this.updateRegistration(4, topRewardsObj);
            }
            if ((dirtyFlags & 800L) != 0L) {
                if (viewModel != null) {
                    topLoadingObj = viewModel.getIsLoading();
                }
                this.updateRegistration(5, topLoadingObj);
                if (topLoadingObj != null) {
                    loadingObjGet = topLoadingObj.get();
                }
                if ((dirtyFlags & 800L) != 0L) {
                    if (loadingObjGet) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                // For example, getIsLoading() holding true gives VISIBLE for loadingView, while
                // false or a missing view model gives GONE.
                loadingObjVisibility = loadingObjGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 832L) != 0L) {
                if (viewModel != null) {
                    topMessageObj = viewModel.screenText2;
                }
                this.updateRegistration(6, topMessageObj);
                if (topMessageObj != null) {
                    messageObjGet = topMessageObj.get();
                }
            }
            if ((dirtyFlags & 896L) != 0L) {
                if (viewModel != null) {
                    topVisibleObj = viewModel.showError;
                }
                this.updateRegistration(7, topVisibleObj);
                if (topVisibleObj != null) {
                    visibleObjGet = topVisibleObj.get();
                }
                if ((dirtyFlags & 896L) != 0L) {
                    if (visibleObjGet) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                    if (visibleObjGet) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                // showError true shows noDataLayout and removes closeLayout and tvEmptyMessage.
                // False does the reverse.
                nameObjVisibility = visibleObjGet ? View.VISIBLE : View.GONE;
                contentLayoutLayNoDataObVi = visibleObjGet ? View.GONE : View.VISIBLE;
            }
        }
        // Runs only when 0x200 is set, because icons and click listeners do not depend on the view
        // model, so they are applied once per invalidateAll.
        if ((dirtyFlags & 512L) != 0L) {

            this.facebookIcon.setImageDrawable(getDrawableFromResource(this.facebookIcon, R.drawable.ic_facebook));
            this.instagramIcon.setImageDrawable(getDrawableFromResource(this.instagramIcon, R.drawable.ic_instagram));
            this.whatsappIcon.setImageDrawable(getDrawableFromResource(this.whatsappIcon, R.drawable.ic_whatsapp));
            this.shareInviteIcon.setImageDrawable(getDrawableFromResource(this.shareInviteIcon, R.drawable.ic_share_invite));
            // Wiring as coded: facebookShareLayout gets id 1 (WhatsApp branch),
            // whatsappShareLayout gets id 4 (generic), instagramShareLayout gets id 3 (Facebook)
            // and inviteShareLayout gets id 2 (Instagram).
            this.facebookShareLayout.setOnClickListener(this.onFacebookShareClick);
            this.whatsappShareLayout.setOnClickListener(this.onBottomShareClick);
            this.instagramShareLayout.setOnClickListener(this.onWhatsappShareClick);
            this.inviteShareLayout.setOnClickListener(this.onInstagramShareClick);
            this.arrowIconFirst.setImageDrawable(getDrawableFromResource(this.arrowIconFirst, R.drawable.arrow_next));
            this.arrowIconSecond.setImageDrawable(getDrawableFromResource(this.arrowIconSecond, R.drawable.arrow_next));
            this.arrowIconThird.setImageDrawable(getDrawableFromResource(this.arrowIconThird, R.drawable.arrow_next));
            this.sadIcon.setImageDrawable(getDrawableFromResource(this.sadIcon, R.drawable.sad));
            this.retryButton.setOnClickListener(this.onRetryClick);
            this.arrowIconFourth.setImageDrawable(getDrawableFromResource(this.arrowIconFourth, R.drawable.arrow_next));
            this.closeLayout.setOnClickListener(this.onCloseClick);
        }
        // When this bit is set but the view model is null, visibleObjGet stays false, so
        // noDataLayout is hidden and closeLayout and tvEmptyMessage are shown.
        if ((dirtyFlags & 896L) != 0L) {
            this.noDataLayout.setVisibility(nameObjVisibility);
            this.closeLayout.setVisibility(contentLayoutLayNoDataObVi);
            this.tvEmptyMessage.setVisibility(contentLayoutLayNoDataObVi);
        }
        if ((dirtyFlags & 800L) != 0L) {
            this.loadingView.setVisibility(loadingObjVisibility);
        }
        // The adapter's list is replaced wholesale and fully redrawn. With no adapter attached
        // nothing happens, and any exception here, including one from an adapter of another type,
        // is caught, leaving the list as it was.
        if ((dirtyFlags & 784L) != 0L) {

            try {
                final RewardsAdapter rewardsRecyclerViewAdapter = (RewardsAdapter) this.rewardsRecyclerView.getAdapter();
                if (rewardsRecyclerViewAdapter != null) {
                    rewardsRecyclerViewAdapter.items.clear();
                    rewardsRecyclerViewAdapter.items.addAll(topRewardsObj);
                    rewardsRecyclerViewAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
        // Texts go where the code sends them: tvHeader shows screenText1, messageText screenText2,
        // tvSubtitle screenText0, tvPoints headerText and tvAmount screenText3; a missing view
        // model passes null.
        if ((dirtyFlags & 772L) != 0L) {
            TextViewBindingAdapter.setText(this.tvHeader, amountObjGet);
        }
        if ((dirtyFlags & 832L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, messageObjGet);
        }
        if ((dirtyFlags & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSubtitle, titleObjGet);
        }
        if ((dirtyFlags & 770L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPoints, nameObjGet);
        }
        if ((dirtyFlags & 776L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmount, pointsObjGet);
        }
    }

    /**
     * Receives clicks from the six listeners by source id, and each branch does nothing while no
     * view model is set. Branches 1 to 5 catch any Throwable from the navigator or from a null
     * field, so a failed share or navigation leaves the screen unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        boolean viewModelNullcallbackArg_0 = false;
        EarnViewModel earnViewModel;
        switch (sourceId) {
            case 1:
                earnViewModel = this.viewModel;
                viewModelNullcallbackArg_0 = earnViewModel != null;
                if (viewModelNullcallbackArg_0) {
                    try {
                        // The message is screenText4 followed directly by headerText, so "Use code
                        // " and "X12" give "Use code X12"; a null headerText value becomes the
                        // text "null" through string concatenation.
                        earnViewModel.getNavigator().shareOnWhatsapp(
                                earnViewModel.screenText4.get() + earnViewModel.headerText.get());
                    } catch (Throwable e) {
                    }
                }
                break;
            case 2:
                earnViewModel = this.viewModel;
                viewModelNullcallbackArg_0 = earnViewModel != null;
                if (viewModelNullcallbackArg_0) {
                    try {
                        // This branch inserts a space between the two parts, so "Join" and "X12"
                        // give "Join X12".
                        earnViewModel.getNavigator().shareInstagram(
                                earnViewModel.screenText5.get() + " " + earnViewModel.headerText.get());
                    } catch (Throwable e) {
                    }
                }
                break;
            case 3:
                earnViewModel = this.viewModel;
                viewModelNullcallbackArg_0 = earnViewModel != null;
                if (viewModelNullcallbackArg_0) {
                    try {
                        earnViewModel.getNavigator().shareFacebook(
                                earnViewModel.screenText6.get() + earnViewModel.headerText.get());
                    } catch (Throwable e) {
                    }
                }
                break;
            case 4:
                earnViewModel = this.viewModel;
                viewModelNullcallbackArg_0 = earnViewModel != null;
                if (viewModelNullcallbackArg_0) {
                    try {
                        earnViewModel.getNavigator().shareGeneric(
                                earnViewModel.screenText7.get() + earnViewModel.headerText.get());
                    } catch (Throwable e) {
                    }
                }
                break;
            case 5:
                earnViewModel = this.viewModel;
                viewModelNullcallbackArg_0 = earnViewModel != null;
                if (viewModelNullcallbackArg_0) {
                    try {
                        earnViewModel.getNavigator().openAddMoney();
                    } catch (Throwable e) {
                    }
                }
                break;
            case 6:
                earnViewModel = this.viewModel;
                viewModelNullcallbackArg_0 = earnViewModel != null;
                if (viewModelNullcallbackArg_0) {
                    // This branch has no try block, so an exception from loadRewardGrid reaches
                    // the caller.
                    earnViewModel.loadRewardGrid();
                }
                break;
            default:
                break;
        }
    }

}
