/*
 * Binds the recent-winner card to a RecentWinnerViewModel, showing the current game's image and
 * name and handing the winners list to a RecyclerView. Two observables are watched: winners in
 * slot 0 and game in slot 1. Their change callbacks, setVariable and invalidateAll each set a bit
 * in mDirtyFlags. executeBindings takes and clears those bits, then updates only the views they
 * affect.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.WinnersResponse;
import com.talvaro.ui.recent_winner.RecentWinnerViewModel;

public final class RecentWinnerBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mCardLayout;
    @NonNull
    private final ImageView mCloseImage;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private RecentWinnerViewModel viewModel;
    @NonNull
    private ImageView mImage;
    @NonNull
    private RelativeLayout mTopCardLayout;
    @NonNull
    private TextView mRecentWinnerText;
    // 0x1: winners, 0x2: game, 0x4: viewModel, 0x8: static bindings pending
    private long mDirtyFlags = -1L;
    @NonNull
    private TextView mTitleText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_card, 5);
        sViewsWithIds.put(R.id.tv_recent_winner, 6);
    }

    public RecentWinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument gives two observable slots, which updateRegistration fills with
        // winners at 0 and game at 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null,
                sViewsWithIds);
        this.mImage = (ImageView) bindings[2];
        this.mImage.setTag(null);
        this.mCardLayout = (ConstraintLayout) bindings[0];
        this.mCardLayout.setTag(null);
        this.mCloseImage = (ImageView) bindings[1];
        this.mCloseImage.setTag(null);
        // mTopCardLayout and mRecentWinnerText come from sViewsWithIds. They keep their tags, and
        // executeBindings never touches them.
        this.mTopCardLayout = (RelativeLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.mRecentWinnerText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the static bit is set, but because both the 0xd and 0xe masks include 0x8, a
            // full pass still rebinds winners and game.
            mDirtyFlags = 0x8L;
        }
        // rebind
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false.
        if (25 == variableId) {
            this.viewModel = (RecentWinnerViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the slot passed to updateRegistration, so 0 routes to the winners handler and 1
        // to the game handler.
        switch (index) {
            case 0 : {
                return onChangeViewModelWinners(fieldId);
            }
            case 1 : {
                return onChangeViewModelGame(fieldId);
            }
        }
        return false;
    }

    // ViewModel field Change notifications
    private boolean onChangeViewModelWinners(int fieldId) {
        // Only field id 0 marks winners dirty. Returning true tells the base class a rebind is
        // needed; returning false for other ids leaves the views alone.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelGame(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    // End ViewModel field Change notifications


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String gameImage = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentWinnerViewModel currentViewModel = viewModel;
        ObservableArrayList<WinnersResponse.Winner> winners = null;
        ObservableField<GamesResponse.Game> gameField = null;
        GamesResponse.Game game = null;
        String gameName = null;
        if ((0xfL & dirtyFlags) !=0 ) {
            // 0xd combines winners, view model and static. Example: a winners change (0x1)
            // re-registers and rebinds the list without touching the image or title.
            if ((0xdL & dirtyFlags) !=0) {
                if (currentViewModel != null) {
                    winners = currentViewModel.winners;
                }
                // Registering on every pass moves the listener to the current view model's list.
                // With no view model, null is passed, which drops the earlier listener.
                updateRegistration(0, winners);
            }
            // 0xe combines game, view model and static, so a game change (0x2) updates only the
            // image and title.
            if ((0xeL & dirtyFlags) !=0) {
                if (currentViewModel != null) {
                    gameField = currentViewModel.game;
                }
                updateRegistration(1, gameField);
                // A null field or a null game leaves gameImage and gameName null, and both are
                // passed on unchanged below.
                game = gameField != null ? gameField.get() : null;
                if (game != null) {
                    gameImage = game.image;
                    gameName = game.name;
                }
            }
        }
        if ((0xeL & dirtyFlags) !=0) {
            ImageView image = this.mImage;
            BindingAdapters.loadImage(image, gameImage);
            TextViewBindingAdapter.setText(this.mTitleText, gameName);
        }
        if ((0x8L & dirtyFlags) !=0) {
            // The close icon is set only on passes that carry the static bit 0x8.
            Drawable drawableMCloseImage = getDrawableFromResource(mCloseImage, R.drawable.close_back);
            this.mCloseImage.setImageDrawable(drawableMCloseImage);
        }
        if ((0xdL & dirtyFlags) !=0) {
            // winners may be null here when there is no view model, and it is passed to setWinners
            // as is.
            BindingAdapters.setWinners(recyclerView, winners);
        }
    }
}
