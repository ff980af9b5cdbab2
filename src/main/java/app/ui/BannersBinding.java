/*
 * Binds a banners view model to a ViewPager through Android data binding. setVariable and
 * onFieldChange only set bits in dirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits, re-registers the banner list and passes it to BindingAdapters.setBanners.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.talvaro.data.model.responses.BannersResponse;
import com.talvaro.ui.banners.BannersViewModel;

public final class BannersBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager bannersPager;
    /**
     * Bit 0x1 marks a banner list change, 0x2 a new view model and 0x4 a full invalidation.
     * Outside the constructor, it is read and written under synchronized (this).
     */
    private long dirtyFlags;
    @NonNull
    private final FrameLayout containerLayout;
    @Nullable
    private BannersViewModel viewModel;

    public BannersBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Looks up the 2 tagged views by index: the root FrameLayout at 0 and the pager at 1.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.containerLayout = (FrameLayout) mapBindings[0];
        this.containerLayout.setTag((Object) null);
        this.bannersPager = (ViewPager) mapBindings[1];
        this.bannersPager.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only a whole-object notification (fieldId 0) marks the list dirty. Any other id returns
     * false, so onFieldChange reports no change.
     */
    private boolean onChangeBannerList(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BannersViewModel viewModel = this.viewModel;
        ObservableList<BannersResponse.Banner> banners = null;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                banners = viewModel.banners;
            }
            // Moves the slot-0 listener onto the current list, so a new model's list is observed.
            // With no model, the list is null.
            this.updateRegistration(0, banners);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            BindingAdapters.setBanners(this.bannersPager, banners);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidation bit, which the 0x7 mask in executeBindings covers.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            changed = this.onChangeBannerList(fieldId);
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (2 == variableId) {
            this.viewModel = (BannersViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
