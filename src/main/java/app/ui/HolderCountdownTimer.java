/*
 * Countdown for one tournament row that fires every 1000 ms. Each tick shows the remaining time
 * through AdvertisingIds.formatDuration. On finish it shows zeros and "Announcing Winners".
 */
package app.ui;

import android.os.CountDownTimer;

final class HolderCountdownTimer extends CountDownTimer {
  private TournamentAdapter.TournamentViewHolder holder;

  HolderCountdownTimer(TournamentAdapter.TournamentViewHolder holder, long startTime) {
    super(startTime, 1000L);
    this.holder = holder;
  }

  @Override
  public void onTick(long l) {
    try {
      this.holder.binding.tvEndsIn.setText(AdvertisingIds.formatDuration(l));
      // Writing the remaining milliseconds back lets reattachment and click checks use the current
      // value.
      this.holder.binding.tournament.leftTime = l;
    } catch (Throwable throwable) {
    }

  }

  @Override
  public void onFinish() {
    try {
      this.holder.binding.tvEndsIn.setText("00:00:00");
      this.holder.binding.btnPlay.setText("Announcing Winners");
      this.holder.binding.tournament.leftTime = 0L;
    } catch (Throwable e) {
    }

  }
}
