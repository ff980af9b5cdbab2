/*
 * Keeps the games-played screen in step with a GamePlayedViewModel. Six observables of the model
 * are registered as local fields 0 to 5, and a change to one sets its own bit in dirtyFlags.
 * setVariable sets 0x40, invalidateAll sets 0x80, and each of these asks for a rebind.
 * executeBindings then takes and clears the flags under the lock and reads only the observables
 * whose masks match. It then updates the title, the loading view, the two toggled layouts and the
 * tournament adapter's two lists. A click on the retry button comes back through
 * _internalCallbackOnClick.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesPlayedResponse;
import com.talvaro.ui.dashboard.gamesplayed.GamePlayedViewModel;

public final class GamesPlayedBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Bit set of pending work: bits 0x1 to 0x20 map one to each observed field in local-field
     * order, 0x40 means a new view model and 0x80 a full rebind. It starts at all ones until the
     * constructor's invalidateAll replaces it with 0x80, and it is guarded by synchronized(this).
     */
    private long dirtyFlags = -1L;
    
    @NonNull
    public final RecyclerView gamesList;
    
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    private final TextView titleText;
    
    @NonNull
    private final LoadingView loadingView;
    
    @NonNull
    private final LinearLayout contentLayout;
    
    @NonNull
    private final ImageView emptyImage;
    
    @NonNull
    private final Button retryButton;
    
    /**
     * Created once with source id 1 and put on the retry button only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    
    /**
     * May be null; executeBindings then treats every field as missing, which gives false for the
     * flags and null for the lists and message.
     */
    @Nullable
    private GamePlayedViewModel viewModel;

    public GamesPlayedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots are reserved, one for each local field id 0 to 5 that
        // updateRegistration uses in executeBindings.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) bindings[3]);
        this.titleText.setTag(null);
        this.loadingView = ((LoadingView) bindings[4]);
        this.loadingView.setTag(null);
        this.contentLayout = ((LinearLayout) bindings[5]);
        this.contentLayout.setTag(null);
        this.emptyImage = ((ImageView) bindings[6]);
        this.emptyImage.setTag(null);
        this.retryButton = ((Button) bindings[7]);
        this.retryButton.setTag(null);
        this.gamesList = ((RecyclerView) bindings[2]);
        this.gamesList.setTag(null);
        this.refreshLayout = ((SwipeRefreshLayout) bindings[1]);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Bit 0x80 makes the first executeBindings run every section, including the drawable and
        // the retry listener, which run only on that bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This assigns instead of OR-ing because 0x80 is part of every mask in
                // executeBindings, so older bits would add nothing.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (34 == variableId) {
            this.viewModel = (GamePlayedViewModel) variable;
            synchronized (this) {
                // 0x40 matches all six field masks, so the new model's observables are all re-read
                // and re-registered, but the drawable and the retry listener are not set again.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 isEmpty, 1 showError, 2
        // completedTournaments, 3 isLoading, 4 activeTournaments, 5 emptyMessage. The result is
        // true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty(fieldId);
            case 1 :
                return onChangeLoadingFlag(fieldId);
            case 2 :
                return onChangeGames(fieldId);
            case 3 :
                return onChangeLoading(fieldId);
            case 4 :
                return onChangeTournaments(fieldId);
            case 5 :
                return onChangeMessage(fieldId);
        }
        return false;
    }

    private boolean onChangeEmpty(int fieldId) {
        // Only field id 0 counts; any other id leaves the flags alone and returns false, and the
        // same holds in the five handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(int fieldId) {
        // Slot 1 holds viewModel.showError, and its bit 0x2 drives the two toggled layouts.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGames(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTournaments(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // bind sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean isEmpty = null;
        int titleTxtVisibility = 0;
        ObservableList<GamesPlayedResponse.TournamentsPlayed> games = null;
        ObservableList<GamesPlayedResponse.TournamentsPlayed> tournaments = null;
        GamePlayedViewModel viewModel = this.viewModel;
        int refreshLayoutVisibility;
        String message;
        int contentLayoutVisibility;
        int loadingViewVisibility;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is field bit 0x1 plus 0x40 and 0x80, so isEmpty is re-read when it changes,
            // when the model is replaced or on a full rebind; 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0
            // follow the same shape for the other fields.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.isEmpty
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty;
                }
                // This runs even when isEmpty is null, so replacing or clearing the model also
                // drops the listener on the old observable.
                updateRegistration(0, isEmpty);
                boolean empty;
                if (isEmpty != null) {
                    empty = isEmpty.get();
                } else {
                    // No model or no field counts as not empty, which hides the title.
                    empty = false;
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (empty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                titleTxtVisibility = empty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.showError
                ObservableBoolean isRefreshing;
                if (viewModel != null) {
                    isRefreshing = viewModel.showError;
                } else {
                    isRefreshing = null;
                }
                updateRegistration(1, isRefreshing);
                boolean refreshing;
                if (isRefreshing != null) {
                    refreshing = isRefreshing.get();
                } else {
                    refreshing = false;
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (refreshing) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The two layouts are toggled opposite each other. While the error shows, the
                // content layout (sad image and retry) shows and the refresh layout is gone, and
                // the reverse otherwise.
                refreshLayoutVisibility = refreshing ? View.GONE : View.VISIBLE;
                contentLayoutVisibility = refreshing ? View.VISIBLE : View.GONE;
            } else {
                // Zero equals View.VISIBLE, but these values are applied only when the 0xc2 mask
                // matches, which it does not in this branch.
                contentLayoutVisibility = 0;
                refreshLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.completedTournaments
                if (viewModel != null) {
                    games = viewModel.completedTournaments;
                } else {
                    games = null;
                }
                // Only the registration happens here; the list itself is pushed into the adapter
                // further down.
                updateRegistration(2, games);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.isLoading
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.getIsLoading();
                } else {
                    isLoading = null;
                }
                updateRegistration(3, isLoading);
                boolean loading;
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                loadingViewVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingViewVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.activeTournaments
                if (viewModel != null) {
                    tournaments = viewModel.activeTournaments;
                } else {
                    tournaments = null;
                }
                updateRegistration(4, tournaments);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.emptyMessage
                ObservableField<String> emptyMessage;
                if (viewModel != null) {
                    emptyMessage = viewModel.emptyMessage;
                } else {
                    emptyMessage = null;
                }
                updateRegistration(5, emptyMessage);
                if (emptyMessage != null) {
                    message = emptyMessage.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
        } else {
            // None of these defaults reach a view, because every setter below sits behind a mask
            // that cannot match when no bit in 0xff is set.
            contentLayoutVisibility = 0;
            loadingViewVisibility = 0;
            titleTxtVisibility = 0;
            message = null;
            refreshLayoutVisibility = 0;
        }
        // The title's text follows emptyMessage through mask 0xe0, and its visibility follows
        // isEmpty through 0xc1, so each updates without the other.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, message);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.titleText.setVisibility(titleTxtVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        // Only a full rebind sets the sad drawable and the retry listener, so changing the view
        // model leaves them as they are.
        if ((dirtyFlags & 0x80L) != 0) {
            this.emptyImage.setImageDrawable(getDrawableFromResource(this.emptyImage, R.drawable.sad));
            this.retryButton.setOnClickListener(clickListener);
        }
        // activeTournaments go into the adapter's upcomingTournaments. With listState 0 it is the
        // first fill: the state becomes 1, the animation restarts from position 0 with the bottom
        // layout animation, the adapter is notified at once and StateResetRunnable is posted for
        // 500 ms later. State 1 defers a NotifyDataRunnable by 500 ms, and any other state
        // notifies at once.
        if ((dirtyFlags & 0xd0L) != 0) {
            RecyclerView view = this.gamesList;
            try {
                TournamentAdapter adapter = (TournamentAdapter) view.getAdapter();
                if (adapter != null) {
                    // The list is cleared first, so the adapter mirrors the model's list instead
                    // of piling up entries across binds.
                    adapter.upcomingTournaments.clear();
                    try {
                        adapter.upcomingTournaments.addAll(tournaments);
                        if (adapter.listState == 0) {
                            adapter.listState = 1;
                            adapter.lastAnimatedPosition = 0;
                            view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(view.getContext(),
                                    R.anim.layout_animation_from_bottom));
                            adapter.notifyDataSetChanged();
                            adapter.handler.postDelayed(new StateResetRunnable(adapter), 500L);
                        } else if (adapter.listState == 1) {
                            adapter.handler.postDelayed(new NotifyDataRunnable(adapter), 500L);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Throwable e) {
                        // errors while filling the list are ignored
                    }
                }
            } catch (Exception e) {
                // the list has no adapter of the expected type
            }
        }
        // The completed list follows the same listState steps and also sets adapter.loading to
        // false; its first-fill case posts the adapter itself as the Runnable. When both lists are
        // dirty, as after a new model, the active block above runs first. If it took the
        // first-fill path, listState is already 1 here, and NotifyDataRunnable2 is posted.
        if ((dirtyFlags & 0xc4L) != 0) {
            RecyclerView view = this.gamesList;
            try {
                TournamentAdapter adapter = (TournamentAdapter) view.getAdapter();
                if (adapter != null) {
                    adapter.completedTournaments.clear();
                    try {
                        adapter.completedTournaments.addAll(games);
                        adapter.loading = false;
                        if (adapter.listState == 0) {
                            adapter.listState = 1;
                            adapter.lastAnimatedPosition = 0;
                            view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(view.getContext(),
                                    R.anim.layout_animation_from_bottom));
                            adapter.notifyDataSetChanged();
                            adapter.handler.postDelayed(adapter, 500L);
                        } else if (adapter.listState == 1) {
                            adapter.handler.postDelayed(new NotifyDataRunnable2(adapter), 500L);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Throwable e) {
                        // errors while filling the list are ignored
                    }
                }
            } catch (Exception e) {
                // the list has no adapter of the expected type
            }
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        GamePlayedViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Retry reloads only the active tournaments.
            viewModel.loadActiveTournaments();
        }
    }
}
