package app.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.talvaro.R;
import com.talvaro.data.model.requests.WinnersRequest;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.ui.recent_winner.RecentWinnerViewModel;

/**
 * The recent winners of one game, opened from the game's recent-winner card on the home tab with
 * the game as the "game" extra.
 */
public final class GameWinnersActivity extends BaseActivity<RecentWinnerBinding, RecentWinnerViewModel> {

    private RecentWinnerViewModel viewModel;

    @Override
    public final RecentWinnerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_game_winners;
    }

    @Override
    public final int getBindingVariable() {
        return 25;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = new RecentWinnerViewModel();
        super.onCreate(savedInstanceState);
        try {
            findViewById(R.id.iv_close_winners).setOnClickListener(view -> finish());
            viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            viewDataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            viewDataBinding.recyclerView.setAdapter(new WinnersAdapter(this));
            GamesResponse.Game game = getIntent().getParcelableExtra("game");
            viewModel.game.set(game);
            WinnersRequest request = new WinnersRequest();
            request.gameId = game.id;
            request.reqType = 1;
            viewModel.setIsLoading(true);
            viewModel.getDataManager().getWinnersList(request)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new RecentWinnerViewModel.WinnersObserver(viewModel));
        } catch (Throwable t) {
            // without a game there is nothing to show
            finish();
        }
    }
}
