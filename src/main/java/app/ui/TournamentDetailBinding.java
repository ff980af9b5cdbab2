/*
 * Binds the views of a tournament detail screen to a TournamentDetailViewModel with Android data
 * binding. The constructor finds every view under the inflated root, creates four click listeners
 * and schedules a full bind. Eight observables of the view model register under local ids 0–7. A
 * change in one of them, a new view model from setVariable, or invalidateAll sets a bit in the
 * shared mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits
 * under the object lock and updates only the views tied to the set bits. Clicks come back through
 * _internalCallbackOnClick and are passed to the view model or its navigator.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentDetailsResponse;
import com.talvaro.ui.tournament_detail.TournamentDetailViewModel;

public final class TournamentDetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Maps the layout ids of views with no binding expression to fixed slots 25–41 of the bindings
     * array, so mapBindings can place them by id; views with expressions take slots 0–24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.cv_game_info, 26);
        sViewsWithIds.put(R.id.ll_game_name, 27);
        sViewsWithIds.put(R.id.tv_love_game, 28);
        sViewsWithIds.put(R.id.tv_share_with, 29);
        sViewsWithIds.put(R.id.cv_reward_ranking, 30);
        sViewsWithIds.put(R.id.tv_ends_in, 31);
        sViewsWithIds.put(R.id.tv_timer_remain, 32);
        sViewsWithIds.put(R.id.tv_prize_money, 33);
        sViewsWithIds.put(R.id.tv_participant, 34);
        sViewsWithIds.put(R.id.tv_play_many_times, 35);
        sViewsWithIds.put(R.id.start_play, 36);
        sViewsWithIds.put(R.id.custom_play_btn, 37);
        sViewsWithIds.put(R.id.tv_start_play, 38);
        sViewsWithIds.put(R.id.small_pb, 39);
        sViewsWithIds.put(R.id.ll_have_toplay, 40);
        sViewsWithIds.put(R.id.tv_setting_up_game, 41);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ToolbarBinding customPlayButton;
    @NonNull
    public final StartPlayButton startPlayButton;
    /**
     * Bit set of pending work: 0x1–0x80 match observable local ids 0–7, 0x100 a new view model and
     * 0x200 a full rebind. It starts at -1 (every bit) until the constructor's invalidateAll
     * replaces it with 0x200, and it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private CardView cvGameInfo;
    @NonNull
    private CardView cvRewardRanking;
    @NonNull
    private ImageView gameImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    private ImageView rewardIcon;
    @NonNull
    private ImageView ivGameImage;
    @NonNull
    private ImageView ivWhatsapp;
    @NonNull
    private LinearLayout llGameName;
    @NonNull
    public final LinearLayout haveToPlayLayout;
    @NonNull
    private LinearLayout llEndsIn;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final Button mboundView14;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private LoadingView loadingView;
    @NonNull
    public final RecyclerView rankingList;
    @NonNull
    private ProgressBar percentProgress;
    @NonNull
    private ProgressBar smallProgress;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private TextView tvGameName;
    @NonNull
    public final TextView endsInText;
    @NonNull
    public final ClickableTextView prizeText;
    @NonNull
    private TextView tvGameTilte;
    @NonNull
    private TextView tvPercent;
    @NonNull
    private TextView tvPlayLink;
    @NonNull
    private LoveGameView tvLoveGame;
    @NonNull
    private TextView tvParticipant;
    @NonNull
    private TextView tvParticipantCount;
    @NonNull
    public final TextView playManyTimesText;
    @NonNull
    public final TextView prizeMoneyView;
    @NonNull
    private TextView tvSettingUpGame;
    @NonNull
    private TextView tvShareWith;
    @NonNull
    public final ClickableTextView startPlayTextView;
    @NonNull
    public final TextView timerRemainText;
    /**
     * Assigned only through setVariable with id 30 and may be null; every read in executeBindings
     * and the click handler then keeps its default value or does nothing.
     */
    @Nullable
    private TournamentDetailViewModel viewModel;
    /**
     * The field names don't match the source ids they carry: mCallback1 sends 2, mCallback2 sends
     * 1, mCallback3 sends 4 and mCallback4 sends 3, as built in the constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public TournamentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable local fields, matching the registration ids 0–7 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 8);
        // Fills a 42-slot array (indexes 0–41); tagged views land at their tag's index and the
        // rest are placed through the sViewsWithIds table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds);
        this.customPlayButton = (ToolbarBinding) bindings[37];
        this.cvGameInfo = (CardView) bindings[26];
        this.cvRewardRanking = (CardView) bindings[30];
        this.gameImage = (ImageView) bindings[2];
        // Clearing the tag after lookup, here and for each other tagged view, removes the layout
        // tag used during mapping; views placed by id alone had no such tag and are left as they
        // are.
        this.gameImage.setTag(null);
        this.playIcon = (ImageView) bindings[17];
        this.playIcon.setTag(null);
        this.rewardIcon = (ImageView) bindings[18];
        this.rewardIcon.setTag(null);
        this.ivGameImage = (ImageView) bindings[21];
        this.ivGameImage.setTag(null);
        this.ivWhatsapp = (ImageView) bindings[6];
        this.ivWhatsapp.setTag(null);
        this.llGameName = (LinearLayout) bindings[27];
        this.haveToPlayLayout = (LinearLayout) bindings[40];
        this.llEndsIn = (LinearLayout) bindings[15];
        this.llEndsIn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.percentProgress = (ProgressBar) bindings[23];
        this.percentProgress.setTag(null);
        this.loadingView = (LoadingView) bindings[11];
        this.loadingView.setTag(null);
        this.rankingList = (RecyclerView) bindings[10];
        this.rankingList.setTag(null);
        this.smallProgress = (ProgressBar) bindings[39];
        this.startPlayButton = (StartPlayButton) bindings[36];
        this.toolbar = (Toolbar) bindings[25];
        this.tvGameName = (TextView) bindings[3];
        this.tvGameName.setTag(null);
        this.endsInText = (TextView) bindings[31];
        this.prizeText = (ClickableTextView) bindings[7];
        this.prizeText.setTag(null);
        this.tvGameTilte = (TextView) bindings[22];
        this.tvGameTilte.setTag(null);
        this.tvPercent = (TextView) bindings[9];
        this.tvPercent.setTag(null);
        this.tvPlayLink = (TextView) bindings[4];
        this.tvPlayLink.setTag(null);
        this.tvLoveGame = (LoveGameView) bindings[28];
        this.tvParticipant = (TextView) bindings[34];
        this.tvParticipantCount = (TextView) bindings[8];
        this.tvParticipantCount.setTag(null);
        this.playManyTimesText = (TextView) bindings[35];
        this.prizeMoneyView = (TextView) bindings[33];
        this.tvSettingUpGame = (TextView) bindings[41];
        this.tvShareWith = (TextView) bindings[29];
        this.startPlayTextView = (ClickableTextView) bindings[38];
        this.timerRemainText = (TextView) bindings[32];
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 2);
        this.mCallback4 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 4);
        // Runs after every field is assigned; it sets 0x200, which every section mask in
        // executeBindings includes, so the first bind fills all views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which is enough because each section test also includes
            // 0x200, e.g. 0x200 & 0x301 is nonzero.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits added by field changes after the last
            // executeBindings snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the generated id of the viewModel variable; any other id leaves state unchanged
        // and returns false.
        if (30 == variableId) {
            this.viewModel = (TournamentDetailViewModel) variable;
            synchronized (this) {
                // 0x100 is part of every section mask, so a new view model makes the next bind
                // re-read and re-register all eight observables.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, so case n sets
        // bit 1<<n; for example case 5 (ranks) sets 0x20.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelPercent(fieldId);
            }
            case 1: {
                return onChangeViewModelIsLoading(fieldId);
            }
            case 2: {
                return onChangeViewModelTournament(fieldId);
            }
            case 3: {
                return onChangeViewModelStartPlayText(fieldId);
            }
            case 4: {
                return onChangeViewModelEndsInVisible(fieldId);
            }
            case 5: {
                return onChangeViewModelRankings(fieldId);
            }
            case 6: {
                return onChangeViewModelIsPlayVisible(fieldId);
            }
            case 7: {
                return onChangeViewModelGame(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPercent(int fieldId) {
        // fieldId 0 means the whole observable changed; any other id returns false, sets no bit
        // and requests no rebind. The seven handlers below follow the same rule for their own
        // bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives only the loadingView visibility.
     */
    private boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the reward icon and three texts, all taken from the same tournament object.
     */
    private boolean onChangeViewModelTournament(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only the mboundView19 text.
     */
    private boolean onChangeViewModelStartPlayText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives the opposite visibilities of llEndsIn and mboundView20.
     */
    private boolean onChangeViewModelEndsInVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 makes the next bind refill the ranking adapter.
     */
    private boolean onChangeViewModelRankings(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives only mboundView12 visibility.
     */
    private boolean onChangeViewModelIsPlayVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives the game name and image in two places each.
     */
    private boolean onChangeViewModelGame(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while the views
        // update set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one view model even if setVariable runs in
        // the middle.
        TournamentDetailViewModel viewModel = this.viewModel;
        ObservableInt viewModelPercent = null;
        int viewModelPercentGet = 0;
        String viewModelPercentGetPercent = null;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableField<Tournament> viewModelTournamentField = null;
        Tournament viewModelTournament = null;
        int viewModelTournamentRewardWalletLimit = 0;
        String viewModelTournamentUsers = null;
        String viewModelTournamentPrizeMoney = null;
        String viewModelTournamentActiveUsers = null;
        String viewModelTournamentPercentText = null;
        boolean viewModelTournamentRewardWalletLimitPositive = false;
        String viewModelTournamentActiveUsersSlash = null;
        int viewModelTournamentRewardWalletLimitViewVISIBLEViewGONE = 0;
        String viewModelTournamentParticipants = null;
        ObservableField<String> viewModelStartPlayTextField = null;
        String viewModelStartPlayText = null;
        ObservableBoolean viewModelEndsInVisible = null;
        boolean viewModelEndsInVisibleGet = false;
        int viewModelEndsInVisibleViewVISIBLEViewGONE = 0;
        int viewModelEndsInVisibleViewGONEViewVISIBLE = 0;
        ObservableList<TournamentDetailsResponse.RanksDetail> viewModelRankings = null;
        ObservableBoolean viewModelIsPlayVisible = null;
        boolean viewModelIsPlayVisibleGet = false;
        int viewModelIsPlayVisibleViewVISIBLEViewGONE = 0;
        ObservableField<GamesResponse.Game> viewModelGameField = null;
        GamesResponse.Game viewModelGame = null;
        String viewModelGameName = null;
        String viewModelGameImage = null;

        // The read phase runs only if one of the ten tracked bits (0x1–0x200) is set; each inner
        // mask combines one observable's bit with 0x100 and 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                // With a null view model every read below is skipped and the defaults stay, so the
                // texts and visibilities still get defined values.
                if (viewModel != null) {
                    // read viewModel.percent
                    viewModelPercent = viewModel.downloadProgress;
                }
                // Re-registers local id 0 on the current observable, replacing whatever was
                // registered before, so later changes to it reach onFieldChange case 0.
                updateRegistration(0, viewModelPercent);

                // A value of 45 gives the text "45%" and progress 45 on percentProgress; a null
                // observable leaves 0, so the text becomes "0%".
                if (viewModelPercent != null) {
                    // read viewModel.percent.get()
                    viewModelPercentGet = viewModelPercent.get();
                }
                // read (viewModel.percent.get()) + (%)
                viewModelPercentGetPercent = (viewModelPercentGet) + ("%");
            }
            if ((dirtyFlags & 0x302L) != 0) {

                // A null view model or null observable leaves the flag false, so the loading view
                // is hidden with GONE.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                // The section tied to bit 0x4 reads a single snapshot of the tournament, and every
                // value shown from it comes from that one object.
                if (viewModel != null) {
                    // read viewModel.tournament
                    viewModelTournamentField = viewModel.tournament;
                }
                updateRegistration(2, viewModelTournamentField);

                if (viewModelTournamentField != null) {
                    // read viewModel.tournament.get()
                    viewModelTournament = viewModelTournamentField.get();
                }

                // Example: activeUsers "12" and users "50" give "12/50", and a rewardWalletLimit
                // of 100 (> 0) shows the reward icon. With no tournament the limit stays 0, so the
                // icon is GONE, and concatenating the two null strings gives "null/null".
                if (viewModelTournament != null) {
                    // read viewModel.tournament.get().rewardWalletLimit
                    viewModelTournamentRewardWalletLimit = viewModelTournament.rewardWalletLimit;
                    // read viewModel.tournament.get().users
                    viewModelTournamentUsers = viewModelTournament.users;
                    // read viewModel.tournament.get().prizeMoney
                    viewModelTournamentPrizeMoney = viewModelTournament.prizeMoney;
                    // read viewModel.tournament.get().activeUsers
                    viewModelTournamentActiveUsers = viewModelTournament.activeUsers;
                    // read viewModel.tournament.get().percent_text
                    viewModelTournamentPercentText = viewModelTournament.percent_text;
                }

                // read (viewModel.tournament.get().rewardWalletLimit) > (0)
                viewModelTournamentRewardWalletLimitPositive = (viewModelTournamentRewardWalletLimit) > (0);
                // read (viewModel.tournament.get().activeUsers) + (/)
                viewModelTournamentActiveUsersSlash = (viewModelTournamentActiveUsers) + ("/");
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelTournamentRewardWalletLimitPositive) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read ((viewModel.tournament.get().rewardWalletLimit) > (0)) ? (View.VISIBLE) : (View.GONE)
                viewModelTournamentRewardWalletLimitViewVISIBLEViewGONE = ((viewModelTournamentRewardWalletLimitPositive) ? (View.VISIBLE) : (View.GONE));
                // read ((viewModel.tournament.get().activeUsers) + (/)) + (viewModel.tournament.get().users)
                viewModelTournamentParticipants = ((viewModelTournamentActiveUsersSlash) + (viewModelTournamentUsers));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                // The text for mboundView19 comes from balanceMessage, whatever the local name
                // says; a null view model or field leaves it null.
                if (viewModel != null) {
                    // read viewModel.startPlayText
                    viewModelStartPlayTextField = viewModel.balanceMessage;
                }
                updateRegistration(3, viewModelStartPlayTextField);

                if (viewModelStartPlayTextField != null) {
                    // read viewModel.startPlayText.get()
                    viewModelStartPlayText = viewModelStartPlayTextField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                // playButtonEnabled drives two opposite visibilities: true shows llEndsIn and
                // hides mboundView20, false does the reverse, so exactly one of them is visible
                // after this section.
                if (viewModel != null) {
                    // read viewModel.endsInVisible
                    viewModelEndsInVisible = viewModel.playButtonEnabled;
                }
                updateRegistration(4, viewModelEndsInVisible);

                if (viewModelEndsInVisible != null) {
                    // read viewModel.endsInVisible.get()
                    viewModelEndsInVisibleGet = viewModelEndsInVisible.get();
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModelEndsInVisibleGet) {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    }
                }

                // read viewModel.endsInVisible.get() ? View.GONE : View.VISIBLE
                viewModelEndsInVisibleViewGONEViewVISIBLE = ((viewModelEndsInVisibleGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.endsInVisible.get() ? View.VISIBLE : View.GONE
                viewModelEndsInVisibleViewVISIBLEViewGONE = ((viewModelEndsInVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                // Only the list object is read and registered here; its contents are copied into
                // the adapter further down under the same 0x320 mask.
                if (viewModel != null) {
                    // read viewModel.rankings
                    viewModelRankings = viewModel.ranks;
                }
                updateRegistration(5, viewModelRankings);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                // showError true makes mboundView12 visible and false hides it with GONE; a null
                // view model counts as false.
                if (viewModel != null) {
                    // read viewModel.isPlayVisible
                    viewModelIsPlayVisible = viewModel.showError;
                }
                updateRegistration(6, viewModelIsPlayVisible);

                if (viewModelIsPlayVisible != null) {
                    // read viewModel.isPlayVisible.get()
                    viewModelIsPlayVisibleGet = viewModelIsPlayVisible.get();
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModelIsPlayVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.isPlayVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsPlayVisibleViewVISIBLEViewGONE = ((viewModelIsPlayVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                // The name and image each feed two views, gameImage and ivGameImage, tvGameName
                // and tvGameTilte; a null game sends null to all four.
                if (viewModel != null) {
                    // read viewModel.game
                    viewModelGameField = viewModel.game;
                }
                updateRegistration(7, viewModelGameField);

                if (viewModelGameField != null) {
                    // read viewModel.game.get()
                    viewModelGame = viewModelGameField.get();
                }

                if (viewModelGame != null) {
                    // read viewModel.game.get().name
                    viewModelGameName = viewModelGame.name;
                    // read viewModel.game.get().image
                    viewModelGameImage = viewModelGame.image;
                }
            }
        }
        // The write phase repeats each read section's mask, so a view changes only when its source
        // was re-read in this pass.
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setImage(this.gameImage, viewModelGameImage);
            BindingAdapters.setImage(this.ivGameImage, viewModelGameImage);
            TextViewBindingAdapter.setText(this.tvGameName, viewModelGameName);
            TextViewBindingAdapter.setText(this.tvGameTilte, viewModelGameName);
        }
        // Runs only on full rebinds from invalidateAll. The static drawables and click listeners
        // don't depend on the view model, so ordinary field changes skip them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.playIcon.setImageDrawable(getDrawableFromResource(this.playIcon, R.drawable.play_icon_home));
            this.rewardIcon.setImageDrawable(getDrawableFromResource(this.rewardIcon, R.drawable.ic_reward));
            this.ivWhatsapp.setImageDrawable(getDrawableFromResource(this.ivWhatsapp, R.drawable.ic_whatsapp));
            this.mboundView1.setImageDrawable(getDrawableFromResource(this.mboundView1, R.drawable.app_background));
            this.mboundView13.setImageDrawable(getDrawableFromResource(this.mboundView13, R.drawable.sad));
            // Click wiring by source id: the Button mboundView14 sends 3, mboundView16 sends 4,
            // mboundView5 sends 2 and tvPlayLink sends 1.
            this.mboundView14.setOnClickListener(mCallback4);
            this.mboundView16.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback1);
            this.tvPlayLink.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The visibility and the three texts all come from the tournament snapshot taken in
            // the 0x304 read section.
            this.rewardIcon.setVisibility(viewModelTournamentRewardWalletLimitViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.prizeText, viewModelTournamentPrizeMoney);
            TextViewBindingAdapter.setText(this.tvPercent, viewModelTournamentPercentText);
            TextViewBindingAdapter.setText(this.tvParticipantCount, viewModelTournamentParticipants);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The two visibilities come from one boolean read, so llEndsIn and mboundView20 never
            // show together.
            this.llEndsIn.setVisibility(viewModelEndsInVisibleViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(viewModelEndsInVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView12.setVisibility(viewModelIsPlayVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // A null text clears mboundView19.
            TextViewBindingAdapter.setText(this.mboundView19, viewModelStartPlayText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The text and the progress bar use the same int, so they always agree within one
            // pass.
            TextViewBindingAdapter.setText(this.mboundView24, viewModelPercentGetPercent);
            this.percentProgress.setProgress(viewModelPercentGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The loading view is shown or removed (GONE); it never stays only invisible.
            this.loadingView.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // recycler view: refill the adapter's list with the rankings
            RecyclerView view = this.rankingList;
            // The cast expects rankingList's adapter to be a RankingAdapter. With no adapter set
            // nothing happens, and a failed cast or any other exception is caught, so nothing
            // escapes executeBindings.
            try {
                RankingAdapter adapter = (RankingAdapter) view.getAdapter();
                if (adapter != null) {
                    // Replaces the whole list and signals a full data change instead of item-level
                    // updates, so every row is rebound.
                    adapter.items.clear();
                    adapter.items.addAll(viewModelRankings);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        TournamentDetailViewModel viewModel = this.viewModel;

        // viewModel is read once into a local, so a concurrent setVariable can't swap it between
        // the null check and the call. Source ids: 1 opens the game's howToPlayUrl, 2 shares
        // the tournament, 3 reloads the details, 4 calls onPlayClicked(false).
        switch (sourceId) {
            // Reached from tvPlayLink. Any Throwable is caught, for example the
            // NullPointerException when game holds null, so the click then does nothing.
            case 1: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    try {
                        viewModel.getNavigator().openHowToPlay(viewModel.game.get().howToPlayUrl);
                    } catch (Throwable t) {
                    }
                }
                break;
            }
            // Reached from mboundView5; exceptions thrown by getNavigator or shareTournament are
            // swallowed.
            case 2: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    try {
                        viewModel.getNavigator().shareTournament();
                    } catch (Throwable t) {
                    }
                }
                break;
            }
            // Reached from the Button mboundView14; unlike ids 1 and 2, this call is not wrapped,
            // so an exception from refreshDetails propagates to the click dispatch.
            case 3: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.refreshDetails();
                }
                break;
            }
            // Reached from mboundView16; the call always passes false, and its exceptions are not
            // caught.
            case 4: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onPlayClicked(false);
                }
                break;
            }
        }
    }
}
