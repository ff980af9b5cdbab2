/*
 * Keeps a wallet card's six text views in step with six ObservableField strings on
 * WalletInfoViewModel. Setting the view model, or a change in any registered field, ORs a bit into
 * dirtyFlags. executeBindings then copies and clears the bits under the lock, re-registers the
 * fields whose bits are set, and writes only the matching texts. The first bind also installs the
 * card's click listener and the cancel icon.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.ui.dashboard.wallet.wallet_info.WalletInfoViewModel;

/**
 * Binding for the wallet info card. Six observable strings of the view model fill three
 * title/description pairs, and a click on the card calls the navigator's onFinish.
 */
public final class WalletInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Starts at -1 so everything is pending until invalidateAll, at the end of the constructor,
     * narrows it to 128.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final CardView cardView;
    @NonNull
    private ImageView ivCancel;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private TextView tvThirdTitle;
    @NonNull
    private TextView tvThirdDescription;
    @NonNull
    private TextView tvSecondTitle;
    @NonNull
    private TextView tvSecondDescription;
    @NonNull
    private TextView tvFirstTitle;
    @Nullable
    private WalletInfoViewModel viewModel;
    @NonNull
    private TextView tvFirstDescription;

    public WalletInfoBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the number of observable field slots, matching localFieldId 0 to 5 in onFieldChange
        // and the updateRegistration calls.
        super(dataBindingComponent, view, 6);
        // All 9 views are collected by binding index with no id map, and each captured view's tag
        // is then cleared.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 9, null, null);
        this.cardView = (CardView) mapBindings[1];
        this.cardView.setTag(null);
        this.ivCancel = (ImageView) mapBindings[2];
        this.ivCancel.setTag(null);
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.tvThirdTitle = (TextView) mapBindings[7];
        this.tvThirdTitle.setTag(null);
        this.tvThirdDescription = (TextView) mapBindings[8];
        this.tvThirdDescription.setTag(null);
        this.tvSecondTitle = (TextView) mapBindings[5];
        this.tvSecondTitle.setTag(null);
        this.tvSecondDescription = (TextView) mapBindings[6];
        this.tvSecondDescription.setTag(null);
        this.tvFirstTitle = (TextView) mapBindings[3];
        this.tvFirstTitle.setTag(null);
        this.tvFirstDescription = (TextView) mapBindings[4];
        this.tvFirstDescription.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back to _internalCallbackOnClick; this binding creates only this
        // listener, so the id is never checked there.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 128 drops any pending field bits, but every text mask in executeBindings
            // includes 128, so all six texts are still rewritten.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Bit 64 matches every text mask, so a new view model rewrites all six texts and moves all
        // six registrations. Unknown ids return false.
        if (35 == variableId) {
            this.viewModel = (WalletInfoViewModel) variable;
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is balanceValue, 1 footerText, 2
        // balanceLabel, 3 footerNote, 4 headerTitle and 5 headerSubtitle.
        switch (localFieldId) {
            case 0:
                return onChangeSecondDescription(fieldId);
            case 1:
                return onChangeThirdTitle(fieldId);
            case 2:
                return onChangeSecondTitle(fieldId);
            case 3:
                return onChangeThirdDescription(fieldId);
            case 4:
                return onChangeFirstTitle(fieldId);
            case 5:
                return onChangeFirstDescription(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSecondDescription(int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the bit; any other id returns false
        // and nothing is rebound. The five handlers below follow the same rule with bits 2 to 32.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeThirdTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSecondTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeThirdDescription(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFirstTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeFirstDescription(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    // Each observable field of the view model owns one dirty bit (1..32); 64 is the view model itself, 128 the initial bind.
    @Override
    public final void executeBindings() {
        // Fields that change while this runs set new bits after the clear, and the next pass picks
        // them up.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These three strings start as null because their branches below have no else; the other
        // three are assigned in every branch.
        String secondDescription = null;
        String thirdTitle = null;
        String secondTitle = null;
        String thirdDescription;
        String firstTitle;
        String firstDescription;
        WalletInfoViewModel walletInfoViewModel = this.viewModel;
        // 255 is the union of all bits. With none set, every text stays null and nothing below is
        // written.
        if ((255 & dirty) != 0) {
            ObservableField<String> observableField;
            // 193 is 128 + 64 + 1: the initial bind, a new view model, or a balanceValue change.
            // The masks below swap bit 1 for 2, 4, 8, 16 or 32.
            if ((193 & dirty) != 0) {
                observableField = walletInfoViewModel != null ? walletInfoViewModel.balanceValue : null;
                // Registers slot 0 on the current field, or on null when there is no view model,
                // so case 0 of onFieldChange follows the field being shown.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    secondDescription = observableField.get();
                }
            }
            if ((194 & dirty) != 0) {
                observableField = walletInfoViewModel != null ? walletInfoViewModel.footerText : null;
                updateRegistration(1, observableField);
                if (observableField != null) {
                    thirdTitle = observableField.get();
                }
            }
            if ((196 & dirty) != 0) {
                observableField = walletInfoViewModel != null ? walletInfoViewModel.balanceLabel : null;
                updateRegistration(2, observableField);
                if (observableField != null) {
                    secondTitle = observableField.get();
                }
            }
            if ((200 & dirty) != 0) {
                observableField = walletInfoViewModel != null ? walletInfoViewModel.footerNote : null;
                updateRegistration(3, observableField);
                thirdDescription = observableField != null ? observableField.get() : null;
            } else {
                thirdDescription = null;
            }
            if ((208 & dirty) != 0) {
                observableField = walletInfoViewModel != null ? walletInfoViewModel.headerTitle : null;
                updateRegistration(4, observableField);
                // If the view model exists but headerTitle is null, the registration is dropped
                // and the title text becomes null.
                firstTitle = observableField != null ? observableField.get() : null;
            } else {
                firstTitle = null;
            }
            if ((224 & dirty) != 0) {
                observableField = walletInfoViewModel != null ? walletInfoViewModel.headerSubtitle : null;
                updateRegistration(5, observableField);
                firstDescription = observableField != null ? observableField.get() : null;
            } else {
                firstDescription = null;
            }
        } else {
            secondDescription = null;
            firstTitle = null;
            firstDescription = null;
            thirdTitle = null;
            thirdDescription = null;
            secondTitle = null;
        }
        // Only the initial bind sets the click listener and cancel icon; a view model change (64)
        // does not repeat them.
        if ((128 & dirty) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
            this.ivCancel.setImageDrawable(getDrawableFromResource(this.ivCancel, com.talvaro.R.drawable.ic_cancel));
        }
        // Example: balanceValue.set gives dirty 1, and only 193 & 1 is non-zero, so only
        // tvSecondDescription is rewritten while this mask, 194, skips tvThirdTitle.
        if ((194 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.tvThirdTitle, thirdTitle);
        }
        if ((200 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.tvThirdDescription, thirdDescription);
        }
        if ((196 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondTitle, secondTitle);
        }
        if ((193 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondDescription, secondDescription);
        }
        if ((208 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstTitle, firstTitle);
        }
        if ((224 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstDescription, firstDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        boolean hasViewModel;
        // The view model is read once into a local, so the null check and the navigator call see
        // the same object even if setVariable replaces the field meanwhile.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        if (hasViewModel) {
            // Any failure here, including a failed cast to FinishListener, is swallowed, and
            // the click then does nothing.
            try {
                ((FinishListener) baseViewModel.getNavigator()).onFinish();
            } catch (Throwable ignored) {
            }
        }
    }
}
