/*
 * Backs a RecyclerView listing live and upcoming tournaments first and completed ones after, with
 * a section header on the first row of each group. Each TournamentViewHolder binds one row from
 * the list its position falls in. For live rows it runs a HolderCountdownTimer that writes the
 * remaining time back into the row's tournament, pausing on detach and resuming on reattach. Row 0
 * also carries an add-money strip that slides in once per adapter, coordinated by animState, the
 * shared handler and the shared slideInAnimation. Clicks open the add-money screen, share a score,
 * pass a playable tournament to the TournamentClickListener, or show a toast explaining why play
 * is refused.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesPlayedResponse;

import java.util.ArrayList;
import java.util.List;

public final class TournamentAdapter extends RecyclerView.Adapter implements Runnable {
    /**
     * In the shown code, listState only moves from STATE_NONE to STATE_LOADED, through run() here
     * and StateResetRunnable.
     */
    private static final int STATE_NONE = 0;
    static final int STATE_LOADED = 2;

    Context context;
    TournamentClickListener listener;
    /**
     * Every bind reads these lists. After changing them, notify the adapter, for example by
     * posting a NotifyDataRunnable.
     */
    public List<GamesPlayedResponse.TournamentsPlayed> upcomingTournaments = new ArrayList<>();
    public List<GamesPlayedResponse.TournamentsPlayed> completedTournaments = new ArrayList<>();
    // 0: add-money slide-in not started, 1: scheduled, 2: finished
    public int animState;
    /**
     * Created in the constructor, so it posts to that thread's looper. It delays the slide-in
     * start by one second.
     */
    public Handler handler;
    /**
     * Once set, later playable rows skip starting the lytPlay animation in bind.
     */
    public boolean animated = false;
    public int listState = STATE_NONE;
    /**
     * Reset by GamesPlayedBinding each time it refills the lists.
     */
    public int lastAnimatedPosition;
    public boolean loading;
    /**
     * One Animation instance for the strip. Its listener is reassigned to the holder that
     * schedules it.
     */
    Animation slideInAnimation;
    /**
     * Serves as its row's click, animation and delayed-start handler. The timer and detachedAt
     * fields track the live countdown across detach and reattach.
     */
    final class TournamentViewHolder extends ItemViewHolderBase implements View.OnClickListener, Animation.AnimationListener, Runnable {
        final ItemGamePlayedBinding binding;
        private CountDownTimer timer;
        /**
         * Zero means there is no paused countdown to resume.
         */
        private long detachedAt;

        TournamentViewHolder(ItemGamePlayedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            try {
                binding.btnPlay.setOnClickListener(this);
                binding.llAddMoney.setOnClickListener(this);
                binding.llShare.setOnClickListener(TournamentAdapter.TournamentViewHolder.this);

                // The strip stays hidden until the slide-in starts or animState already says it
                // has finished.
                binding.llAddMoney.setVisibility(View.INVISIBLE);
                binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // A row back without a rebind counts on from the time left at detach, less
                        // the time it was away.
                        if (timer != null && detachedAt != 0L) {
                            // For example, 60000 ms left at detach and 15000 ms away gives a 45000
                            // ms restart.
                            long left = binding.tournament.leftTime - (SystemClock.elapsedRealtime() - detachedAt);
                            // Clamping at zero keeps a row that was away past its end from getting
                            // a negative duration.
                            timer = new HolderCountdownTimer(TournamentAdapter.TournamentViewHolder.this, Math.max(left, 0L)).start();
                        }
                        detachedAt = 0L;
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Only rows with a running timer record a detach time, so rows with no
                        // countdown do nothing on reattach.
                        if (timer != null) {
                            timer.cancel();
                            detachedAt = SystemClock.elapsedRealtime();
                        }
                    }
                });
            } catch (Throwable e) {
            }
        }

        @Override
        public void bind(int position) {
            try {
                this.binding.llAddMoney.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    // State 0 becomes 1 and the start is posted one second ahead. State 1 keeps
                    // the strip hidden while waiting. State 2 shows it directly.
                    if (TournamentAdapter.this.animState == 0) {
                        TournamentAdapter.this.animState = 1;
                        this.binding.llAddMoney.clearAnimation();
                        TournamentAdapter.this.slideInAnimation.setAnimationListener(this);
                        TournamentAdapter.this.handler.postDelayed(TournamentAdapter.TournamentViewHolder.this, 1000L);
                    } else if (TournamentAdapter.this.animState == 2) {
                        this.binding.llAddMoney.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.binding.llAddMoney.setVisibility(View.INVISIBLE);
                }
            } catch (Throwable e) {
            }

            try {
                GamesPlayedResponse.TournamentsPlayed played;
                // A recycled holder may still have a countdown running for its old tournament.
                // Cancelling it stops those ticks from overwriting this row.
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }
                this.detachedAt = 0L;

                // Positions below the upcoming count map to upcoming rows, and the rest map to
                // completed rows.
                if (position <= TournamentAdapter.this.upcomingTournaments.size() - 1) {
                    if (position == 0) {
                        this.binding.tvHeader.setText("Live & Upcoming Championships");
                        this.binding.llGamePlayedHeader.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.llGamePlayedHeader.setVisibility(View.GONE);
                    }

                    this.binding.btnPlay.setVisibility(View.VISIBLE);
                    this.binding.tvYouWinLabel.setText("You may win");
                    played = TournamentAdapter.this.upcomingTournaments.get(position);
                    this.binding.tournament = played;
                    // A non-positive leftTimeStart means the tournament has started. A positive
                    // one means it is only joined.
                    if (played.leftTimeStart <= 0L) {
                        if (played.leftTime > 0L) {
                            this.binding.btnPlay.setText("Play");
                            if (!TournamentAdapter.this.animated) {
                                this.binding.lytPlay.stop();
                                this.binding.lytPlay.start();
                                this.binding.lytPlay.setLayoutAnimationListener(new android.view.animation.Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        TournamentAdapter.TournamentViewHolder.this.binding.lytPlay.stop();
                                    }
                                });
                                TournamentAdapter.this.animated = true;
                            }
                        } else {
                            this.binding.lytPlay.stop();
                            this.binding.btnPlay.setText("Announcing Winners");
                        }

                        this.binding.btnPlay.setBackgroundResource(R.drawable.button_primary_bg_rounded);
                        this.binding.tvLive.setVisibility(View.VISIBLE);
                        this.binding.tvEndsIn.setVisibility(View.VISIBLE);
                        // The countdown starts from leftTime in milliseconds and updates tvEndsIn
                        // and leftTime each second.
                        this.timer = new HolderCountdownTimer(this, played.leftTime).start();
                        // A prize line is shown only when winningAmount is non-empty and not "0".
                        if (!TextUtils.isEmpty(played.winningAmount) && !played.winningAmount.equalsIgnoreCase("0")) {
                            this.binding.rlYouWillWin.setVisibility(View.VISIBLE);
                            this.binding.tvYouWin.setText(played.winningAmount);
                        } else {
                            this.binding.rlYouWillWin.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A not-yet-started tournament shows "Joined" with no countdown, live tag
                        // or prize line.
                        this.binding.lytPlay.stop();
                        this.binding.tvEndsIn.setVisibility(View.GONE);
                        this.binding.btnPlay.setText("Joined");
                        this.binding.tvLive.setVisibility(View.GONE);
                        this.binding.rlYouWillWin.setVisibility(View.INVISIBLE);
                        this.binding.btnPlay.setBackgroundResource(R.drawable.joined_btn_bg);
                    }
                } else {
                    // Only the first completed row shows the header.
                    if (position - TournamentAdapter.this.upcomingTournaments.size() != 0) {
                        this.binding.llGamePlayedHeader.setVisibility(View.GONE);
                    } else {
                        this.binding.llGamePlayedHeader.setVisibility(View.VISIBLE);
                        this.binding.tvHeader.setVisibility(View.VISIBLE);
                        this.binding.tvHeader.setText("Championships Completed (Last 10)");
                    }

                    this.binding.tvLive.setVisibility(View.GONE);
                    this.binding.btnPlay.setVisibility(View.GONE);
                    this.binding.tvEndsIn.setVisibility(View.GONE);
                    this.binding.tvYouWinLabel.setText("You won");
                    this.binding.lytPlay.stop();
                    // With 3 upcoming and 2 completed rows, position 3 binds completed index 0 and
                    // position 4 binds index 1.
                    played = TournamentAdapter.this.completedTournaments.get(position - TournamentAdapter.this.upcomingTournaments.size());
                    if (!TextUtils.isEmpty(played.winningAmount) && !played.winningAmount.equalsIgnoreCase("0")) {
                        this.binding.rlYouWillWin.setVisibility(View.VISIBLE);
                        this.binding.tvYouWin.setText(played.winningAmount);
                    } else {
                        this.binding.rlYouWillWin.setVisibility(View.INVISIBLE);
                    }
                }

                // The count text is preferred, then a positive rank, otherwise "-".
                if (!TextUtils.isEmpty(played.count)) {
                    this.binding.tvYourRank.setText(played.count);
                } else if (played.rank > 0) {
                    this.binding.tvYourRank.setText("" + played.rank);
                } else {
                    this.binding.tvYourRank.setText("-");
                }

                this.binding.tvName.setText(played.gameName + " - " + played.tournamentName);
                BindingAdapters.loadImage(this.binding.ivLogo, played.gameImage);
                this.binding.tvPrizeMoney.setText(played.prizeMoney);
                this.binding.tvEntryFee.setText(played.entryFee);
                // Type 2 fees get a "$$ " prefix. Every other type gets the rupee sign.
                if (played.entryFeeType == 2) {
                    this.binding.tvEntryFee.setText("$$ " + played.entryFee);
                } else {
                    this.binding.tvEntryFee.setText("\u20b9 " + played.entryFee);
                }

                // Times and days are formatted by AdvertisingIds. A second day is appended only
                // when start and end fall on different days.
                if (!AdvertisingIds.isSameDay(played.startTime, played.endTime)) {
                    this.binding.tvTiming.setText(AdvertisingIds.formatTime(played.startTime) + " - " + AdvertisingIds.formatTime(played.endTime) + ", " + AdvertisingIds.formatDay(played.startTime) + " - " + AdvertisingIds.formatDay(played.endTime));
                } else {
                    this.binding.tvTiming.setText(AdvertisingIds.formatTime(played.startTime) + " - " + AdvertisingIds.formatTime(played.endTime) + ", " + AdvertisingIds.formatDay(played.startTime));
                }

                this.binding.tvYourScore.setVisibility(View.VISIBLE);
                this.binding.tvYourScoreLabel.setVisibility(View.VISIBLE);
                this.binding.tvYourScore.setText(played.score + "");
                // For completed rows this is the only place tournament is set, and the share click
                // reads it.
                this.binding.tournament = played;
            } catch (Throwable e) {
            }

            // Flushes pending data-binding updates now, even if the row phase threw, so the row
            // draws its new values.
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.ll_add_money) {
                    TournamentAdapter.this.context.startActivity(new Intent(view.getContext(), AddMoneyActivity.class));
                } else if (view.getId() == R.id.llShare) {
                    GamesPlayedResponse.TournamentsPlayed played = this.binding.tournament;
                    if (!TextUtils.isEmpty(played.scoreShareUrl)) {
                        String rankText = null;
                        String totalText = null;

                        // count holds "rank/total"
                        try {
                            // For example, "3/120" gives rank "3" and total "120". Text without
                            // "/" leaves both null.
                            if (!TextUtils.isEmpty(played.count) && played.count.contains("/")) {
                                rankText = played.count.split("/")[0].replaceAll("/", "");
                                totalText = played.count.split("/")[1].replaceAll("/", "");
                            }
                        } catch (Exception e) {
                            rankText = played.rank + "";
                        }

                        TournamentAdapter.this.context.startActivity(ScoreShareActivity.createIntent(played.scoreShareUrl, played.score + "", played.winningAmount, rankText, totalText));
                    }
                } else if (TournamentAdapter.this.listener != null && this.getAdapterPosition() < TournamentAdapter.this.upcomingTournaments.size() && TournamentAdapter.this.upcomingTournaments.get(this.getAdapterPosition()).leftTimeStart <= 0L) {
                    GamesPlayedResponse.TournamentsPlayed played = this.binding.tournament;
                    // leftTime is in milliseconds. At 0 the tournament has ended, and at 8000,
                    // which is under 10 s, play is refused as about to end.
                    if (played.leftTime <= 0L) {
                        GameApp.getInstance().getApplicationContext();
                        try {
                            Toast.makeText(GameApp.getInstance(), "This championship has ended, winners will be announced soon.", 1).show();
                        } catch (Throwable e) {
                        }
                    } else if (played.leftTime <= 10000L) {
                        GameApp.getInstance().getApplicationContext();
                        try {
                            Toast.makeText(GameApp.getInstance(), "You can't play now, this championship is about to end", 1).show();
                        } catch (Throwable e) {
                        }
                    } else {
                        TournamentAdapter.this.listener.onTournamentClick(played);
                    }
                } else if (this.getAdapterPosition() < TournamentAdapter.this.upcomingTournaments.size() && TournamentAdapter.this.upcomingTournaments.get(this.getAdapterPosition()).leftTimeStart >= 0L) {
                    Context appContext = GameApp.getInstance().getApplicationContext();
                    Object[] formatArgs = new Object[]{AdvertisingIds.formatDateTime(TournamentAdapter.this.upcomingTournaments.get(this.getAdapterPosition()).startTime)};
                    String message = appContext.getString(R.string.you_have_successfully_joined, formatArgs);

                    try {
                        Toast.makeText(GameApp.getInstance(), message, 1).show();
                    } catch (Throwable e) {
                    }

                    try {
                        Toast.makeText(GameApp.getInstance(), message, 1).show();
                    } catch (Throwable e) {
                    }
                }
            } catch (Throwable e) {
            }

        }

        @Override
        public void onAnimationStart(Animation animation) {
            try {
                this.binding.llAddMoney.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // State 2 makes later binds of row 0 show the strip without animating.
            TournamentAdapter.this.animState = 2;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void run() {
            try {
                this.binding.llAddMoney.startAnimation(TournamentAdapter.this.slideInAnimation);
            } catch (Throwable e) {
            }

        }
    }

    interface TournamentClickListener {
        void onTournamentClick(GamesPlayedResponse.TournamentsPlayed tournament);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a TournamentViewHolder, which extends
        // ItemViewHolderBase. Exceptions from bind are ignored.
        ItemViewHolderBase base = (ItemViewHolderBase) holder;

        try {
            base.bind(position);
        } catch (Exception e) {
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGamePlayedBinding binding = ItemGamePlayedBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TournamentViewHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ItemViewHolderBase base = (ItemViewHolderBase) holder;
        super.onViewRecycled(base);
        // Clears any animation left on the row's root view before the holder is reused.
        base.itemView.clearAnimation();
    }

    TournamentAdapter(Context context, TournamentClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.handler = new Handler();
        // Loaded once and shared by every holder.
        this.slideInAnimation = AnimationUtils.loadAnimation(GameApp.getInstance().getApplicationContext(), R.anim.slide_from_right);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. For example, 3 upcoming and 2 completed give 5 rows.
        int count = 0;

        try {
            if (this.upcomingTournaments != null) {
                count = upcomingTournaments.size();
            }

            if (this.completedTournaments != null) {
                count += completedTournaments.size();
            }
        } catch (Throwable anError) {
        }

        return count;
    }

    @Override
    public void run() {
        // Lets the adapter itself be posted to mark the list as loaded.
        this.listState = STATE_LOADED;
    }
}
