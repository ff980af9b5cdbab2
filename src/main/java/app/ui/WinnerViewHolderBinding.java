/*
 * Data binding for a winner list row inflated from games_winner_viewholder. The constructor maps
 * the root layout, the game logo and the triangle view into fields and marks the binding dirty.
 * setVariable stores the view model, but nothing here reads it. executeBindings only clears the
 * dirty flags, so no view is updated from the view model, and no observable fields are tracked.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvaro.R;
import com.talvaro.ui.dashboard.winners.WinnerViewModel;

@SuppressWarnings("all")
public final class WinnerViewHolderBinding extends ViewDataBinding{
    // views for binding
    @NonNull public final ImageView gameLogo;
    @NonNull public final View triangleView;
    @NonNull private final LinearLayout root;

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable private static final SparseIntArray sViewIdMap;
    @Nullable public WinnerViewModel viewModel;

    public WinnerViewHolderBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root){
        // The 0 declares no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent,root,0);
        // There are three slots: the root at 0, and the logo and triangle at 1 and 2 through
        // sViewIdMap.
        final Object[] views = mapBindings(bindingComponent,root,3,null,sViewIdMap);

        gameLogo = (ImageView)views[1];

        this.root = (LinearLayout)views[0];
        this.root.setTag(null);

        triangleView = (View)views[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override public final void invalidateAll(){
        synchronized(this){
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings(){
        synchronized(this){
            return dirtyFlags != 0;
        }
    }

    @Override public final boolean setVariable(int variableId,@Nullable Object variable){
        boolean variableSet = true;
        // Variable id 39 stores the view model without marking the binding dirty or requesting a
        // rebind; other ids return false.
        if(39 == variableId){
            viewModel = (WinnerViewModel)variable;
        }else variableSet = false;
        return variableSet;
    }

    @Override public final boolean onFieldChange(int localFieldId,Object object,int fieldId){
        return false;
    }

    @Override public final void executeBindings(){
        synchronized(this){
            dirtyFlags = 0;
        }
    }

    @NonNull public static WinnerViewHolderBinding inflate(
            @NonNull LayoutInflater inflater,@Nullable ViewGroup parent
    ){
        // The row is not attached to the parent; the caller has to add it.
        return DataBindingUtil.inflate(inflater,R.layout.games_winner_viewholder,parent,false,DataBindingUtil
                .getDefaultComponent());
    }

    static{
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.iv_game_logo,1);
        sViewIdMap.put(R.id.view_trangle,2);
    }
}
