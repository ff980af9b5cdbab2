/*
 * Data binding for a token-to-cash screen. The constructor maps nine layout views into fields,
 * creates three click listeners and marks everything dirty. executeBindings then reads the view
 * model's isLoading observable to show or hide the CatLoaderView; on a full invalidation only, it
 * also sets the two drawables and the click listeners. Dirty bits are 0x1 for an isLoading change,
 * 0x2 for a new view model and 0x4 for full invalidation, each guarded by the binding's own lock.
 * Clicks funnel into _internalCallbackOnClick by listener id: the layout and the cancel image
 * navigate back, while the action text starts loading and requests a tournament list on a
 * background thread.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.requests.TournamentListRequest;
import com.talvaro.ui.tokentocash.TokenToCashViewModel;

import io.reactivex.Single;

@SuppressWarnings("all")
public final class TokenToCashBinding extends ViewDataBinding implements OnClickListener.Listener{
    // views for binding
    @NonNull public final CardView confirmPaymentCard;
    @NonNull private final ConstraintLayout layoutTop;
    @NonNull private final ConstraintLayout clickLayout;
    @NonNull private ImageView cancelImage;
    @NonNull private ImageView offerImage;
    @NonNull private TextView headerText;
    @NonNull public final TextView canWinText;
    @NonNull private TextView actionText;
    @NonNull private CatLoaderView loader;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    /**
     * Gives slots 6 to 8 to views that are reached by id rather than by binding tag.
     */
    @Nullable private static final SparseIntArray sViewIdMap;
    @Nullable private TokenToCashViewModel viewModel;
    @Nullable private final View.OnClickListener actionClickListener;
    @Nullable private final View.OnClickListener layoutClickListener;
    @Nullable private final View.OnClickListener cancelClickListener;

    public TokenToCashBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root){
        // The 1 reserves one observable slot, which executeBindings uses as slot 0 for isLoading.
        super(bindingComponent,root,1);
        final Object[] views = mapBindings(bindingComponent,root,9,null,sViewIdMap);

        confirmPaymentCard = (CardView)views[6];

        offerImage = (ImageView)views[4];
        // The tags these views carry from the layout are cleared once they are mapped.
        offerImage.setTag(null);

        cancelImage = (ImageView)views[3];
        cancelImage.setTag(null);

        layoutTop = (ConstraintLayout)views[0];
        layoutTop.setTag(null);

        clickLayout = (ConstraintLayout)views[1];
        clickLayout.setTag(null);

        loader = (CatLoaderView)views[2];
        loader.setTag(null);

        canWinText = (TextView)views[8];
        headerText = (TextView)views[7];

        actionText = (TextView)views[5];
        actionText.setTag(null);

        setRootTag(root);

        // listeners
        actionClickListener = new OnClickListener(this,3);
        // Listener ids must match the cases in _internalCallbackOnClick: 1 for the layout, 2 for
        // the cancel image and 3 for the action text.
        layoutClickListener = new OnClickListener(this,1);
        cancelClickListener = new OnClickListener(this,2);
        invalidateAll();
    }

    @Override public final void invalidateAll(){
        synchronized(this){
            // Assigning 0x4 instead of OR-ing is enough, because 0x4 falls inside the 0x7 mask and
            // so also recomputes the loader.
            dirtyFlags = 0x4;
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
        // Only variable id 29 is accepted; it stores the view model, marks 0x2 and schedules a
        // rebind, while any other id returns false.
        if(29 == variableId){
            viewModel = (TokenToCashViewModel)variable;
            synchronized(this){
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }else variableSet = false;
        return variableSet;
    }

    @Override public final boolean onFieldChange(int localFieldId,Object object,int fieldId){
        switch(localFieldId){
            // Slot 0 is the isLoading observable registered in executeBindings.
            case 0:
                return onIsLoadingChanged(fieldId);
        }
        return false;
    }

    private boolean onIsLoadingChanged(int fieldId){
        // Only fieldId 0 marks the loader dirty; other field ids are ignored and return false.
        if(fieldId == 0){
            synchronized(this){
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override public final void executeBindings(){
        long dirtyFlags;
        synchronized(this){
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean isLoading = null;
        BaseViewModel viewModel = this.viewModel;
        int loaderVisibility = 0;

        if((dirtyFlags & 0x7) != 0){
            if(viewModel != null){
                isLoading = viewModel.getIsLoading();
            }
            // Re-registering on each relevant pass moves the listener to the current view model's
            // observable, or drops it when the view model is null.
            updateRegistration(0,isLoading);

            // A missing view model or observable counts as not loading.
            final boolean isLoadingLocalData = isLoading != null? isLoading.get() : false;

            if((dirtyFlags & 0x7) != 0){
                if(isLoadingLocalData) dirtyFlags |= 0x10; else dirtyFlags |= 0x8;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so loading true shows the loader, which
            // starts its animations, and false hides it.
            loaderVisibility = isLoadingLocalData? 0 : 8;
        }

        // Bit 0x4 comes only from invalidateAll, so drawables and listeners are set once per full
        // invalidation, not on every loading change.
        if((0x4 & dirtyFlags) != 0){
            offerImage.setImageDrawable(getDrawableFromResource(offerImage,R.drawable.token_to_cash_offer));
            cancelImage.setOnClickListener(cancelClickListener);
            cancelImage.setImageDrawable(getDrawableFromResource(cancelImage,R.drawable.ic_cancel));
            clickLayout.setOnClickListener(layoutClickListener);
            actionText.setOnClickListener(actionClickListener);
        }
        if((dirtyFlags & 0x7) != 0){
            loader.setVisibility(loaderVisibility);
        }
    }

    @Override public final void _internalCallbackOnClick(int id,View view){
        switch(id){
            case 1:
                final BaseViewModel baseViewModel0 = viewModel;
                // Clicks that arrive before a view model is set are ignored.
                if((baseViewModel0 == null? 0 : 1) == 0) break;
                // The navigator is cast to TokenToCashNavigator; any failure, including a failed
                // cast, is swallowed.
                try{
                    ((TokenToCashNavigator)baseViewModel0.getNavigator()).navigateBack();
                }catch(final Throwable throwable){}
                break;

            case 2:
                final BaseViewModel baseViewModel1 = viewModel;
                if((baseViewModel1 == null? 0 : 1) == 0) break;
                try{
                    ((TokenToCashNavigator)baseViewModel1.getNavigator()).navigateBack();
                }catch(final Throwable throwable){}
                break;

            case 3:
                final TokenToCashViewModel tokenToCashViewModel = viewModel;
                if((tokenToCashViewModel == null? 0 : 1) == 0) break;
                try{
                    // Loading is set first, so the loader appears before the request is made.
                    tokenToCashViewModel.setIsLoading(true);

                    // create params
                    final TournamentListRequest tournamentListRequest = new TournamentListRequest();
                    tournamentListRequest.reqName = "TR_LIST";
                    // The game id is the selected index as text, so index 2 becomes "2".
                    tournamentListRequest.gameID = String.valueOf(tokenToCashViewModel.selectedIndex);

                    // make a call
                    tokenToCashViewModel.getDataManager();
                    // The response is mapped through RandomTournamentPicker before it reaches
                    // PickedTournamentObserver.
                    final Single listSingle = UserRepository.getTournaments(tournamentListRequest)
                            .map(new TokenToCashViewModel.RandomTournamentPicker(tokenToCashViewModel));
                    tokenToCashViewModel.getSchedulerProvider();
                    // The work runs on the io scheduler and the result is delivered on the main
                    // thread.
                    final Single subscribedSingle = listSingle.subscribeOn(SchedulerProvider.io());
                    tokenToCashViewModel.getSchedulerProvider();
                    subscribedSingle.observeOn(SchedulerProvider.mainThread())
                            .subscribe(new TokenToCashViewModel.PickedTournamentObserver(tokenToCashViewModel));
                }catch(final Throwable throwable){}
                break;
        }
    }

    static{
        // Built once when the class loads, before any constructor passes it to mapBindings.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.cv_confirm_payment,6);
        sViewIdMap.put(R.id.tv_header,7);
        sViewIdMap.put(R.id.tv_can_win,8);
    }
}
