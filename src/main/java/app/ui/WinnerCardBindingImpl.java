/*
 * Data binding for a winner card that shows a loading spinner and two texts from a
 * WinnerViewModel. The model's isLoading, title and subtitle observables are registered as local
 * fields 0, 1 and 2; a change in each sets its own dirty bit (1, 2, 4), a new model sets bit 8 and
 * invalidateAll sets bit 16. executeBindings takes and clears the bits, then re-reads and
 * re-registers only the observables whose mask matches and updates the matching views. The cancel
 * icons get their drawable only on a full invalidation.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.winner_card.WinnerViewModel;

public final class WinnerCardBindingImpl
        extends ViewDataBinding {

    /**
     * Layout ids of untagged views and their slots, 6 to 20, in the mapBindings array; slots 0 to
     * 5 hold tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_winner_old, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rl_game, 8);
        sViewsWithIds.put(R.id.ivGame, 9);
        sViewsWithIds.put(R.id.tv_game, 10);
        sViewsWithIds.put(R.id.ll_info_coin, 11);
        sViewsWithIds.put(R.id.tv_start_playing, 12);
        sViewsWithIds.put(R.id.cv_new_user_winner, 13);
        sViewsWithIds.put(R.id.tv_title_win, 14);
        sViewsWithIds.put(R.id.tv_sendto_now, 15);
        sViewsWithIds.put(R.id.ll_mobile_nuumber, 16);
        sViewsWithIds.put(R.id.tv_mobile_number, 17);
        sViewsWithIds.put(R.id.ll_amount, 18);
        sViewsWithIds.put(R.id.tv_winner_amt, 19);
        sViewsWithIds.put(R.id.tv_send_paytm_wallet, 20);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private WinnerViewModel viewModel;

    /**
     * Bits: 1 isLoading, 2 title, 4 subtitle, 8 view model, 16 full rebind. It starts at -1 until
     * invalidateAll sets 16.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private TextView tvCoinsAmount;
    @NonNull
    private TextView tvSubtitle;
    @NonNull
    private TextView tvSendToNow;
    @NonNull
    private LinearLayout llMobileNumber;
    @NonNull
    private LinearLayout llAmount;
    @NonNull
    private LinearLayout llInfoCoin;
    @NonNull
    public final ClickableTextView tvTitle;
    @NonNull
    private Button btnSendPaytmWallet;
    @NonNull
    private final ProgressBar progressLoading;
    @NonNull
    public final CardView cvNewUserWinner;
    @NonNull
    public final CardView cvWinnerOld;
    @NonNull
    public final ImageView ivGame;
    @NonNull
    public final ImageView ivCancelRight;
    @NonNull
    public final ImageView ivCancelLeft;
    @NonNull
    public final TextView tvWinnerAmount;
    @NonNull
    public final TextView tvGame;
    @NonNull
    public final TextView tvMobileNumber;
    @NonNull
    public final RelativeLayout rlGame;
    @NonNull
    public final Button btnStartPlaying;
    @NonNull
    public final ClickableTextView tvTitleWin;

    public WinnerCardBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View View) {
        // Three observable local fields, matching ids 0 to 2 passed to updateRegistration and
        // switched on in onFieldChange.
        super(bindingComponent, View, 3);

        // 21 slots: tagged views 0 to 5 have their tags cleared below, and views 6 to 20 are found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, View, 21, null, sViewsWithIds);

        // initialize fields
        // views
        this.btnSendPaytmWallet = (Button) bindings[20];
        this.btnStartPlaying = (Button) bindings[12];
        this.cvNewUserWinner = (CardView) bindings[13];
        this.cvWinnerOld = (CardView) bindings[6];
        this.ivCancelLeft = (ImageView) bindings[1];
        this.ivCancelLeft.setTag(null);
        this.ivCancelRight = (ImageView) bindings[4];
        this.ivCancelRight.setTag(null);
        this.ivGame = (ImageView) bindings[9];
        this.llAmount = (LinearLayout) bindings[18];
        this.llInfoCoin = (LinearLayout) bindings[11];
        this.llMobileNumber = (LinearLayout) bindings[16];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLoading = (ProgressBar) bindings[5];
        this.progressLoading.setTag(null);
        this.rlGame = (RelativeLayout) bindings[8];
        this.tvCoinsAmount = (TextView) bindings[3];
        this.tvCoinsAmount.setTag(null);
        this.tvGame = (TextView) bindings[10];
        this.tvMobileNumber = (TextView) bindings[17];
        this.tvSendToNow = (TextView) bindings[15];
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (ClickableTextView) bindings[7];
        this.tvTitleWin = (ClickableTextView) bindings[14];
        this.tvWinnerAmount = (TextView) bindings[19];
        // root view
        setRootTag(View);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone triggers a full bind, because every mask in executeBindings (0x19,
            // 0x1a, 0x1c, 0x10) includes it.
            dirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 39 is this binding's view model variable id; bit 8 is in all three value masks, so each
        // observable is re-read and re-registered against the new model.
        if (39 == variableId) {
            this.viewModel = (WinnerViewModel) value;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        final boolean variableSet;

        // localFieldId is the slot given to updateRegistration: 0 isLoading, 1 title, 2 subtitle.
        switch (localFieldId) {
            case 0:
                variableSet = onIsLoadingChanged(fieldId);
                break;
            case 1:
                variableSet = onTitleChanged(fieldId);
                break;
            case 2:
                variableSet = onSubtitleChanged(fieldId);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private boolean onIsLoadingChanged(int fieldId) {
        boolean variableSet;

        // Only fieldId 0, a change to the observable as a whole, sets bit 1; any other id returns
        // false and asks for no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private boolean onTitleChanged(int fieldId) {
        boolean variableSet;

        // Same rule for the title observable, setting bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private boolean onSubtitleChanged(int fieldId) {
        boolean variableSet;

        // Same rule for the subtitle observable, setting bit 4.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlagSet;

        // Reading and clearing under the lock keeps changes made during the bind pending for the
        // next pass.
        synchronized (this) {
            dirtyFlagSet = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ObservableBoolean dynamicValueObservableBoolean;
        final WinnerViewModel viewModelValue;
        final ObservableField<String> dynamicValueObservableField0;
        final ObservableField<String> dynamicValueObservableField1;

        int dynamicValueInt0 = 0;
        boolean isLoading = false;

        String dynamicValueString2 = null;
        String dynamicValueString3 = null;

        // The model is read once, so every block below works from the same instance.
        viewModelValue = viewModel;

        // 0x1f covers all five bits; when only higher bits are set, no observable is read.
        if ((dirtyFlagSet & 0x1fL) != 0L) {


            // 0x19 = 16|8|1: a full rebind, a new model or an isLoading change. Example: isLoading
            // set to true sets bit 1, this block reads true and the spinner gets 0.
            if ((dirtyFlagSet & 0x19L) != 0L) {


                dynamicValueObservableBoolean = (viewModelValue != null)
                        ? viewModelValue.getIsLoading()
                        : null;
                // Registering under slot 0 moves the listener to this observable, or drops it when
                // the model is null, so later changes reach onIsLoadingChanged.
                updateRegistration(0, dynamicValueObservableBoolean);

                // A null model or observable counts as not loading, which hides the spinner.
                isLoading = dynamicValueObservableBoolean != null
                        ? dynamicValueObservableBoolean.get()
                        : false;
                if ((dirtyFlagSet & 0x19L) != 0) {
                    if (isLoading) {
                        dirtyFlagSet |= 0x40L;
                    } else {
                        dirtyFlagSet |= 0x20L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                dynamicValueInt0 = isLoading ? 0 : 8;
            }
            // 0x1a = 16|8|2: a full rebind, a new model or a title change.
            if ((dirtyFlagSet & 0x1aL) != 0L) {


                dynamicValueObservableField1 = (viewModelValue != null)
                        ? viewModelValue.title
                        : null;
                // Slot 1 now follows this title observable, or nothing when the model is null.
                updateRegistration(1, dynamicValueObservableField1);

                dynamicValueString3 = dynamicValueObservableField1 != null
                        ? dynamicValueObservableField1.get()
                        : null;
            }
            // 0x1c = 16|8|4: a full rebind, a new model or a subtitle change.
            if ((dirtyFlagSet & 0x1cL) != 0L) {


                dynamicValueObservableField0 = (viewModelValue != null)
                        ? viewModelValue.subtitle
                        : null;
                updateRegistration(2, dynamicValueObservableField0);

                dynamicValueString2 = dynamicValueObservableField0 != null
                        ? dynamicValueObservableField0.get()
                        : null;
            }
        }
        // Bit 16 only: the cancel icon drawables do not depend on the model.
        if ((dirtyFlagSet & 0x10L) != 0L) {
            this.ivCancelLeft.setImageDrawable(getDrawableFromResource(this.ivCancelLeft, R.drawable.ic_cancel));
            this.ivCancelRight.setImageDrawable(getDrawableFromResource(this.ivCancelRight, R.drawable.ic_cancel));
        }

        // The same 0x19 mask as the read above, so dynamicValueInt0 has been computed whenever
        // this runs.
        if ((dirtyFlagSet & 0x19L) != 0L) {
            this.progressLoading.setVisibility(dynamicValueInt0);
        }

        if ((dirtyFlagSet & 0x1aL) != 0L) {
            // The model's title text is shown in tvSubtitle; a null from a missing model or value
            // leaves it blank.
            TextViewBindingAdapter.setText(this.tvSubtitle, dynamicValueString3);
        }

        if ((dirtyFlagSet & 0x1cL) != 0L) {
            // The model's subtitle text is shown in tvCoinsAmount, and is blank when null.
            TextViewBindingAdapter.setText(this.tvCoinsAmount, dynamicValueString2);
        }
    }

}
