package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;

/**
 * Binding for one game of the profile's list (item_score): the game's name and picture; the top
 * score views are set by ScoreListAdapter.
 */
public final class ScoreItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llShare, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView gameImage;
    @NonNull
    public final TextView tvTopScoreLabel;
    @NonNull
    public final TextView tvTopScore;
    @NonNull
    public final LinearLayout llShare;
    @Nullable
    private GameEntity game;
    /**
     * Bit 1 means the game changed and bit 2 a full rebind.
     */
    private long dirtyFlags = -1L;

    public ScoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.gameImage = (ImageView) bindings[2];
        this.gameImage.setTag(null);
        this.tvTopScoreLabel = (TextView) bindings[3];
        this.tvTopScoreLabel.setTag(null);
        this.tvTopScore = (TextView) bindings[4];
        this.tvTopScore.setTag(null);
        this.llShare = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return DataBindingUtil.inflate(inflater, R.layout.item_score, root, false);
    }

    public final void setGame(@Nullable GameEntity game) {
        this.game = game;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof GameEntity) {
            setGame((GameEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        GameEntity game = this.game;
        if ((flags & 3L) != 0 && game != null) {
            TextViewBindingAdapter.setText(nameText, game.name);
            try {
                ImageLoader.load(gameImage, game.image);
            } catch (Throwable t) {
            }
        }
    }
}
