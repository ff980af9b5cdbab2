/*
 * Data binding for a verification status layout with a button, two icons, a header text and a
 * message text. Dirty flags record pending work: bit 2 requests a full rebind and bit 1 marks a
 * new view model. executeBindings acts only on bit 2, wiring the button's click listener and
 * setting both icons. The view model is read only when the button is clicked, and then its
 * navigator's onContinue runs.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.transactions.kyc_verifications.KycVerificationsStatusViewModel;

public final class KycStatusBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of views that have no binding tag to their slots in the bindings array.
     */
    @Nullable
    private static final SparseIntArray viewIdIndex;
    @NonNull
    private Button button;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private ImageView imageView1;
    @NonNull
    private ImageView imageView2;
    /**
     * Starts with every bit set, so work is pending until the first executeBindings clears the
     * flags.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private TextView headerText;
    @NonNull
    private TextView messageText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private KycVerificationsStatusViewModel viewModel;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.tv_header, 4);
        viewIdIndex.put(R.id.tv_msg, 5);
    }

    public KycStatusBinding(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Six slots: the tagged views fill slots 0 to 3, and the two texts found by id fill slots
        // 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, viewIdIndex);
        this.button = (Button) bindings[3];
        // The binding tags were only needed by mapBindings to find these views, so they are
        // removed afterwards.
        this.button.setTag(null);
        this.imageView1 = (ImageView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[4];
        this.messageText = (TextView) bindings[5];
        this.setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. The button is the only view
        // using this listener, so the id is never checked there.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns bit 2 rather than OR-ing it in, so the next executeBindings does the full
            // setup of the listener and icons.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        final boolean pending;
        synchronized(this) {
            pending = this.dirtyFlags != 0L;
        }
        return pending;
    }

    @Override
    public final boolean setVariable(final int fieldIndex, @Nullable final Object fieldValue) {
        boolean handled = true;
        // 34 is the binding id of the model variable. Any other id is left unhandled and returns
        // false.
        if(34 == fieldIndex) {
            this.setModel((KycVerificationsStatusViewModel)fieldValue);
        } else {
            handled = false;
        }
        return handled;
    }

    public final void setModel(@Nullable final KycVerificationsStatusViewModel model) {
        this.viewModel = model;
        synchronized(this){
            this.dirtyFlags |= 1L;
        }
        // Uses the same id 34 that setVariable accepts.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object fieldValue, final int status) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            // The flags are read and reset inside the lock, so a change made during the rebind
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if((dirtyFlags & 2L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
            this.imageView1.setImageDrawable(
                    getDrawableFromResource(this.imageView1, R.drawable.ic_cancel));
            this.imageView2.setImageDrawable(
                    getDrawableFromResource(this.imageView2, R.drawable.checked_green));
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View listenerSource) {
        // With no model set the click does nothing. Any exception thrown by the navigator is
        // swallowed.
        final BaseViewModel model = this.viewModel;
        final boolean hasModel = model != null;
        if(hasModel) {
            try {
                ((ScreenNavigator) model.getNavigator()).onContinue();
            } catch (final Throwable throwable) {}
        }
    }
}
