package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.attention.SwingAnimator;
import com.talvaro.R;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel$1;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel$2;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Shows the tournaments list, using each item's type as the view type: 1 practice, 2 cash or coin
 * card, 3 how-to-play and winner, 4 wallet info. Any other type uses the practice layout.
 */
public final class TournamentAdapter2 extends RecyclerView.Adapter implements Runnable {
    public PlayWinViewModel viewModel;
    public ArrayList<Tournament> tournaments = new ArrayList<>();
    SwingAnimator animator;
    Activity activity;
    TournamentListener listener;

    TournamentAdapter2(Activity activity, PlayWinViewModel playWinViewModel, TournamentAdapter2.TournamentListener tournamentListener) {
        this.activity = activity;
        this.viewModel = playWinViewModel;
        this.listener = tournamentListener;
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's type field is the view type itself, so new type values need matching branches
        // in onCreateViewHolder and onBindViewHolder.
        return this.tournaments.get(position).type;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The final else creates a TournamentViewHolder, so the fallback cast in onBindViewHolder
        // holds for unknown types.
        if (type == 1) {
            TournamentPracticeBinding item = TournamentPracticeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new TournamentAdapter2.TournamentViewHolder(item);
        } else if (type == 2) {
            CashTournamentBinding item = CashTournamentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new TournamentCardViewHolder(item);
        } else if (type == 3) {
            HtwViewHolderBinding item = HtwViewHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new TournamentAdapter2.WinnerViewHolder(item);
        } else if (type == 4) {
            InfoItemBinding item = InfoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new TournamentAdapter2.InfoViewHolder(item);
        } else {
            TournamentPracticeBinding item = TournamentPracticeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new TournamentAdapter2.TournamentViewHolder(item);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int n) {
        ItemViewHolderBase holder = (ItemViewHolderBase) viewHolder;
        // Type 1 and every unlisted type fall through to the practice bind. This must match the
        // fallback in onCreateViewHolder, or the cast throws ClassCastException.
        if (holder.getItemViewType() != 1) {
            if (holder.getItemViewType() == 2) {
                ((TournamentCardViewHolder) holder).bind(n);
                return;
            }
            if (holder.getItemViewType() == 3) {
                ((TournamentAdapter2.WinnerViewHolder) holder).bind(n);
                return;
            }
            if (holder.getItemViewType() == 4) {
                ((TournamentAdapter2.InfoViewHolder) holder).bind(n);
                return;
            }
        }
        // Practice rows and unknown types are shown by the practice holder
        ((TournamentViewHolder) holder).bind(n);
    }

    @Override
    public final int getItemCount() {
        return this.tournaments.size();
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled((ItemViewHolderBase) viewHolder);
    }

    @Override
    public void run() {
        // Lets the adapter be posted as a Runnable. Running it only sets the view model's state to
        // 2.
        viewModel.state = 2;
    }

    /**
     * Posted by the home tab's binding while the list's entry animation runs: redraws the list
     * once it has played.
     */
    static final class DelayedUpdate implements Runnable {
        private final TournamentAdapter2 adapter;

        DelayedUpdate(TournamentAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    }

    interface TournamentListener {
        void onTournamentSelected(Tournament tournament);

        void onPlayClick(Tournament tournament);
    }

    /**
     * Wallet info row. An entryFeeType of 1 means cash and shows the cash wallet. Any other value
     * is treated as coins and shows the token wallet.
     */
    final class InfoViewHolder extends ItemViewHolderBase implements View.OnClickListener {
        private final InfoItemBinding binding;
        private TournamentAdapter2 adapter;

        InfoViewHolder(InfoItemBinding binding) {
            super(binding.getRoot());
            this.adapter = TournamentAdapter2.this;
            this.binding = binding;

            try {
                this.binding.getRoot().setOnClickListener(this);
            } catch (Exception e) {
            }
        }

        @Override
        public void bind(int position) {
            try {
                // If a wallet lookup throws, the titles keep whatever the recycled holder showed
                // before. executePendingBindings still runs.
                binding.tournament = adapter.tournaments.get(position);
                Tournament tournament = adapter.tournaments.get(position);
                if (tournament.entryFeeType == 1) {
                    binding.titleView.setText("Win Cash & Withdraw");
                    binding.balanceView.setText(("You have ₹") + adapter.viewModel.cashWallet.get().balance + " to play");
                } else {
                    binding.balanceView.setText(("You have ") + adapter.viewModel.tokenWallet.get().balance + " coins to play");
                    binding.titleView.setText("Win Cash in Reward Wallet");
                }

            } catch (Throwable throwable) {
            }

            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition() is -1 while the holder is being removed. get(-1) then
                // throws and the catch drops the click.
                Tournament t = adapter.tournaments.get(getAdapterPosition());
                Intent i = new Intent(adapter.activity, CardInfoActivity.class);
                if (t.entryFeeType == 1) {
                    i.putExtra("CardTitle", "Win Cash & Withdraw to Paytm or UPI");
                    i.putExtra("CardMsg", "Cash won from championships entered using cash, goes into your Winning Wallet.\n" +
                            "You can withdraw this cash to your Paytm/ UPI account from Wallet screen.");
                } else {
                    i.putExtra("CardTitle", "Win Cash in Reward Wallet");
                    i.putExtra("CardMsg", "Cash won from entering championships using coins, goes in your Reward wallet.\n" +
                            "You can use this cash to play Cash entry championships & win bigger amounts.");
                }
                adapter.activity.startActivity(i);
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * How-to-play and recent-winner row. The icon always comes from the selected game. The winner
     * block depends on the item.
     */
    final class WinnerViewHolder extends ItemViewHolderBase implements View.OnClickListener {
        private final HtwViewHolderBinding binding;
        private TournamentAdapter2 adapter;

        WinnerViewHolder(HtwViewHolderBinding binding) {
            super(binding.getRoot());
            this.adapter = TournamentAdapter2.this;
            this.binding = binding;
            binding.llHowToPlay.setOnClickListener(this);
            binding.clRecentWinner.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            try {
                BindingAdapters.loadImage(binding.ivHowToPlay, adapter.viewModel.selectedGame.image);
                Tournament t = adapter.tournaments.get(position);
                // The winner is read only when hasRecentWinner is set, so t.winner is not touched
                // otherwise.
                if (t.hasRecentWinner) {
                    binding.setWinner(t.winner);
                    BindingAdapters.loadProfileImage(binding.ivTopWinnerPic, t.winner.profilePic);
                    binding.clRecentWinner.setVisibility(View.VISIBLE);
                } else {
                    binding.clRecentWinner.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            try {
                // Only these two ids react. Clicks on any other view do nothing.
                switch (v.getId()) {
                    case R.id.ll_how_to_play:
                        AdvertisingIds.openYoutube(adapter.activity, adapter.viewModel.selectedGame.howToPlayUrl);
                        AnalyticsLogger.logSimpleEvent("GameE_" + adapter.viewModel.selectedGame.name + "_HowToPlay");
                        break;
                    case R.id.cl_recent_winner:
                        Intent intent = new Intent(adapter.activity, GameWinnersActivity.class);
                        intent.putExtra("game", adapter.viewModel.selectedGame);
                        adapter.activity.startActivity(intent);
                        AnalyticsLogger.logSimpleEvent("GameE_" + adapter.viewModel.selectedGame.name + "_Recent_Win");
                        break;
                }
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Holder for practice rows and for any unknown type. Non-practice types get the yellow
     * play-free style.
     */
    final class TournamentViewHolder extends ItemViewHolderBase implements View.OnClickListener {
        private final TournamentPracticeBinding binding;
        private Tournament tournament;
        private TournamentAdapter2 adapter;

        TournamentViewHolder(TournamentPracticeBinding binding) {
            super(binding.getRoot());
            this.adapter = TournamentAdapter2.this;
            this.binding = binding;
            binding.llPlay.setOnClickListener(this);
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            binding.setTournament(adapter.tournaments.get(position));
            // Cached for onClick, which puts this item in the intent rather than the one at the
            // current position.
            tournament = adapter.tournaments.get(position);
            // Holders are reused across types, so every property set in one branch is also set in
            // the other. A property added to only one branch would leak into recycled rows.
            if (tournament.type == 1) {
                binding.tvFree.setVisibility(View.GONE);
                binding.frlLogo.setVisibility(View.GONE);
                binding.tvPrize.setVisibility(View.GONE);
                binding.llPlayFreePractice.setBackgroundResource(R.drawable.blue_cornor_bg);
                binding.tvPrize.setTextColor(Color.parseColor("#ffffff"));
                binding.tvFree.setTextColor(Color.parseColor("#ffffff"));
                binding.tvName.setTextColor(Color.parseColor("#ffffff"));
                binding.tvAmtPlay.setBackgroundResource(R.drawable.button_primary_bg_rounded);
                binding.ivStar.setVisibility(View.GONE);
                // getDimension returns pixels as a float. The int cast truncates, e.g. 13.8
                // becomes 13. COMPLEX_UNIT_PX keeps it from being scaled a second time.
                int dimensionPixelSize = (int) adapter.activity.getResources().getDimension(R.dimen._10sdp);
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);

            } else {
                binding.tvFree.setVisibility(View.VISIBLE);
                binding.frlLogo.setVisibility(View.VISIBLE);
                binding.tvPrize.setVisibility(View.VISIBLE);
                BindingAdapters.loadImage(binding.ivPlayFree, adapter.viewModel.selectedGame.image);
                binding.ivStar.setVisibility(View.VISIBLE);
                binding.llPlayFreePractice.setBackgroundResource(R.drawable.yellow_cornor_bg);
                binding.tvPrize.setTextColor(Color.parseColor("#000000"));
                binding.tvFree.setTextColor(Color.parseColor("#000000"));
                binding.tvName.setTextColor(Color.parseColor("#000000"));
                binding.tvAmtPlay.setBackgroundResource(R.drawable.play_free_btn_bg);
                int dimensionPixelSize = (int) adapter.activity.getResources().getDimension(R.dimen._7sdp);
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            try {
                int position = getAdapterPosition();
                Tournament tournament = adapter.tournaments.get(position);
                // For practice rows, the view model action runs on the io scheduler and its result
                // is observed on the UI scheduler. The game activity opens at once without waiting
                // for the action to finish.
                if (tournament.type == 1) {
                    // Starts the practice session in the view model before opening the game
                    PlayWinViewModel model = adapter.viewModel;
                    Completable start = Completable.fromAction(new PlayWinViewModel$2(model));
                    model.getSchedulerProvider();
                    Completable startOnIo = start.subscribeOn(SchedulerProvider.io());
                    model.getSchedulerProvider();
                    startOnIo.observeOn(SchedulerProvider.ui()).subscribe(new PlayWinViewModel$1(model));
                    Intent intent = new Intent().setClassName(GameApp.getInstance().getApplicationContext(),
                            "app.ui.WebGameActivity");
                    intent.putExtra("game", adapter.viewModel.selectedGame);
                    intent.putExtra("tournament", this.tournament);
                    intent.putExtra("isPracticeMode", true);
                    v.getContext().startActivity(intent);
                    AnalyticsLogger.logSimpleEvent("GameE_" + adapter.viewModel.selectedGame.name + "_Free_practice");
                    return;
                }
                // For non-practice rows, the play button calls onPlayClick. Any other click, such
                // as the root, selects the tournament and logs its name.
                switch (v.getId()) {
                    case R.id.llPlay:
                        adapter.listener.onPlayClick(adapter.tournaments.get(getAdapterPosition()));
                        break;
                    default:
                        adapter.listener.onTournamentSelected(adapter.tournaments.get(getAdapterPosition()));
                        AnalyticsLogger.logEvent("GameE_" + adapter.viewModel.selectedGame.name + "_" +
                                adapter.tournaments.get(getAdapterPosition()).name, new Bundle(), true);
                        break;
                }
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Card for cash and coin tournaments. entryFeeType 1 is cash and any other value is coins, as
     * in the info row.
     */
    final class TournamentCardViewHolder extends ItemViewHolderBase implements View.OnClickListener {
        final CashTournamentBinding binding;

        TournamentCardViewHolder(CashTournamentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            try {
                this.binding.llPlay.setOnClickListener(this);
                this.binding.getRoot().setOnClickListener(this);
            } catch (Throwable throwable) {
            }
        }

        @Override
        public void bind(int position) {
            try {
                Tournament tournament = TournamentAdapter2.this.tournaments.get(position);
                // Spanning days shows "start - end". Same day but not today shows only the start
                // day. Same day and today hides the label.
                if (!AdvertisingIds.isSameDay(tournament.startTime, tournament.endTime)) {
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText(AdvertisingIds.formatDay(tournament.startTime) + " - " + AdvertisingIds.formatDay(tournament.endTime));
                } else {
                    if (!AdvertisingIds.isSameDay(tournament.startTime, System.currentTimeMillis())) {
                        binding.tvTime.setVisibility(View.VISIBLE);
                        binding.tvTime.setText(AdvertisingIds.formatDay(tournament.startTime));
                    } else {
                        binding.tvTime.setVisibility(View.GONE);
                    }
                }

                // The cash icon appears only when prizeMoney begins with "₹". Otherwise it is
                // hidden, so recycled cards do not keep it.
                if (tournament.prizeMoney.startsWith("₹")) {
                    binding.ivCash.setVisibility(View.VISIBLE);
                    ImageView view = binding.ivCash;
                    try {
                        Glide.with(view.getContext()).load(Integer.valueOf(R.drawable.ic_cash)).into(view);
                    } catch (Throwable e) {
                    }
                } else {
                    binding.ivCash.setVisibility(View.GONE);
                }
                binding.tvPrize.setText(tournament.prizeMoney);
                binding.tvDate.setText(AdvertisingIds.formatTime(tournament.startTime) + "-" + AdvertisingIds.formatTime(tournament.endTime));
                binding.setTournament(TournamentAdapter2.this.tournaments.get(position));
                binding.viewModel = TournamentAdapter2.this.viewModel;

                // The entry fee stays hidden once the user has opted in.
                binding.tvEntryFee.setVisibility(tournament.opted ? View.GONE : View.VISIBLE);
                if (tournament.isTournamentFull()) {
                    binding.btnJoin.setBackground(TournamentAdapter2.this.activity.getResources().getDrawable(R.drawable.button_red_rounded));
                } else {
                    binding.btnJoin.setBackground(TournamentAdapter2.this.activity.getResources().getDrawable(R.drawable.button_primary_bg_rounded));
                }
                // Precedence is FULL, then PLAY, then JOINED, then JOIN. A full tournament with
                // leftTimeStart 0 shows FULL. An open one at 0 that is not opted shows PLAY.
                binding.tvButton.setText(tournament.isTournamentFull() ? "FULL" : tournament.leftTimeStart <= 0 ? "PLAY" : tournament.opted ? "JOINED" : "JOIN");
                if (tournament.entryFeeType == 1) {
                    // Only an empty value or exactly "0" counts as free, so "0.00" prints as
                    // "₹0.00". "10" prints as "₹10".
                    if (!(TextUtils.isEmpty(tournament.entryFee) || tournament.entryFee.equals("0"))) {
                        binding.tvEntryFee.setText(String.format("₹%s", tournament.entryFee));
                    } else {
                        binding.tvEntryFee.setText("Free");
                    }
                    // Only the cash branch clears compound drawables. The coin branch leaves any
                    // drawables the layout set.
                    binding.tvEntryFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    binding.llTournament.setBackgroundResource(R.drawable.cash_tournament_bg);
                } else {
                    if (!(TextUtils.isEmpty(tournament.entryFee) || tournament.entryFee.equals("0"))) {
                        // Plain concatenation, so "5" shows as "$$5" with no format escaping.
                        binding.tvEntryFee.setText("$$" + tournament.entryFee);
                    } else {
                        binding.tvEntryFee.setText("Free");
                    }
                    binding.llTournament.setBackgroundResource(R.drawable.coin_tournament_bg);
                }

                // Reads back the label chosen above. Changing those strings changes both checks
                // below.
                String playText = binding.tvButton.getText().toString();
                if (playText.equalsIgnoreCase("PLAY") && tournament.opted)
                    binding.ivPlay.setVisibility(View.VISIBLE);
                else binding.ivPlay.setVisibility(View.GONE);

                // The swing runs only for animated tournaments labelled PLAY or JOIN. All other
                // cards stop any running animator so a recycled view does not keep moving.
                if (tournament.isTypeAnimation && (playText.equalsIgnoreCase("PLAY") ||
                        playText.equalsIgnoreCase("JOIN"))) {
                    // shouldPlayAnimation is read on the io scheduler and handled on the main
                    // thread. Any exception becomes onError, which does nothing.
                    Single.create(new SingleOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(SingleEmitter<Boolean> e) {
                            try {
                                e.onSuccess(viewModel.getDataManager().shouldPlayAnimation());
                            } catch (Exception exceptin) {
                                e.onError(new NullPointerException());
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    try {
                                        // Added to the view model's composite disposable, so the
                                        // call is disposed along with the view model's other
                                        // subscriptions.
                                        viewModel.getCompositeDisposable().add(d);
                                    } catch (Throwable throwable) {
                                    }
                                }

                                @Override
                                public void onSuccess(Boolean b) {
                                    try {
                                        if (b) {
                                            // animator is one adapter field shared by all cards.
                                            // Starting a swing on one card cancels the swing on
                                            // whichever card had it before.
                                            if (animator != null) {
                                                animator.removeAllListener();
                                                binding.tvButton.clearAnimation();
                                                animator.cancel();
                                            }
                                            animator = new SwingAnimator();
                                            animator.prepare(binding.tvButton);
                                            animator.setRepeatTimes(4);
                                            animator.addAnimatorListener(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    try {
                                                        if (animator != null) {
                                                            animator.removeAllListener();
                                                            binding.tvButton.clearAnimation();
                                                            animator.cancel();
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                }

                                                @Override
                                                public void onAnimationCancel(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animator animation) {

                                                }
                                            });
                                            animator.start();
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                } else {
                    if (animator != null) {
                        animator.cancel();
                        animator.removeAllListener();
                        binding.tvButton.clearAnimation();
                    }
                }
            } catch (Throwable throwable) {
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.llPlay:
                        // getAdapterPosition() of -1 during removal makes get throw, and the click
                        // is dropped.
                        listener.onPlayClick(TournamentAdapter2.this.tournaments.get(getAdapterPosition()));
                        break;
                    default:
                        listener.onTournamentSelected(TournamentAdapter2.this.tournaments.get(getAdapterPosition()));
                        break;
                }
            } catch (Throwable throwable) {
            }
        }
    }
}
