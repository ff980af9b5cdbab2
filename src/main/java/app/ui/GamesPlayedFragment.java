package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesPlayedResponse;
import com.talvaro.ui.dashboard.gamesplayed.GamePlayedViewModel;

/**
 * The Recent tab: the user's live and upcoming championships, then the completed ones, in one
 * TournamentAdapter list that GamesPlayedBinding fills. The lists load each time the tab is shown
 * and on a swipe down; a live championship's Play opens it.
 */
public final class GamesPlayedFragment extends DataBindingFragment
    implements SwipeRefreshLayout.OnRefreshListener, TournamentAdapter.TournamentClickListener, Runnable {

  private GamesPlayedBinding playedBinding;
  private GamePlayedViewModel viewModel;
  private Handler handler;

  @Override public final int getBindingVariable() {
    return 34;
  }

  @Override public final int getLayoutId() {
    return R.layout.fragment_games_played;
  }

  @Override public final BaseViewModel createViewModel() {
    return viewModel;
  }

  @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
    viewModel = new GamePlayedViewModel();
    super.onCreate(savedInstanceState);
    handler = new Handler();
  }

  @Override public final void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    try {
      playedBinding = (GamesPlayedBinding) binding;
      playedBinding.gamesList.setLayoutManager(new LinearLayoutManager(getActivity()));
      playedBinding.gamesList.setItemAnimator(new DefaultItemAnimator());
      playedBinding.gamesList.setAdapter(new TournamentAdapter(getActivity(), this));
      playedBinding.refreshLayout.setOnRefreshListener(this);
      // the page shown first loads here; the others when the pager shows them
      if (isMenuVisible()) {
        viewModel.loadActiveTournaments();
      }
    } catch (Throwable t) {

    }
  }

  /**
   * The pager calls this with true when the tab is shown, also before the view exists.
   */
  @Override public final void setMenuVisibility(final boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    try {
      if (menuVisible && playedBinding != null && !viewModel.getIsLoading().get()) {
        viewModel.loadActiveTournaments();
      }
    } catch (Throwable t) {

    }
  }

  @Override public final void onRefresh() {
    viewModel.loadActiveTournaments();
    handler.postDelayed(this, 600L);
  }

  /**
   * Ends the swipe spinner; the list shows its own loading view meanwhile.
   */
  @Override public final void run() {
    try {
      playedBinding.refreshLayout.setRefreshing(false);
    } catch (Throwable t) {

    }
  }

  @Override public final void onTournamentClick(GamesPlayedResponse.TournamentsPlayed tournament) {
    try {
      Intent intent = new Intent(getActivity(), TournamentDetailActivity.class);
      intent.putExtra("game_id", tournament.gameId);
      intent.putExtra("tournament_id", tournament.tournamentId);
      startActivity(intent);
    } catch (Throwable t) {

    }
  }
}
