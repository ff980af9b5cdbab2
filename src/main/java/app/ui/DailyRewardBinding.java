/*
 * Binds the daily reward layout: it looks up its views once, then gives the nine cards and the
 * close button click listeners and sets the fixed images. Clicks come back through
 * _internalCallbackOnClick with a small source id, and each one is forwarded to the current view
 * model's navigator, cast to ShareEventListener. The shared state is mDirtyFlags, guarded by this
 * object's monitor. invalidateAll and setVariable set bits in it and request a rebind, and
 * executeBindings takes the bits and clears them. The view model can be set or replaced at any
 * time, because it is read only when a click arrives.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.daily_reward.DailyRewardViewModel;

/**
 * Implements OnClickListener.Listener so that each OnClickListener made in the constructor calls
 * back into this instance with its own fixed source id.
 */
public final class DailyRewardBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The static block fills
     * slots 22 to 69, one view per slot. Slots 0 to 21 are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static
    {
        {
            // Slot 22 becomes headerLayout, 23 headerText, and 24 the ConstraintLayout exposed as
            // rootLayout.
            sViewIds .put( R.id.llHead , 22 );
            sViewIds .put( R.id.tv_header , 23 );
            sViewIds .put( R.id.cl_main , 24 );
            // From slot 25 on, each card takes five slots in a row, in the same order: container,
            // you-won text, coin count, coin text, scratch view. Card one uses 25 to 29, and card
            // nine uses 65 to 69.
            sViewIds .put( R.id.rl_sk_one , 25 );
            sViewIds .put( R.id.tv_you_won_Text_one , 26 );
            sViewIds .put( R.id.tv_reward_coins_one , 27 );
            sViewIds .put( R.id.tv_reward_coins_text_one , 28 );
            sViewIds .put( R.id.scratch_view_one , 29 );
            sViewIds .put( R.id.rl_sk_two , 30 );
            sViewIds .put( R.id.tv_you_won_Text_two , 31 );
            sViewIds .put( R.id.tv_reward_coins_two , 32 );
            sViewIds .put( R.id.tv_reward_coins_text_two , 33 );
            sViewIds .put( R.id.scratch_view_two , 34 );
            sViewIds .put( R.id.rl_sk_three , 35 );
            sViewIds .put( R.id.tv_you_won_Text_three , 36 );
            sViewIds .put( R.id.tv_reward_coins_three , 37 );
            sViewIds .put( R.id.tv_reward_coins_text_three , 38 );
            sViewIds .put( R.id.scratch_view_three , 39 );
            sViewIds .put( R.id.rl_sk_four , 40 );
            sViewIds .put( R.id.tv_you_won_Text_four , 41 );
            sViewIds .put( R.id.tv_reward_coins_four , 42 );
            sViewIds .put( R.id.tv_reward_coins_text_four , 43 );
            sViewIds .put( R.id.scratch_view_four , 44 );
            sViewIds .put( R.id.rl_sk_five , 45 );
            sViewIds .put( R.id.tv_you_won_Text_five , 46 );
            sViewIds .put( R.id.tv_reward_coins_five , 47 );
            sViewIds .put( R.id.tv_reward_coins_text_five , 48 );
            sViewIds .put( R.id.scratch_view_five , 49 );
            sViewIds .put( R.id.rl_sk_six , 50 );
            sViewIds .put( R.id.tv_you_won_Text_six , 51 );
            sViewIds .put( R.id.tv_reward_coins_six , 52 );
            sViewIds .put( R.id.tv_reward_coins_text_six , 53 );
            sViewIds .put( R.id.scratch_view_six , 54 );
            sViewIds .put( R.id.rl_sk_seven , 55 );
            sViewIds .put( R.id.tv_you_won_Text_seven , 56 );
            sViewIds .put( R.id.tv_reward_coins_seven , 57 );
            sViewIds .put( R.id.tv_reward_coins_text_seven , 58 );
            sViewIds .put( R.id.scratch_view_seven , 59 );
            sViewIds .put( R.id.rl_sk_eight , 60 );
            sViewIds .put( R.id.tv_you_won_Text_eight , 61 );
            sViewIds .put( R.id.tv_reward_coins_eight , 62 );
            sViewIds .put( R.id.tv_reward_coins_text_eight , 63 );
            sViewIds .put( R.id.scratch_view_eight , 64 );
            sViewIds .put( R.id.rl_sk_nine , 65 );
            sViewIds .put( R.id.tv_you_won_Text_nine , 66 );
            sViewIds .put( R.id.tv_reward_coins_nine , 67 );
            sViewIds .put( R.id.tv_reward_coins_text_nine , 68 );
            sViewIds .put( R.id.scratch_view_nine , 69 );
        }
    }

    /**
     * Set only through setVariable and null until then. It is read when a click fires, not when
     * binding, and clicks are ignored while it is null.
     */
    @Nullable
    private DailyRewardViewModel mViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * cardSlot1 to cardSlot9 and closeButton are the only views that get click listeners here.
     * Each one is wired to a source id in the constructor.
     */
    @NonNull
    public final CardView cardSlot1;

    @NonNull
    public final CardView cardSlot2;

    @NonNull
    public final CardView cardSlot3;

    @NonNull
    public final CardView cardSlot4;

    @NonNull
    public final CardView cardSlot5;

    @NonNull
    public final CardView cardSlot6;

    @NonNull
    public final CardView cardSlot7;

    @NonNull
    public final CardView cardSlot8;

    @NonNull
    public final CardView cardSlot9;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView handImage;

    /**
     * scratchWinImage, headerLayout, rootLinearLayout and headerText are private and not final.
     * Apart from scratchWinImage's drawable, nothing in this class changes them after lookup.
     */
    @NonNull
    private ImageView scratchWinImage;

    @NonNull
    private RelativeLayout headerLayout;

    @NonNull
    private LinearLayout rootLinearLayout;

    /**
     * All nine scratch-here images get the same drawable in executeBindings.
     */
    @NonNull
    private final ImageView scratchHereImage1;

    @NonNull
    private final ImageView scratchHereImage2;

    @NonNull
    private final ImageView scratchHereImage3;

    @NonNull
    private final ImageView scratchHereImage4;

    @NonNull
    private final ImageView scratchHereImage5;

    @NonNull
    private final ImageView scratchHereImage6;

    @NonNull
    private final ImageView scratchHereImage7;

    @NonNull
    private final ImageView scratchHereImage8;

    @NonNull
    private final ImageView scratchHereImage9;

    /**
     * The scratch slot, scratch view, reward coin and you-won fields come from slots 25 to 69.
     * They are only looked up here, and no listener or binding in this class touches them.
     */
    @NonNull
    public final RelativeLayout scratchSlot8;

    @NonNull
    public final RelativeLayout scratchSlot5;

    @NonNull
    public final RelativeLayout scratchSlot4;

    @NonNull
    public final RelativeLayout scratchSlot9;

    @NonNull
    public final RelativeLayout scratchSlot1;

    @NonNull
    public final RelativeLayout scratchSlot7;

    @NonNull
    public final RelativeLayout scratchSlot6;

    @NonNull
    public final RelativeLayout scratchSlot3;

    @NonNull
    public final RelativeLayout scratchSlot2;

    @NonNull
    public final ScratchView scratchView8;

    @NonNull
    public final ScratchView scratchView5;

    @NonNull
    public final ScratchView scratchView4;

    @NonNull
    public final ScratchView scratchView9;

    @NonNull
    public final ScratchView scratchView1;

    @NonNull
    public final ScratchView scratchView7;

    @NonNull
    public final ScratchView scratchView6;

    @NonNull
    public final ScratchView scratchView3;

    @NonNull
    public final ScratchView scratchView2;

    @NonNull
    private TextView headerText;

    @NonNull
    public final ClickableTextView rewardCoinsView8;

    @NonNull
    public final ClickableTextView rewardCoinsView5;

    @NonNull
    public final ClickableTextView rewardCoinsView4;

    @NonNull
    public final ClickableTextView rewardCoinsView9;

    @NonNull
    public final ClickableTextView rewardCoinsView1;

    @NonNull
    public final ClickableTextView rewardCoinsView7;

    @NonNull
    public final ClickableTextView rewardCoinsView6;

    @NonNull
    public final TextView rewardCoinsTextEight;

    @NonNull
    public final TextView rewardCoinsTextFive;

    @NonNull
    public final TextView rewardCoinsTextFour;

    @NonNull
    public final TextView rewardCoinsTextNine;

    @NonNull
    public final TextView rewardCoinsTextOne;

    @NonNull
    public final TextView rewardCoinsTextSeven;

    @NonNull
    public final TextView rewardCoinsTextSix;

    @NonNull
    public final TextView rewardCoinsTextThree;

    @NonNull
    public final TextView rewardCoinsTextTwo;

    @NonNull
    public final ClickableTextView rewardCoinsView3;

    @NonNull
    public final ClickableTextView rewardCoinsView2;

    @NonNull
    public final TextView youWonTextEight;

    @NonNull
    public final TextView youWonTextFive;

    @NonNull
    public final TextView youWonTextFour;

    @NonNull
    public final TextView youWonTextNine;

    @NonNull
    public final TextView youWonTextOne;

    @NonNull
    public final TextView youWonTextSeven;

    @NonNull
    public final TextView youWonTextSix;

    @NonNull
    public final TextView youWonTextThree;

    @NonNull
    public final TextView youWonTextTwo;

    /**
     * Each callback is created once in the constructor and attached in executeBindings. The same
     * instance is reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener cardSlot3Callback;

    @Nullable
    private final View.OnClickListener cardSlot1Callback;

    @Nullable
    private final View.OnClickListener cardSlot8Callback;

    @Nullable
    private final View.OnClickListener cardSlot4Callback;

    @Nullable
    private final View.OnClickListener cardSlot9Callback;

    @Nullable
    private final View.OnClickListener cardSlot7Callback;

    @Nullable
    private final View.OnClickListener cardSlot5Callback;

    @Nullable
    private final View.OnClickListener cardSlot6Callback;

    @Nullable
    private final View.OnClickListener closeButtonCallback;

    @Nullable
    private final View.OnClickListener cardSlot2Callback;

    /**
     * Passes 0 to the superclass as the number of observed fields, so there is never field-change
     * work for onFieldChange to handle.
     */
    public DailyRewardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        // Asks for 70 slots, one more than the highest index 69 in sViewIds. The views in slots 0
        // to 21 have their tags set to null right after lookup. The views mapped through sViewIds
        // keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 70, null, sViewIds);
        this.rootLayout = (ConstraintLayout) bindings[24];
        this.cardSlot1 = (CardView) bindings[18];
        this.cardSlot1.setTag( null );
        this.cardSlot2 = (CardView) bindings[11];
        this.cardSlot2.setTag( null );
        this.cardSlot3 = (CardView) bindings[9];
        this.cardSlot3.setTag( null );
        this.cardSlot4 = (CardView) bindings[20];
        this.cardSlot4.setTag( null );
        this.cardSlot5 = (CardView) bindings[3];
        this.cardSlot5.setTag( null );
        this.cardSlot6 = (CardView) bindings[16];
        this.cardSlot6.setTag( null );
        this.cardSlot7 = (CardView) bindings[14];
        this.cardSlot7.setTag( null );
        this.cardSlot8 = (CardView) bindings[7];
        this.cardSlot8.setTag( null );
        this.cardSlot9 = (CardView) bindings[5];
        this.cardSlot9.setTag( null );
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag( null );
        this.handImage = (ImageView) bindings[12];
        this.handImage.setTag( null );
        this.scratchWinImage = (android.widget.ImageView) bindings[2];
        this.scratchWinImage.setTag( null );
        this.headerLayout = (android.widget.RelativeLayout) bindings[22];
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag( null );
        this.scratchHereImage1 = (android.widget.ImageView) bindings[10];
        this.scratchHereImage1.setTag( null );
        this.scratchHereImage2 = (android.widget.ImageView) bindings[13];
        this.scratchHereImage2.setTag( null );
        this.scratchHereImage3 = (android.widget.ImageView) bindings[15];
        this.scratchHereImage3.setTag( null );
        this.scratchHereImage4 = (android.widget.ImageView) bindings[17];
        this.scratchHereImage4.setTag( null );
        this.scratchHereImage5 = (android.widget.ImageView) bindings[19];
        this.scratchHereImage5.setTag( null );
        this.scratchHereImage6 = (android.widget.ImageView) bindings[21];
        this.scratchHereImage6.setTag( null );
        this.scratchHereImage7 = (android.widget.ImageView) bindings[4];
        this.scratchHereImage7.setTag( null );
        this.scratchHereImage8 = (android.widget.ImageView) bindings[6];
        this.scratchHereImage8.setTag( null );
        this.scratchHereImage9 = (android.widget.ImageView) bindings[8];
        this.scratchHereImage9.setTag( null );
        this.scratchSlot8 = (android.widget.RelativeLayout) bindings[60];
        this.scratchSlot5 = (android.widget.RelativeLayout) bindings[45];
        this.scratchSlot4 = (android.widget.RelativeLayout) bindings[40];
        this.scratchSlot9 = (android.widget.RelativeLayout) bindings[65];
        this.scratchSlot1 = (android.widget.RelativeLayout) bindings[25];
        this.scratchSlot7 = (android.widget.RelativeLayout) bindings[55];
        this.scratchSlot6 = (android.widget.RelativeLayout) bindings[50];
        this.scratchSlot3 = (android.widget.RelativeLayout) bindings[35];
        this.scratchSlot2 = (android.widget.RelativeLayout) bindings[30];
        this.scratchView8 = (ScratchView) bindings[64];
        this.scratchView5 = (ScratchView) bindings[49];
        this.scratchView4 = (ScratchView) bindings[44];
        this.scratchView9 = (ScratchView) bindings[69];
        this.scratchView1 = (ScratchView) bindings[29];
        this.scratchView7 = (ScratchView) bindings[59];
        this.scratchView6 = (ScratchView) bindings[54];
        this.scratchView3 = (ScratchView) bindings[39];
        this.scratchView2 = (ScratchView) bindings[34];
        this.headerText = (android.widget.TextView) bindings[23];
        this.rewardCoinsView8 = (ClickableTextView) bindings[62];
        this.rewardCoinsView5 = (ClickableTextView) bindings[47];
        this.rewardCoinsView4 = (ClickableTextView) bindings[42];
        this.rewardCoinsView9 = (ClickableTextView) bindings[67];
        this.rewardCoinsView1 = (ClickableTextView) bindings[27];
        this.rewardCoinsView7 = (ClickableTextView) bindings[57];
        this.rewardCoinsView6 = (ClickableTextView) bindings[52];
        this.rewardCoinsTextEight = (android.widget.TextView) bindings[63];
        this.rewardCoinsTextFive = (android.widget.TextView) bindings[48];
        this.rewardCoinsTextFour = (android.widget.TextView) bindings[43];
        this.rewardCoinsTextNine = (android.widget.TextView) bindings[68];
        this.rewardCoinsTextOne = (android.widget.TextView) bindings[28];
        this.rewardCoinsTextSeven = (android.widget.TextView) bindings[58];
        this.rewardCoinsTextSix = (android.widget.TextView) bindings[53];
        this.rewardCoinsTextThree = (android.widget.TextView) bindings[38];
        this.rewardCoinsTextTwo = (android.widget.TextView) bindings[33];
        this.rewardCoinsView3 = (ClickableTextView) bindings[37];
        this.rewardCoinsView2 = (ClickableTextView) bindings[32];
        this.youWonTextEight = (android.widget.TextView) bindings[61];
        this.youWonTextFive = (android.widget.TextView) bindings[46];
        this.youWonTextFour = (android.widget.TextView) bindings[41];
        this.youWonTextNine = (android.widget.TextView) bindings[66];
        this.youWonTextOne = (android.widget.TextView) bindings[26];
        this.youWonTextSeven = (android.widget.TextView) bindings[56];
        this.youWonTextSix = (android.widget.TextView) bindings[51];
        this.youWonTextThree = (android.widget.TextView) bindings[36];
        this.youWonTextTwo = (android.widget.TextView) bindings[31];
        // Links the root view to this binding so that the binding can later be found from the
        // view.
        setRootTag( root );
        // the number is the source id handed to _internalCallbackOnClick
        cardSlot3Callback = new OnClickListener( this, 5 );
        cardSlot1Callback = new OnClickListener( this, 9 );
        cardSlot8Callback = new OnClickListener( this, 4 );
        cardSlot4Callback = new OnClickListener( this, 10 );
        cardSlot9Callback = new OnClickListener( this, 3 );
        cardSlot7Callback = new OnClickListener( this, 7 );
        cardSlot5Callback = new OnClickListener( this, 2 );
        cardSlot6Callback = new OnClickListener( this, 8 );
        closeButtonCallback = new OnClickListener( this, 1 );
        cardSlot2Callback = new OnClickListener( this, 6 );
        // Comes last, after every view field and callback is assigned, so the first
        // executeBindings finds non-null listeners to install.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2 instead of OR-ing, which drops a pending 0x1. executeBindings
     * does not act on 0x1 alone, so no view update depends on that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and setVariable use, so it
        // never sees a half-updated value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable( final int variableId , @Nullable final Object variable ) {
        boolean variableSet = true;
            // 7 is the variable id of the view model
            if (7 == variableId) {
                // A non-null value of another type throws ClassCastException at this cast. Passing
                // null clears the model, and later clicks then do nothing.
                this.mViewModel = (DailyRewardViewModel) variable;
                synchronized(this) {
                    // Sets bit 0x1 (view model) and keeps any bits already set, such as a pending
                    // 0x2.
                    mDirtyFlags |= 0x1L;
                }
                // Tells listeners on this binding that property 7 changed, before the rebind is
                // requested.
                notifyPropertyChanged(7);
                super.requestRebind();
            }
            else {
                // Any other variable id is rejected by returning false, and no state changes.
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is never a change to react to and false is
     * always returned.
     */
    @Override
    public boolean onFieldChange( final int localFieldId, final Object object, final int fieldId ) {
        return false;
    }

    /**
     * Applies pending changes: the listeners and drawables go in only when bit 0x2 is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies the flags and resets them inside one lock. A setVariable or invalidateAll
            // that runs during the pass then sets fresh bits for the next pass instead of being
            // wiped out by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 leads to work here. After the constructor the flags are 0x2, so the first pass
        // installs everything. A later setVariable sets only 0x1, so its pass changes no view, and
        // the new model still takes effect because clicks read mViewModel when they fire.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardSlot1.setOnClickListener(cardSlot1Callback);
            this.cardSlot2.setOnClickListener(cardSlot2Callback);
            this.cardSlot3.setOnClickListener(cardSlot3Callback);
            this.cardSlot4.setOnClickListener(cardSlot4Callback);
            this.cardSlot5.setOnClickListener(cardSlot5Callback);
            this.cardSlot6.setOnClickListener(cardSlot6Callback);
            this.cardSlot7.setOnClickListener(cardSlot7Callback);
            this.cardSlot8.setOnClickListener(cardSlot8Callback);
            this.cardSlot9.setOnClickListener(cardSlot9Callback);
            this.closeButton.setOnClickListener(closeButtonCallback);
            // The drawables are loaded again every time 0x2 is seen, not only on the first pass.
            this.closeButton.setImageDrawable(getDrawableFromResource(closeButton, R.drawable.close_white));
            this.handImage.setImageDrawable(getDrawableFromResource(handImage, R.drawable.ic_hand));
            this.scratchWinImage.setImageDrawable(getDrawableFromResource(scratchWinImage, R.drawable.ic_scratch_win));
            this.scratchHereImage1.setImageDrawable(getDrawableFromResource(scratchHereImage1, R.drawable.ic_scratch_here));
            this.scratchHereImage2.setImageDrawable(getDrawableFromResource(scratchHereImage2, R.drawable.ic_scratch_here));
            this.scratchHereImage3.setImageDrawable(getDrawableFromResource(scratchHereImage3, R.drawable.ic_scratch_here));
            this.scratchHereImage4.setImageDrawable(getDrawableFromResource(scratchHereImage4, R.drawable.ic_scratch_here));
            this.scratchHereImage5.setImageDrawable(getDrawableFromResource(scratchHereImage5, R.drawable.ic_scratch_here));
            this.scratchHereImage6.setImageDrawable(getDrawableFromResource(scratchHereImage6, R.drawable.ic_scratch_here));
            this.scratchHereImage7.setImageDrawable(getDrawableFromResource(scratchHereImage7, R.drawable.ic_scratch_here));
            this.scratchHereImage8.setImageDrawable(getDrawableFromResource(scratchHereImage8, R.drawable.ic_scratch_here));
            this.scratchHereImage9.setImageDrawable(getDrawableFromResource(scratchHereImage9, R.drawable.ic_scratch_here));
        }
    }

    /**
     * Receives every click from the ten listeners. sourceId is the number given to that listener
     * in the constructor, and the switch chooses which navigator method to call. An id outside 1
     * to 10 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Reads the field once into a local, so a setVariable on another thread cannot swap the
        // model between the null check and the call.
        final DailyRewardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull;
        viewModelJavaLangObjectNull = (viewModel) == (null);
        // With no view model set, the click is dropped before getNavigator is reached.
        if (!viewModelJavaLangObjectNull) {
            // Any Throwable from getNavigator, from the cast to ShareEventListener or from the
            // handler is caught and discarded. A failing click therefore has no visible effect.
            try {
                switch(sourceId) {
                    // Source 1 is the close button, so a tap on closeButton calls onShareAll.
                    case 1: {
                        ((ShareEventListener) viewModel.getNavigator()).onShareAll();
                        break;
                    }
                    // Source 2 is cardSlot5.
                    case 2: {
                        ((ShareEventListener) viewModel.getNavigator()).onShareLink();
                        break;
                    }
                    // Source 3 is cardSlot9.
                    case 3: {
                        ((ShareEventListener) viewModel.getNavigator()).onShareFacebook();
                        break;
                    }
                    // Source 4 is cardSlot8.
                    case 4: {
                        ((ShareEventListener) viewModel.getNavigator()).onShareChooser();
                        break;
                    }
                    // Source 5 is cardSlot3. For example, tapping the third card ends here and
                    // calls onCaptureScreen.
                    case 5: {
                        ((ShareEventListener) viewModel.getNavigator()).onCaptureScreen();
                        break;
                    }
                    // Source 6 is cardSlot2.
                    case 6: {
                        ((ShareEventListener) viewModel.getNavigator()).onClose();
                        break;
                    }
                    // Source 7 is cardSlot7.
                    case 7: {
                        ((ShareEventListener) viewModel.getNavigator()).onRetry();
                        break;
                    }
                    // Source 8 is cardSlot6.
                    case 8: {
                        ((ShareEventListener) viewModel.getNavigator()).onShareInstagram();
                        break;
                    }
                    // Source 9 is cardSlot1.
                    case 9: {
                        ((ShareEventListener) viewModel.getNavigator()).onShowError();
                        break;
                    }
                    // Source 10 is cardSlot4.
                    case 10: {
                        ((ShareEventListener) viewModel.getNavigator()).onSaveImage();
                        break;
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
