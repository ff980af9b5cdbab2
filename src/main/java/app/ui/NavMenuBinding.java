/*
 * Binds the navigation menu layout to a NavMenuViewModel through Android data binding. The
 * constructor looks up sixteen views, clears their binding tags and creates six click listeners
 * whose ids route back through _internalCallbackOnClick, then calls invalidateAll so the first
 * pass binds everything. The shared state is the mDirtyFlags bit set: invalidateAll sets the
 * static bit 0x2 and setVariable sets the view-model bit 0x1. executeBindings takes and clears
 * those bits under the object lock and applies only the work they select. Static work covers the
 * app icon, click listeners and version text; view-model work covers the five badge images loaded
 * through Glide.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvaro.R;
import com.talvaro.ui.dashboard.navmenu.NavMenuViewModel;

public final class NavMenuBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; mapBindings fills slots 14 and 15 from these ids.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private ImageView mAppIcon;
    @NonNull
    private LinearLayout mMenuFifth;
    @NonNull
    private LinearLayout mMenuFirst;
    @NonNull
    private LinearLayout mMenuFourth;
    @NonNull
    private LinearLayout mMenuSecond;
    @NonNull
    private LinearLayout mMenuThird;
    /**
     * There is one listener per clickable view, and each passes its own source id to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener3;
    /**
     * This is the only variable accepted by setVariable and may be null. In that case, the badges
     * receive icon value 0 and clicks do nothing.
     */
    @Nullable
    private NavMenuViewModel viewModel;
    @NonNull
    private final ImageView mBadgeFive;
    @NonNull
    private final ImageView mBadgeFour;
    @NonNull
    private final ImageView mBadgeOne;
    @NonNull
    private final ImageView mBadgeThree;
    @NonNull
    private final ImageView mBadgeTwo;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private RelativeLayout mRelativeItem;
    @NonNull
    private TextView mTextMobile;
    @NonNull
    private TextView mTextName;
    @NonNull
    private TextView mTextVersion;
    // 0x1: viewModel changed, 0x2: static bindings pending
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textName, 14);
        sViewsWithIds.put(R.id.textMob, 15);
    }

    public NavMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots this binding can watch. It is 0, so
        // nothing is ever registered and onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // The array has 16 slots, indexes 0 to 15, filled from layout tags plus sViewsWithIds.
        // Each cast below assumes that index holds that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, null,
                sViewsWithIds);
        this.mAppIcon = (ImageView) bindings[2];
        // Clearing the tag removes the binding marker the layout put on the view. mTextMobile and
        // mTextName are found by id through sViewsWithIds, so they keep their tags.
        this.mAppIcon.setTag(null);
        this.mMenuFirst = (LinearLayout) bindings[3];
        this.mMenuFirst.setTag(null);
        this.mMenuSecond = (LinearLayout) bindings[9];
        this.mMenuSecond.setTag(null);
        this.mMenuThird = (LinearLayout) bindings[7];
        this.mMenuThird.setTag(null);
        this.mMenuFourth = (LinearLayout) bindings[11];
        this.mMenuFourth.setTag(null);
        this.mMenuFifth = (LinearLayout) bindings[5];
        this.mMenuFifth.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBadgeOne = (ImageView) bindings[10];
        this.mBadgeOne.setTag(null);
        this.mBadgeTwo = (ImageView) bindings[12];
        this.mBadgeTwo.setTag(null);
        this.mBadgeThree = (ImageView) bindings[4];
        this.mBadgeThree.setTag(null);
        this.mBadgeFour = (ImageView) bindings[6];
        this.mBadgeFour.setTag(null);
        this.mBadgeFive = (ImageView) bindings[8];
        this.mBadgeFive.setTag(null);
        this.mRelativeItem = (RelativeLayout) bindings[1];
        this.mRelativeItem.setTag(null);
        this.mTextMobile = (TextView) bindings[15];
        this.mTextName = (TextView) bindings[14];
        this.mTextVersion = (TextView) bindings[13];
        this.mTextVersion.setTag(null);
        setRootTag(root);
        // listeners
        this.mClickListener6 = new OnClickListener(this, 6);
        this.mClickListener4 = new OnClickListener(this, 4);
        this.mClickListener5 = new OnClickListener(this, 5);
        this.mClickListener2 = new OnClickListener(this, 2);
        this.mClickListener1 = new OnClickListener(this, 1);
        this.mClickListener3 = new OnClickListener(this, 3);
        // invalidateAll comes last, after every view field and listener is assigned, because the
        // bind pass it schedules uses all of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces a pending 0x1. Nothing is lost, because
            // executeBindings reads the view model whenever either bit is set.
            mDirtyFlags = 0x2L;
        }
        // rebind
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, static or view-model, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is refused by returning false. An object of another type passed under id 17
        // fails the cast with ClassCastException.
        if (17 == variableId) {
            this.viewModel = (NavMenuViewModel) variable;
            synchronized (this) {
                // Only the view-model bit is set, so the next pass reloads the badges but skips
                // the static setup.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int privacyIcon = 0;
        int faqIcon = 0;
        int transactionsIcon = 0;
        int aboutIcon = 0;
        int infoIcon = 0;
        synchronized(this) {
            // The snapshot and clear happen under the same lock the setters use. A change made
            // during this pass therefore sets a fresh bit for the next pass instead of being wiped
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavMenuViewModel currentViewModel = viewModel;
        // Worked example: the first pass has flags 0x2, and 0x3 & 0x2 is non-zero, so the icons
        // are read if a view model is present. With no view model, all five ints stay 0.
        if ((0x3L & dirtyFlags) !=0 && currentViewModel != null) {
            privacyIcon = currentViewModel.privacyIcon;
            faqIcon = currentViewModel.faqIcon;
            transactionsIcon = currentViewModel.transactionsIcon;
            aboutIcon = currentViewModel.aboutIcon;
            infoIcon = currentViewModel.infoIcon;
        }
        // This block runs only when 0x2 is set, meaning after the constructor or invalidateAll,
        // never from setVariable alone.
        if ((dirtyFlags & 0x2L) != 0) {
            Drawable drawableMAppIcon = getDrawableFromResource(mAppIcon, R.drawable.app_icon);
            this.mAppIcon.setImageDrawable(drawableMAppIcon);
            // Listener ids do not follow menu order: the first item uses id 2, the second 5, the
            // third 4, the fourth 6, the fifth 3, and mRelativeItem uses 1.
            this.mMenuFirst.setOnClickListener(this.mClickListener2);
            this.mMenuSecond.setOnClickListener(this.mClickListener5);
            this.mMenuThird.setOnClickListener(this.mClickListener4);
            this.mMenuFourth.setOnClickListener(this.mClickListener6);
            this.mMenuFifth.setOnClickListener(this.mClickListener3);
            this.mRelativeItem.setOnClickListener(this.mClickListener1);
            String versionText;
            // The version resource is formatted with a fixed literal argument, not with a value
            // from the view model.
            versionText = mTextVersion.getResources().getString(R.string.version,
            "1.0.0.10");
            TextViewBindingAdapter.setText(this.mTextVersion, versionText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // image loading failures are ignored
            ImageView badgeOne = this.mBadgeOne;
            // Each load has its own try, so one failing badge does not stop the others. Badge one
            // shows faqIcon, two privacyIcon, three aboutIcon, four transactionsIcon and five
            // infoIcon.
            try {
                Glide.with(badgeOne.getContext()).load(Integer.valueOf(faqIcon)).into(badgeOne);
            } catch (Throwable ignored) {
            }
            ImageView badgeTwo = this.mBadgeTwo;
            try {
                Glide.with(badgeTwo.getContext()).load(Integer.valueOf(privacyIcon)).into(badgeTwo);
            } catch (Throwable ignored) {
            }
            ImageView badgeThree = this.mBadgeThree;
            try {
                Glide.with(badgeThree.getContext()).load(Integer.valueOf(aboutIcon)).into(badgeThree);
            } catch (Throwable ignored) {
            }
            ImageView badgeFour = this.mBadgeFour;
            try {
                Glide.with(badgeFour.getContext()).load(Integer.valueOf(transactionsIcon)).into(badgeFour);
            } catch (Throwable ignored) {
            }
            ImageView badgeFive = this.mBadgeFive;
            try {
                Glide.with(badgeFive.getContext()).load(Integer.valueOf(infoIcon)).into(badgeFive);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // All six cases do the same thing: they call onItemClick with the clicked view. The
        // sourceId is not passed on, so only the view itself identifies which item was clicked.
        switch(sourceId) {
            case 1: {
                // Reading the field once into a local means the null check and the call use the
                // same object, even if setVariable replaces the field in between.
                NavMenuViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {
                    currentViewModel.onItemClick(callbackView);
                }
                break;
            }
            case 2: {
                NavMenuViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {
                    currentViewModel.onItemClick(callbackView);
                }
                break;
            }
            case 3: {
                NavMenuViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {
                    currentViewModel.onItemClick(callbackView);
                }
                break;
            }
            case 4: {
                NavMenuViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {
                    currentViewModel.onItemClick(callbackView);
                }
                break;
            }
            case 5: {
                NavMenuViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {
                    currentViewModel.onItemClick(callbackView);
                }
                break;
            }
            case 6: {
                NavMenuViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {
                    currentViewModel.onItemClick(callbackView);
                }
                break;
            }
        }
    }
}
