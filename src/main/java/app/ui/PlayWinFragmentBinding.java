/*
 * Binds the play-and-win screen's layout to a PlayWinViewModel. The constructor finds the views
 * once, and the binding then watches nine observable fields of the view model and pushes their
 * values into text, visibility and two RecyclerView adapters. Changes arrive through onFieldChange
 * or setVariable, which set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under a lock and updates only the views whose bits are set. Clicks on eight views go
 * through one shared callback, _internalCallbackOnClick, which routes them by source id to the
 * view model's navigator or to reload calls. The constructor ends with invalidateAll, so the first
 * pass sets every view, drawable and listener.
 */
package app.ui;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.Wallet;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;

import java.util.List;

/**
 * Implements the click Listener interface so that each click wrapper created in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public final class PlayWinFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Click wrappers built in the constructor with fixed source ids 1 to 8. They are attached to
     * views only in the full-rebind section of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener onPaytmClickListener;
    @Nullable
    private final android.view.View.OnClickListener onClaimClickListener;
    @Nullable
    private final android.view.View.OnClickListener onHelpClickListener;
    @Nullable
    private final android.view.View.OnClickListener onTokenClickListener;
    @Nullable
    private final android.view.View.OnClickListener onDepositClickListener;
    @Nullable
    private final android.view.View.OnClickListener onCashClickListener;
    @Nullable
    private final android.view.View.OnClickListener onWalletClickListener;
    @Nullable
    private final android.view.View.OnClickListener onAddMoneyClickListener;

    /**
     * Maps the layout ids of views that have no binding expression to their slot in the 36-entry
     * array filled by mapBindings. Slots 25 to 35 are found this way, while slots 0 to 24 are
     * found through the tags the layout gives to bound views.
     */
    private static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.rl_top_view, 25);
        sViewIdMap.put(R.id.iv_profile_user, 26);
        sViewIdMap.put(R.id.ll_new_user_winner, 27);
        sViewIdMap.put(R.id.sfl_withdraw_new, 28);
        sViewIdMap.put(R.id.tv_new_user_winner, 29);
        sViewIdMap.put(R.id.tv_send_to_paytm, 30);
        sViewIdMap.put(R.id.tv_send, 31);
        sViewIdMap.put(R.id.tv_play_beat, 32);
        sViewIdMap.put(R.id.ll_games_tournament, 33);
        sViewIdMap.put(R.id.swipeRefreshLayout, 34);
        sViewIdMap.put(R.id.ll_bottom_banner, 35);
    }
    // views
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    private TextView subtitleText;
    @NonNull
    private LinearLayout bottomBanner;
    @NonNull
    private LinearLayout gamesTournamentLayout;
    @NonNull
    public final LinearLayout newUserWinnerLayout;
    @NonNull
    public final LinearLayout sendLayout;
    @NonNull
    private LinearLayout addMoneyLayout;
    @NonNull
    private final RelativeLayout topView;
    @NonNull
    private final LinearLayout walletLayout;
    @NonNull
    private final LinearLayout paytmLayout;
    @NonNull
    private final ImageView addMoneyIcon;
    @NonNull
    private final ImageView whatsappIcon;
    @NonNull
    private final TextView newUserWinnerText;
    @NonNull
    private final LinearLayout emptyStateLayout;
    @NonNull
    private final ImageView crownIcon;
    @NonNull
    private final LinearLayout winnerLayout;
    @NonNull
    private final ImageView sadIcon;
    @NonNull
    private final android.widget.Button claimButton;
    @NonNull
    private final LinearLayout tokenLayout;
    @NonNull
    private final ImageView tokenIcon;
    @NonNull
    private final LinearLayout cashLayout;
    @NonNull
    private final ImageView cashIcon;
    @NonNull
    private LoadingView progressBar;
    @NonNull
    public final RecyclerView tournamentList;
    @NonNull
    public final RecyclerView gamesList;
    @NonNull
    private LinearLayout depositLayout;
    @NonNull
    private LinearLayout rootContainer;
    @NonNull
    public final StartPlayButton shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    private TextView totalBalanceText;
    @NonNull
    public final TextView newUserWinnerTitle;
    @NonNull
    public final TextView playBeatText;
    @NonNull
    private TextView balanceText;
    @NonNull
    private TextView sendText;
    @NonNull
    private TextView sendToPaytmText;
    /**
     * Set only through setVariable with id 19 and may be null. When it is null, every observable
     * read in executeBindings falls back to null, false or zero, and the click callbacks do
     * nothing.
     */
    @Nullable
    private com.talvaro.ui.dashboard.play_win.PlayWinViewModel viewModel;
    /**
     * Holds one bit per source of change: 0x1 to 0x100 for the nine observable fields (bit equals
     * 1 shifted left by the local id 0 to 8), 0x200 for a new view model and 0x400 for a full
     * rebind. It starts at -1, but the constructor's invalidateAll replaces that with 0x400 before
     * any pass runs. Every read and write happens while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root must come from the matching layout, because each slot is cast straight to a
     * concrete view type; a wrong type throws ClassCastException, and an empty tagged slot throws
     * NullPointerException at its setTag call.
     */
    public PlayWinFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 tells the base class how many observable fields this binding tracks, matching the
        // local ids 0 to 8 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // Walks the view tree once and fills a 36-entry array, placing tagged views by their tag
        // and the others by sViewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, null, sViewIdMap);
        this.helpIcon = (ImageView) bindings[4];
        // Clearing the tag after lookup frees the view's tag for other uses. Views found through
        // sViewIdMap carry no binding tag and are left as they are.
        this.helpIcon.setTag(null);
        this.profileImage = (ImageView) bindings[26];
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.bottomBanner = (LinearLayout) bindings[35];
        this.gamesTournamentLayout = (LinearLayout) bindings[33];
        this.newUserWinnerLayout = (LinearLayout) bindings[27];
        this.sendLayout = (LinearLayout) bindings[13];
        this.sendLayout.setTag(null);
        this.addMoneyLayout = (LinearLayout) bindings[16];
        this.addMoneyLayout.setTag(null);
        this.topView = (RelativeLayout) bindings[0];
        this.topView.setTag(null);
        this.walletLayout = (LinearLayout) bindings[1];
        this.walletLayout.setTag(null);
        this.paytmLayout = (LinearLayout) bindings[11];
        this.paytmLayout.setTag(null);
        this.addMoneyIcon = (ImageView) bindings[12];
        this.addMoneyIcon.setTag(null);
        this.whatsappIcon = (ImageView) bindings[14];
        this.whatsappIcon.setTag(null);
        this.newUserWinnerText = (TextView) bindings[15];
        this.newUserWinnerText.setTag(null);
        this.emptyStateLayout = (LinearLayout) bindings[19];
        this.emptyStateLayout.setTag(null);
        this.crownIcon = (ImageView) bindings[20];
        this.crownIcon.setTag(null);
        this.winnerLayout = (LinearLayout) bindings[21];
        this.winnerLayout.setTag(null);
        this.sadIcon = (ImageView) bindings[22];
        this.sadIcon.setTag(null);
        this.claimButton = (android.widget.Button) bindings[23];
        this.claimButton.setTag(null);
        this.tokenLayout = (LinearLayout) bindings[5];
        this.tokenLayout.setTag(null);
        this.tokenIcon = (ImageView) bindings[6];
        this.tokenIcon.setTag(null);
        this.cashLayout = (LinearLayout) bindings[8];
        this.cashLayout.setTag(null);
        this.cashIcon = (ImageView) bindings[9];
        this.cashIcon.setTag(null);
        this.progressBar = (LoadingView) bindings[24];
        this.progressBar.setTag(null);
        this.tournamentList = (RecyclerView) bindings[18];
        this.tournamentList.setTag(null);
        this.gamesList = (RecyclerView) bindings[17];
        this.gamesList.setTag(null);
        this.depositLayout = (LinearLayout) bindings[3];
        this.depositLayout.setTag(null);
        this.rootContainer = (LinearLayout) bindings[25];
        this.shimmerLayout = (StartPlayButton) bindings[28];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[34];
        this.totalBalanceText = (TextView) bindings[7];
        this.totalBalanceText.setTag(null);
        this.newUserWinnerTitle = (TextView) bindings[29];
        this.playBeatText = (TextView) bindings[32];
        this.balanceText = (TextView) bindings[10];
        this.balanceText.setTag(null);
        this.sendText = (TextView) bindings[31];
        this.sendToPaytmText = (TextView) bindings[30];
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        // listeners
        onPaytmClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Each wrapper's number is the sourceId later passed to _internalCallbackOnClick: 1
        // wallet, 2 deposit, 3 token, 4 cash, 6 help, 7 add money, 8 claim, and 5 for the wrapper
        // created just above.
        onClaimClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        onHelpClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        onTokenClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        onDepositClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        onCashClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        onWalletClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        onAddMoneyClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Marks the full-rebind bit so the first executeBindings pass sets drawables, click
        // listeners and every bound value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. The single bit 0x400 is
                // enough, because every section mask in executeBindings includes 0x400, so every
                // section runs.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings for a later frame rather than running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a lone view-model bit or field bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (19 == variableId) {
            this.viewModel = (com.talvaro.ui.dashboard.play_win.PlayWinViewModel) variable;
            synchronized(this) {
                // Bit 0x200 is in every section mask, so swapping the view model re-reads and
                // re-registers all nine observables on the next pass.
                mDirtyFlags |= 0x200L;
            }
            // Notifies listeners of this binding's own property 19 before asking for the rebind.
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 cashWallet,
        // 1 tournaments, 2 noTournaments, 3 isLoading, 4 screenText, 5 tokenWallet, 6 userName, 7
        // showError and 8 games. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onWalletChanged(fieldId);
            case 1 :
                return onTournamentsChanged(fieldId);
            case 2 :
                return onWinnersVisibilityChanged(fieldId);
            case 3 :
                return onLoadingChanged(fieldId);
            case 4 :
                return onNewUserWinnerTextChanged(fieldId);
            case 5 :
                return onBalanceChanged(fieldId);
            case 6 :
                return onSendTextChanged(fieldId);
            case 7 :
                return onNoWinnersChanged(fieldId);
            case 8 :
                return onGamesChanged(fieldId);
        }
        // An unknown slot reports no change, so nothing is rebound.
        return false;
    }
    private boolean onWalletChanged(int fieldId) {
        // Only fieldId 0, the id for a change of the whole value, sets the cash-wallet bit; any
        // other property id is ignored and returns false. The eight handlers below follow the same
        // pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTournamentsChanged(int fieldId) {
        // Bit 0x2 reruns only the tournaments section, whose mask is 0x602.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onWinnersVisibilityChanged(int fieldId) {
        // Bit 0x4 drives the emptyStateLayout visibility section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(int fieldId) {
        // Bit 0x8 drives the progress bar visibility section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewUserWinnerTextChanged(int fieldId) {
        // Bit 0x10 drives newUserWinnerText from screenText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBalanceChanged(int fieldId) {
        // Bit 0x20 is the token wallet, which feeds totalBalanceText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendTextChanged(int fieldId) {
        // Bit 0x40 is userName, which feeds subtitleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoWinnersChanged(int fieldId) {
        // Bit 0x80 is showError, which drives winnerLayout and tournamentList visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onGamesChanged(int fieldId) {
        // Bit 0x100 makes the games adapter refill.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Wallet> viewModelCashWallet = null;
        int viewModelNoTournamentsViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        PlayWinViewModel viewModel = this.viewModel;
        List<GamesResponse.Game> viewModelGamesValue = null;
        int viewModelNoWinnersViewVISIBLEViewGONE;
        String viewModelTokenWalletBalanceJavaLangString;
        int viewModelNoWinnersViewGONEViewVISIBLE;
        String viewModelCashWalletBalanceJavaLangStringR0;
        String viewModelSendTextValue;
        String viewModelNewUserWinnerText;
        List<Tournament> viewModelTournamentsValue;

        // 0x7ff covers every bit that can be pending. Each inner mask is 0x600 (new view model or
        // full rebind) plus one field bit, so a section reruns when its own observable changed or
        // when everything must be re-read. Example: setVariable leaves 0x200, which matches every
        // section.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cashWallet
                    viewModelCashWallet = viewModel.cashWallet;
                }
                // Re-registering slot 0 moves the change listener to the current cashWallet field,
                // or drops it when that field is null. Later changes then come back as
                // onFieldChange(0, ...).
                updateRegistration(0, viewModelCashWallet);
                Wallet viewModelCashWalletGet;
                if (viewModelCashWallet != null) {
                    // read viewModel.cashWallet.get()
                    viewModelCashWalletGet = viewModelCashWallet.get();
                } else {
                    viewModelCashWalletGet = null;
                }
                // A missing wallet shows as zero. Example: a balance of 150 gives the rupee sign
                // followed by 150, while a null wallet or a null view model gives the sign
                // followed by 0.
                viewModelCashWalletBalanceJavaLangStringR0 = "\u20b9".concat(String.valueOf(viewModelCashWalletGet != null ? viewModelCashWalletGet.balance : 0));
            } else {
                viewModelCashWalletBalanceJavaLangStringR0 = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableList<Tournament> viewModelTournaments;
                if (viewModel != null) {
                    // read viewModel.tournaments
                    viewModelTournaments = viewModel.tournaments;
                } else {
                    viewModelTournaments = null;
                }
                // The list itself is registered, so changes to its items set bit 0x2 and the
                // adapter is refilled on the next pass.
                updateRegistration(1, viewModelTournaments);
                // The observable list is passed on as it is; its items are copied into the adapter
                // further below.
                viewModelTournamentsValue = viewModelTournaments;
            } else {
                viewModelTournamentsValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean viewModelNoTournaments;
                if (viewModel != null) {
                    // read viewModel.noTournaments
                    viewModelNoTournaments = viewModel.noTournaments;
                } else {
                    viewModelNoTournaments = null;
                }
                updateRegistration(2, viewModelNoTournaments);
                boolean viewModelNoTournamentsGet;
                if (viewModelNoTournaments != null) {
                    // A null field counts as false, so with no view model the empty-state layout
                    // is GONE.
                    viewModelNoTournamentsGet = viewModelNoTournaments.get();
                } else {
                    viewModelNoTournamentsGet = false;
                }
                // These branch bits are set only on the local copy and never reach mDirtyFlags.
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelNoTournamentsGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.noTournaments.get() ? View.VISIBLE : View.GONE
                viewModelNoTournamentsViewVISIBLEViewGONE = viewModelNoTournamentsGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean viewModelIsLoading;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Slot 3. A missing isLoading field counts as false, which hides the progress bar.
                updateRegistration(3, viewModelIsLoading);
                boolean viewModelIsLoadingGet;
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                } else {
                    viewModelIsLoadingGet = false;
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelScreenText;
                if (viewModel != null) {
                    // read viewModel.screenText
                    viewModelScreenText = viewModel.screenText;
                } else {
                    viewModelScreenText = null;
                }
                // Slot 4 is screenText, whose value goes into newUserWinnerText. A null field or a
                // null value leaves that text empty.
                updateRegistration(4, viewModelScreenText);
                if (viewModelScreenText != null) {
                    viewModelNewUserWinnerText = viewModelScreenText.get();
                } else {
                    viewModelNewUserWinnerText = null;
                }
            } else {
                viewModelNewUserWinnerText = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<Wallet> viewModelTokenWallet;
                if (viewModel != null) {
                    // read viewModel.tokenWallet
                    viewModelTokenWallet = viewModel.tokenWallet;
                } else {
                    viewModelTokenWallet = null;
                }
                updateRegistration(5, viewModelTokenWallet);
                Wallet viewModelTokenWalletGet;
                if (viewModelTokenWallet != null) {
                    viewModelTokenWalletGet = viewModelTokenWallet.get();
                } else {
                    viewModelTokenWalletGet = null;
                }
                // Unlike the cash balance, the token balance has no currency prefix, and a missing
                // wallet shows "0".
                viewModelTokenWalletBalanceJavaLangString = String.valueOf(viewModelTokenWalletGet != null ? viewModelTokenWalletGet.balance : 0);
            } else {
                viewModelTokenWalletBalanceJavaLangString = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> viewModelSendText;
                if (viewModel != null) {
                    // read viewModel.sendText
                    viewModelSendText = viewModel.userName;
                } else {
                    viewModelSendText = null;
                }
                // Slot 6 tracks userName, and its value fills subtitleText.
                updateRegistration(6, viewModelSendText);
                if (viewModelSendText != null) {
                    viewModelSendTextValue = viewModelSendText.get();
                } else {
                    viewModelSendTextValue = null;
                }
            } else {
                viewModelSendTextValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean viewModelNoWinners;
                if (viewModel != null) {
                    // read viewModel.noWinners
                    viewModelNoWinners = viewModel.showError;
                } else {
                    viewModelNoWinners = null;
                }
                // Slot 7 tracks showError, and one boolean drives two views in opposite ways. True
                // shows winnerLayout and hides tournamentList; false does the reverse. A missing
                // field counts as false.
                updateRegistration(7, viewModelNoWinners);
                boolean viewModelNoWinnersGet;
                if (viewModelNoWinners != null) {
                    viewModelNoWinnersGet = viewModelNoWinners.get();
                } else {
                    viewModelNoWinnersGet = false;
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelNoWinnersGet) {
                        dirtyFlags = 0x40000L | (0x4000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x20000L | (0x2000L | dirtyFlags);
                    }
                }
                // read viewModel.noWinners.get() ? View.VISIBLE : View.GONE
                if (viewModelNoWinnersGet) {
                    viewModelNoWinnersViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    viewModelNoWinnersViewVISIBLEViewGONE = View.GONE;
                }
                // read viewModel.noWinners.get() ? View.GONE : View.VISIBLE
                viewModelNoWinnersViewGONEViewVISIBLE = viewModelNoWinnersGet ? View.GONE : View.VISIBLE;
            } else {
                // Both defaults are 0, but they are applied only under mask 0x680, which is never
                // matched when this branch is taken.
                viewModelNoWinnersViewGONEViewVISIBLE = 0;
                viewModelNoWinnersViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableList<GamesResponse.Game> viewModelGames;
                if (viewModel != null) {
                    // read viewModel.games
                    viewModelGames = viewModel.games;
                } else {
                    viewModelGames = null;
                }
                // Slot 8 registers the games list. viewModelGamesValue stays null when no view
                // model is set.
                updateRegistration(8, viewModelGames);
                viewModelGamesValue = viewModelGames;
            }
        } else {
            // Placeholder values for a pass with nothing pending. None of the view updates below
            // run in that case, since each one needs a bit within 0x7ff.
            viewModelNoWinnersViewGONEViewVISIBLE = 0;
            viewModelSendTextValue = null;
            viewModelNewUserWinnerText = null;
            viewModelTournamentsValue = null;
            viewModelIsLoadingViewVISIBLEViewGONE = 0;
            viewModelTokenWalletBalanceJavaLangString = null;
            viewModelNoWinnersViewVISIBLEViewGONE = 0;
            viewModelNoTournamentsViewVISIBLEViewGONE = 0;
            viewModelCashWalletBalanceJavaLangStringR0 = null;
        }
        // Runs only on a full rebind, because these drawables and the final listener objects never
        // change. Setting a click listener also makes each view clickable. sendLayout receives the
        // help wrapper (id 6) here.
        if ((dirtyFlags & 0x400L) != 0) {
            this.helpIcon.setImageDrawable(getDrawableFromResource(this.helpIcon, R.drawable.ic_help));
            this.sendLayout.setOnClickListener(onHelpClickListener);
            this.addMoneyLayout.setOnClickListener(onAddMoneyClickListener);
            this.walletLayout.setOnClickListener(onWalletClickListener);
            this.paytmLayout.setOnClickListener(onPaytmClickListener);
            this.addMoneyIcon.setImageDrawable(getDrawableFromResource(this.addMoneyIcon, R.drawable.ic_add_money));
            this.whatsappIcon.setImageDrawable(getDrawableFromResource(this.whatsappIcon, R.drawable.whatsapp_black));
            this.crownIcon.setImageDrawable(getDrawableFromResource(this.crownIcon, R.drawable.winner_crown_white));
            this.sadIcon.setImageDrawable(getDrawableFromResource(this.sadIcon, R.drawable.sad));
            this.claimButton.setOnClickListener(onClaimClickListener);
            this.tokenLayout.setOnClickListener(onTokenClickListener);
            this.tokenIcon.setImageDrawable(getDrawableFromResource(this.tokenIcon, R.drawable.token));
            this.cashLayout.setOnClickListener(onCashClickListener);
            this.cashIcon.setImageDrawable(getDrawableFromResource(this.cashIcon, R.drawable.ic_cash));
            this.depositLayout.setOnClickListener(onDepositClickListener);
        }
        // Each view update uses the same mask as the section that computed its value, so a value
        // is applied only in a pass that actually read it.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSendTextValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.newUserWinnerText, viewModelNewUserWinnerText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.emptyStateLayout.setVisibility(viewModelNoTournamentsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.winnerLayout.setVisibility(viewModelNoWinnersViewVISIBLEViewGONE);
            this.tournamentList.setVisibility(viewModelNoWinnersViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // If the adapter is not a TournamentAdapter2, the cast fails and the exception is
            // swallowed, so the list stays as it was.
            RecyclerView recyclerView = this.tournamentList;
            try {
                TournamentAdapter2 adapter = (TournamentAdapter2) recyclerView.getAdapter();
                if (adapter != null) {
                    // The adapter's list is emptied before the copy. If addAll throws, for example
                    // on a null list when no view model is set, the inner catch leaves the list
                    // empty and every notify call below is skipped.
                    adapter.tournaments.clear();
                    try {
                        adapter.tournaments.addAll(viewModelTournamentsValue);
                        // The one-time animation applies only while the view model's state is 0.
                        // This path sets it to 1, after which updates are posted through
                        // DelayedUpdate instead.
                        if (adapter.viewModel.state == 0) {
                            // animate the list in once, when the last tournament is still running
                            if (viewModelTournamentsValue.size() > 0 && viewModelTournamentsValue.get(viewModelTournamentsValue.size() - 1).winner == null) {
                                // Example: in state 0 with three tournaments whose last one has a
                                // null winner, the list animates and moves to state 1. If the last
                                // one has a winner, or the list is empty, the state stays 0 and
                                // only the notify after the branches runs.
                                adapter.viewModel.state = 1;
                                recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                                        R.anim.layout_animation_from_bottom));
                                adapter.notifyDataSetChanged();
                                // Posts the adapter itself as a Runnable, so its run method
                                // executes 500 ms later on the current thread's looper.
                                new Handler().postDelayed(adapter, 500L);
                            }
                        } else if (adapter.viewModel.state == 1) {
                            // Each update in state 1 posts a new DelayedUpdate, so several quick
                            // updates queue several delayed refreshes.
                            new Handler().postDelayed(new TournamentAdapter2.DelayedUpdate(adapter), 500L);
                        } else {
                            // Any state other than 0 or 1 refreshes at once.
                            adapter.notifyDataSetChanged();
                        }
                        // Runs on every path that got past addAll, so each branch above is also
                        // followed by an immediate refresh.
                        adapter.notifyDataSetChanged();
                    } catch (Throwable e) {}
                }
            } catch (Exception e) {}
        }
        if ((dirtyFlags & 0x700L) != 0) {
            RecyclerView recyclerView = this.gamesList;
            try {
                PlayWinGamesAdapter adapter = (PlayWinGamesAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    // A failed cast or a null list is swallowed by the outer catch. With a null
                    // list, the adapter's games are already cleared by this point.
                    adapter.games.clear();
                    adapter.games.addAll(viewModelGamesValue);
                    // The count is one row more than the number of games; for example, four games
                    // give an itemCount of 5.
                    adapter.itemCount = viewModelGamesValue.size() + 1;
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {}
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The token balance goes to totalBalanceText, and the cash balance goes to balanceText
            // below.
            TextViewBindingAdapter.setText(this.totalBalanceText, viewModelTokenWalletBalanceJavaLangString);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, viewModelCashWalletBalanceJavaLangStringR0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each wrapper in the constructor. Every case reads the
        // view model field at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The navigator is cast to NewUserListener. In the cases wrapped in try, a
                    // failed cast or an exception thrown by the call is swallowed.
                    try {
                        ((NewUserListener) viewModel.getNavigator()).postTabEvent();
                    } catch (Throwable e) {}
                }
                break;
            }
            // Deposit (id 2), cash (4) and add money (7) all lead to onMoneyClick.
            case 2: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    try {
                        ((NewUserListener) viewModel.getNavigator()).onMoneyClick();
                    } catch (Throwable e) {}
                }
                break;
            }
            case 5: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Cases 5, 7 and 4 have no try block, so a navigator that is not a NewUserListener
                // lets the ClassCastException reach the click dispatch.
                if (viewModelJavaLangObjectNull) {


                    ((NewUserListener) viewModel.getNavigator()).postTabEvent();
                }
                break;
            }
            // Help (id 6) opens the overflow menu through the navigator.
            case 6: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    try {
                        ((NewUserListener) viewModel.getNavigator()).showOverflowMenu();
                    } catch (Throwable e) {}
                }
                break;
            }
            case 7: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ((NewUserListener) viewModel.getNavigator()).onMoneyClick();
                }
                break;
            }
            // Token (id 3) calls onCoinsClick.
            case 3: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    try {
                        ((NewUserListener) viewModel.getNavigator()).onCoinsClick();
                    } catch (Throwable e) {}
                }
                break;
            }
            // Claim (id 8) is the only case that works on PlayWinViewModel itself rather than on
            // its navigator.
            case 8: {
                // viewModel
                com.talvaro.ui.dashboard.play_win.PlayWinViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    try {
                        // Reloads the selected game's tournaments when games are loaded and one is
                        // selected; otherwise it reloads the game list. The break inside the try
                        // leaves the switch, so loadGames is skipped on that path.
                        if (!viewModel.games.isEmpty() && viewModel.selectedGame != null) {
                            viewModel.loadTournaments(viewModel.selectedGame.id);
                            break;
                        }
                        viewModel.loadGames();
                    } catch (Throwable e) {}
                }
                break;
            }
            case 4: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ((NewUserListener) viewModel.getNavigator()).onMoneyClick();
                }
                break;
            }
        }
    }
}
