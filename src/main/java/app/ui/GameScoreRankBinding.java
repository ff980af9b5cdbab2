/*
 * Binds a score-and-rank screen to a GSRViewModel through Android data binding, keeping pending
 * work in a bit set named dirtyFlags. setVariable and the per-slot onChange methods only set bits
 * and ask for a rebind. executeBindings later snapshots and clears the bits, re-registers the
 * seven observables it reads (title text, championship state, tournament, error flag, game, rank
 * list, status text) and writes only the views whose bits were set. Clicks from seven listeners
 * funnel into _internalCallbackOnClick, which dispatches on each listener's id and forwards to the
 * view model, its navigator or a time-left request.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.data.model.requests.TournamentDetailsRequest;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.ScoreRankResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.scorerank.GSRViewModel;
import com.talvaro.ui.scorerank.FetchErrorConsumer;
import com.talvaro.ui.scorerank.RankingErrorConsumer;
import com.talvaro.ui.scorerank.TimeLeftDismissConsumer;
import com.talvaro.ui.scorerank.TimeLeftRetryConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class GameScoreRankBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression, keyed by layout id. Their indices (24
        // to 36) come after the tagged views (0 to 23), and the whole set fills the 37-slot array
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.toolbar_game_score, 24);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.view_home_bg_bottom, 25);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.tv_title_rank, 26);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.tv_title_player, 27);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.tv_title_score, 28);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.ll_loader, 29);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.progressBar, 30);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.view_white_bottom, 31);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.tv_whatsapp, 32);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.tv_facebook, 33);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.tv_twitter, 34);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.tv_other, 35);
        GameScoreRankBinding.sViewsWithIds.put(com.talvaro.R.id.rank_info_tooltip, 36);
    }

    @NonNull
    private final Button backButton;
    @Nullable
    private final View.OnClickListener errorRetryListener;
    @Nullable
    private final View.OnClickListener shareFacebookListener;
    @Nullable
    private final View.OnClickListener shareWhatsappListener;
    @Nullable
    private final View.OnClickListener prizeBreakUpListener;
    @Nullable
    private final View.OnClickListener shareInstagramListener;
    @Nullable
    private final View.OnClickListener shareTwitterListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @NonNull
    private final ImageView arrowBackIcon;
    @NonNull
    public final LoadingView progressBar;
    @NonNull
    private TextView tournamentTitleText;
    @NonNull
    private final LinearLayout layoutFacebook1;
    @NonNull
    private final TextView infoTextView;
    @NonNull
    private final LinearLayout layoutNoData1;
    @NonNull
    private TextView facebookLabel;
    @NonNull
    private TextView tvWhatsapp;
    @NonNull
    private TextView headerInfoText;
    @NonNull
    private View homeBackgroundBottom;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RankInfoTooltip rankInfoTooltip;
    @NonNull
    private TextView tvTwitter;
    @NonNull
    private TextView tvTitleScore;
    @NonNull
    private final ImageView infoIcon;
    @NonNull
    private final ImageView backgroundImage;
    @NonNull
    public final LinearLayout rankContainer;
    @NonNull
    public final LinearLayout loaderLayout;
    @NonNull
    private final ImageView sadIcon;
    @NonNull
    public final StartPlayButton errorView;
    @NonNull
    private Toolbar toolbar;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private ImageView prizeBreakUpIcon;
    @NonNull
    private ImageView facebookIcon;
    @NonNull
    private final LinearLayout layoutWhatsapp1;
    @NonNull
    private TextView prizeStatusText;
    @NonNull
    private ImageView instagramIcon;
    @NonNull
    private final LinearLayout layoutTwitter1;
    @NonNull
    private ImageView shareInviteIcon;
    @NonNull
    private RelativeLayout whiteBottomLayout;
    @NonNull
    private TextView tvTitlePlayer;
    @NonNull
    private final LinearLayout layoutInstagram1;
    @NonNull
    private TextView tvOther;
    @Nullable
    private GSRViewModel viewModel;
    @NonNull
    private ImageView whatsappIcon;
    @NonNull
    private TextView titleText;
    @NonNull
    private TextView tvTitleRank;
    /**
     * Bits 0x1 to 0x40 match observable slots 0 to 6 in the order above, 0x80 marks a new view
     * model and 0x100 a full invalidation. Each group in executeBindings tests its slot bit
     * together with 0x80 and 0x100, so a new model or invalidation refreshes every group while one
     * observable change refreshes only its own views. Outside the constructor, it is read and
     * written under synchronized (this).
     */
    private long dirtyFlags;

    public GameScoreRankBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 7 reserves observable slots 0 to 6, the localFieldIds that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 7);
        this.dirtyFlags = -1L;
        // Fills all 37 slots: tagged views land at their tag index, and the views listed in
        // sViewsWithIds land at their mapped index.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 37, null, GameScoreRankBinding.sViewsWithIds);
        this.recyclerView = (RecyclerView) mapBindings[7];
        this.recyclerView.setTag((Object) null);
        this.facebookIcon = (ImageView) mapBindings[19];
        this.facebookIcon.setTag((Object) null);
        this.shareInviteIcon = (ImageView) mapBindings[23];
        this.shareInviteIcon.setTag((Object) null);
        this.instagramIcon = (ImageView) mapBindings[21];
        this.instagramIcon.setTag((Object) null);
        this.prizeBreakUpIcon = (ImageView) mapBindings[13];
        this.prizeBreakUpIcon.setTag((Object) null);
        this.whatsappIcon = (ImageView) mapBindings[17];
        this.whatsappIcon.setTag((Object) null);
        this.rankContainer = (LinearLayout) mapBindings[6];
        this.rankContainer.setTag((Object) null);
        // Views taken from sViewsWithIds, such as this one at 29, carry no binding tag, so only
        // the tagged views below 24 have their tag cleared.
        this.loaderLayout = (LinearLayout) mapBindings[29];
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        this.backgroundImage = (ImageView) mapBindings[1];
        this.backgroundImage.setTag((Object) null);
        this.backButton = (Button) mapBindings[10];
        this.backButton.setTag((Object) null);
        this.infoTextView = (TextView) mapBindings[12];
        this.infoTextView.setTag((Object) null);
        this.layoutFacebook1 = (LinearLayout) mapBindings[16];
        this.layoutFacebook1.setTag((Object) null);
        this.layoutWhatsapp1 = (LinearLayout) mapBindings[18];
        this.layoutWhatsapp1.setTag((Object) null);
        this.arrowBackIcon = (ImageView) mapBindings[2];
        this.arrowBackIcon.setTag((Object) null);
        this.layoutInstagram1 = (LinearLayout) mapBindings[20];
        this.layoutInstagram1.setTag((Object) null);
        this.layoutTwitter1 = (LinearLayout) mapBindings[22];
        this.layoutTwitter1.setTag((Object) null);
        this.infoIcon = (ImageView) mapBindings[5];
        this.infoIcon.setTag((Object) null);
        this.layoutNoData1 = (LinearLayout) mapBindings[8];
        this.layoutNoData1.setTag((Object) null);
        this.sadIcon = (ImageView) mapBindings[9];
        this.sadIcon.setTag((Object) null);
        this.errorView = (StartPlayButton) mapBindings[14];
        this.errorView.setTag((Object) null);
        this.progressBar = (LoadingView) mapBindings[30];
        this.toolbar = (Toolbar) mapBindings[24];
        this.facebookLabel = (TextView) mapBindings[33];
        this.headerInfoText = (TextView) mapBindings[3];
        this.headerInfoText.setTag((Object) null);
        this.titleText = (TextView) mapBindings[11];
        this.titleText.setTag((Object) null);
        this.prizeStatusText = (TextView) mapBindings[15];
        this.prizeStatusText.setTag((Object) null);
        this.tvOther = (TextView) mapBindings[35];
        this.tvTitlePlayer = (TextView) mapBindings[27];
        this.tvTitleRank = (TextView) mapBindings[26];
        this.tvTitleScore = (TextView) mapBindings[28];
        this.tournamentTitleText = (TextView) mapBindings[4];
        this.tournamentTitleText.setTag((Object) null);
        this.tvTwitter = (TextView) mapBindings[34];
        this.tvWhatsapp = (TextView) mapBindings[32];
        this.homeBackgroundBottom = (View) mapBindings[25];
        this.whiteBottomLayout = (RelativeLayout) mapBindings[31];
        this.rankInfoTooltip = (RankInfoTooltip) mapBindings[36];
        this.setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1
        // backClickListener, 2 prizeBreakUpListener, 3 errorRetryListener, 4
        // shareFacebookListener, 5 shareWhatsappListener, 6 shareInstagramListener, 7
        // shareTwitterListener.
        this.shareFacebookListener = new OnClickListener(this, 4);
        this.shareWhatsappListener = new OnClickListener(this, 5);
        this.prizeBreakUpListener = new OnClickListener(this, 2);
        this.shareInstagramListener = new OnClickListener(this, 6);
        this.errorRetryListener = new OnClickListener(this, 3);
        this.shareTwitterListener = new OnClickListener(this, 7);
        this.backClickListener = new OnClickListener(this, 1);
        // Overwrites the -1 set above with only the 0x100 bit and requests the first pass. That
        // pass runs every group, including the one-time icon and listener setup.
        this.invalidateAll();
    }

    /**
     * Slot 4 holds the game field, and a whole-object change (fieldId 0) sets bit 0x10, which
     * rebuilds headerText. Other field ids return false and leave the bits unchanged.
     */
    private boolean onChangeGame(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 3 is registered with the view model's showError flag, so its change sets bit 0x8. That
     * bit toggles the rank container against the no-data layout.
     */
    private boolean onChangeIsEmpty(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 1 is registered with championshipEnded, so its change sets bit 0x2, the bit that
     * recomputes the ended-state visibilities of four views.
     */
    private boolean onChangeIsLoading(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 5 is the rank list, and bit 0x20 makes executeBindings copy it into the RecyclerView
     * adapter.
     */
    private boolean onChangeScoreList(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 6 is screenText1, shown in prizeStatusText through bit 0x40.
     */
    private boolean onChangeStatus(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Slot 2 is the tournament field, and bit 0x4 refreshes tournamentTitleText with its name.
     */
    private boolean onChangeTournament(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 0 is screenText0, and bit 0x1 refreshes titleText.
     */
    private boolean onChangeViewModelTitle(final int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            default: {
                return;
            }
            // Id 6, from shareInstagramListener, joins screenText4 and infoText and passes the
            // result to the navigator's showMessage. For example, "Play " plus "now" gives "Play
            // now". Any Throwable from the lookups or the call is caught and dropped.
            case 6: {
                final GSRViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.getNavigator().showMessage(new StringBuilder()
                                .append(viewModel.screenText4.get())
                                .append(viewModel.infoText.get()).toString());
                    } catch (Throwable e) {}
                }
                return;
            }
            // Id 5, from shareWhatsappListener, does the same join with screenText2 in front and
            // sends it to showError instead.
            case 5: {
                final GSRViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    try {
                        viewModel2.getNavigator().showError(new StringBuilder()
                                .append(viewModel2.screenText2.get())
                                .append(viewModel2.infoText.get()).toString());
                    } catch (Throwable e) {}
                }
                return;
            }
            // Id 4, from shareFacebookListener, builds screenText3 plus infoText for showSubtitle.
            // This branch has no catch, so an exception from the navigator reaches the caller.
            case 4: {
                final GSRViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.getNavigator().showSubtitle(new StringBuilder()
                            .append(viewModel3.screenText3.get())
                            .append(viewModel3.infoText.get()).toString());
                }
                return;
            }
            // Id 3, from errorRetryListener, refetches the time left for the current tournament.
            case 3: {
                final GSRViewModel vm = this.viewModel;
                // The isLoading check drops repeat clicks while a request is running. The flag is
                // set to true, and setShowError(false) is called, before the request starts.
                if (vm != null && !vm.getIsLoading().get()) {
                    vm.setIsLoading(true);
                    vm.setShowError(false);
                    final TournamentDetailsRequest request = new TournamentDetailsRequest();
                    request.reqName = "TIME_LEFT";
                    request.tid = vm.tournamentId;
                    final CompositeDisposable compositeDisposable = vm.getCompositeDisposable();
                    vm.getDataManager();
                    // The fetch subscribes on the io scheduler and delivers on the Android main
                    // thread, so both consumers run on the UI thread. Adding the subscription to
                    // the view model's CompositeDisposable disposes it when that container is
                    // disposed. Success goes to TimeLeftRetryConsumer and failure to
                    // FetchErrorConsumer.
                    compositeDisposable.add(UserRepository.getTimeLeft(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TimeLeftRetryConsumer(vm), new FetchErrorConsumer(vm)));
                }
                return;
            }
            // Id 2, from prizeBreakUpListener, sends the same guarded TIME_LEFT request as id 3.
            // Only its consumers differ: TimeLeftDismissConsumer on success and
            // RankingErrorConsumer on failure.
            case 2: {
                final GSRViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null && !viewModel4.getIsLoading().get()) {
                    viewModel4.setIsLoading(true);
                    viewModel4.setShowError(false);
                    final TournamentDetailsRequest request = new TournamentDetailsRequest();
                    request.reqName = "TIME_LEFT";
                    request.tid = viewModel4.tournamentId;
                    final CompositeDisposable compositeDisposable = viewModel4.getCompositeDisposable();
                    viewModel4.getDataManager();
                    compositeDisposable.add(UserRepository.getTimeLeft(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TimeLeftDismissConsumer(viewModel4), new RankingErrorConsumer(viewModel4)));
                }
                return;
            }
            // Id 1, from backClickListener, casts the navigator to GameScoreRankNavigator and
            // triggers its back event. A failed cast or any other Throwable is caught and dropped.
            case 1: {
                final BaseViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    try {
                        ((GameScoreRankNavigator) viewModel5.getNavigator()).triggerBackEvent();
                    } catch (Throwable e) {}
                }
                return;
            }
            // Id 7, from shareTwitterListener, sends screenText5 plus infoText to showTitle. As
            // the last case, it needs no return.
            case 7: {
                final GSRViewModel viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    try {
                        viewModel6.getNavigator().showTitle(new StringBuilder()
                                .append(viewModel6.screenText5.get())
                                .append(viewModel6.infoText.get()).toString());
                    } catch (Throwable e) {}
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A change that arrives while views are being
        // written sets fresh bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<String> viewModelTitle = null;
        int endedHiddenVisibility = 0;
        int infoTextVisibility = 0;
        final GSRViewModel viewModel = this.viewModel;
        String titleValue = null;
        ObservableArrayList<ScoreRankResponse.Rank> ranks = null;
        String statusText;
        int rankContainerVisibility;
        int noDataVisibility;
        int titleTextVisibility;
        String headerText;
        String name;
        if ((dirtyFlags & 0x1FFL) != 0x0L) {
            // Each group re-registers its slot before reading it, so replacing the view model
            // (0x80) moves the listener from the old observable to the new one. With no view
            // model, the observable passed is null.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.screenText0;
                }
                this.updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    titleValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                ObservableBoolean championshipEnded;
                if (viewModel != null) {
                    championshipEnded = viewModel.championshipEnded;
                } else {
                    championshipEnded = null;
                }
                this.updateRegistration(1, championshipEnded);
                boolean ended;
                if (championshipEnded != null) {
                    ended = championshipEnded.get();
                } else {
                    ended = false;
                }
                if ((dirtyFlags & 0x182L) != 0x0L) {
                    if (ended) {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L | 0x20000L;
                    }
                }
                // With ended true, prizeBreakUpIcon and errorView become INVISIBLE (4) and keep
                // their space, infoTextView becomes VISIBLE (0) and titleText becomes GONE (8).
                // With ended false the values are 0, 8 and 0. A null championshipEnded counts as
                // false.
                endedHiddenVisibility = ended ? 4 : 0;
                infoTextVisibility = ended ? 0 : 8;
                titleTextVisibility = ended ? 8 : 0;
            } else {
                // When 0x182 is not set, these values are never written, because the matching view
                // block below uses the same mask.
                titleTextVisibility = 0;
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                ObservableField<Tournament> tournamentField;
                if (viewModel != null) {
                    tournamentField = viewModel.tournament;
                } else {
                    tournamentField = null;
                }
                this.updateRegistration(2, tournamentField);
                Tournament tournament;
                if (tournamentField != null) {
                    tournament = tournamentField.get();
                } else {
                    tournament = null;
                }
                // A null field or null tournament leaves name null, which gives
                // tournamentTitleText empty text.
                if (tournament != null) {
                    name = tournament.name;
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // Slot 3 reads the showError flag. True makes the no-data layout VISIBLE (0) and the
            // rank container INVISIBLE (4). False makes the container VISIBLE and sets the no-data
            // layout to GONE (8).
            if ((dirtyFlags & 0x188L) != 0x0L) {
                ObservableBoolean isEmpty;
                if (viewModel != null) {
                    isEmpty = viewModel.showError;
                } else {
                    isEmpty = null;
                }
                this.updateRegistration(3, isEmpty);
                boolean empty;
                if (isEmpty != null) {
                    empty = isEmpty.get();
                } else {
                    empty = false;
                }
                if ((dirtyFlags & 0x188L) != 0x0L) {
                    if (empty) {
                        dirtyFlags |= 0x400L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x8000L;
                    }
                }
                rankContainerVisibility = empty ? 4 : 0;
                noDataVisibility = empty ? 0 : 8;
            } else {
                noDataVisibility = 0;
                rankContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                ObservableField<GamesResponse.Game> gameField;
                if (viewModel != null) {
                    gameField = viewModel.game;
                } else {
                    gameField = null;
                }
                this.updateRegistration(4, gameField);
                GamesResponse.Game game;
                if (gameField != null) {
                    game = gameField.get();
                } else {
                    game = null;
                }
                // Java appends a null reference as the text null, so a missing game yields
                // "null,". A game named Ludo yields "Ludo,".
                final String gameName = game != null ? game.name : null;
                headerText = new StringBuilder().append(gameName).append(",").toString();
            } else {
                headerText = null;
            }
            // Only the reference is kept here. The copy into the adapter happens in the
            // view-writing phase below, under the same 0x1A0 mask.
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                if (viewModel != null) {
                    ranks = viewModel.ranks;
                } else {
                    ranks = null;
                }
                this.updateRegistration(5, ranks);
            }
            // Slot 6 carries the status string for prizeStatusText, which is null when no view
            // model is set.
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                ObservableField<String> screenText1;
                if (viewModel != null) {
                    screenText1 = viewModel.screenText1;
                } else {
                    screenText1 = null;
                }
                this.updateRegistration(6, screenText1);
                if (screenText1 != null) {
                    statusText = screenText1.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
        } else {
            // With no bit set, every value takes its default, and none is written, because every
            // view update below is also guarded by a mask.
            titleValue = null;
            titleTextVisibility = 0;
            noDataVisibility = 0;
            name = null;
            infoTextVisibility = 0;
            endedHiddenVisibility = 0;
            rankContainerVisibility = 0;
            headerText = null;
            statusText = null;
        }
        // Runs on a rank list change (0x20), a new view model or a full invalidation.
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            final RecyclerView recyclerView = this.recyclerView;
            try {
                // Replaces the adapter's items wholesale and redraws the whole list. With no
                // adapter attached yet, the step is skipped until a later pass under this mask.
                final ScoreRankAdapter adapter = (ScoreRankAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.items.clear();
                    adapter.items.addAll(ranks);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // a missing list or another adapter leaves the shown ranks unchanged
            }
        }
        // Only invalidateAll sets bit 0x100 after construction, so drawables and click listeners
        // are attached once per full invalidation, not on each model or data change.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            this.facebookIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.facebookIcon, com.talvaro.R.drawable.ic_facebook));
            this.shareInviteIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.shareInviteIcon, com.talvaro.R.drawable.ic_share_invite));
            this.instagramIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.instagramIcon, com.talvaro.R.drawable.ic_instagram));
            this.prizeBreakUpIcon.setOnClickListener(this.prizeBreakUpListener);
            this.prizeBreakUpIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.prizeBreakUpIcon, com.talvaro.R.drawable.prize_break_up));
            this.whatsappIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.whatsappIcon, com.talvaro.R.drawable.ic_whatsapp));
            this.backgroundImage.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.backgroundImage, com.talvaro.R.drawable.app_background));
            this.backButton.setOnClickListener(this.backClickListener);
            this.layoutFacebook1.setOnClickListener(this.shareFacebookListener);
            this.layoutWhatsapp1.setOnClickListener(this.shareWhatsappListener);
            this.arrowBackIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.arrowBackIcon, com.talvaro.R.drawable.arrow_left_black));
            this.layoutInstagram1.setOnClickListener(this.shareInstagramListener);
            this.layoutTwitter1.setOnClickListener(this.shareTwitterListener);
            this.infoIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.infoIcon, com.talvaro.R.drawable.ic_info_gray));
            this.sadIcon.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.sadIcon, com.talvaro.R.drawable.sad));
            this.errorView.setOnClickListener(this.errorRetryListener);
        }
        // The prize break-up icon and errorView share endedHiddenVisibility, so they are hidden
        // and shown together.
        if ((dirtyFlags & 0x182L) != 0x0L) {
            this.prizeBreakUpIcon.setVisibility(endedHiddenVisibility);
            this.infoTextView.setVisibility(infoTextVisibility);
            this.errorView.setVisibility(endedHiddenVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            this.rankContainer.setVisibility(rankContainerVisibility);
            this.layoutNoData1.setVisibility(noDataVisibility);
        }
        // Each write below uses its own group's mask, so text left at its default above is never
        // pushed to a view.
        if ((dirtyFlags & 0x190L) != 0x0L) {
            TextViewBindingAdapter.setText(this.headerInfoText, headerText);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.prizeStatusText, statusText);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tournamentTitleText, name);
        }
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which every group mask includes, so the next pass recomputes and
            // writes everything.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateRegistration. fieldId is passed on so that each
        // handler can check for a whole-object change. Unknown slots return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 6: {
                changed = this.onChangeStatus(fieldId);
                break;
            }
            case 5: {
                changed = this.onChangeScoreList(fieldId);
                break;
            }
            case 4: {
                changed = this.onChangeGame(fieldId);
                break;
            }
            case 3: {
                changed = this.onChangeIsEmpty(fieldId);
                break;
            }
            case 2: {
                changed = this.onChangeTournament(fieldId);
                break;
            }
            case 1: {
                changed = this.onChangeIsLoading(fieldId);
                break;
            }
            case 0: {
                changed = this.onChangeViewModelTitle(fieldId);
                break;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Only variable id 13 holds the view model. Other ids return false and leave the state
        // unchanged.
        if (13 == variableId) {
            this.viewModel = (GSRViewModel) variable;
            synchronized (this) {
                // Bit 0x80 is part of every group mask, so the next pass re-registers and rereads
                // each observable of the new model. That pass skips the 0x100 setup.
                this.dirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }
}
