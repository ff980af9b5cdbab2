package app.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.talvaro.R;
import com.talvaro.ui.dashboard.winners.today.TodayWinnerViewModel;

/**
 * The today page of the Winners tab: today's winners of the game picked in WinnersFragment, and
 * the user's own row. Works as YesterdayWinnersFragment does for yesterday.
 */
public final class TodayWinnersFragment extends DataBindingFragment implements SwipeRefreshLayout.OnRefreshListener, Observer, Runnable {

    private TodayWinnersBinding todayBinding;
    private Handler handler;
    private TodayWinnerViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_today_winners;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public final void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        todayBinding = (TodayWinnersBinding) binding;
        try {
            todayBinding.recyclerWinners.setLayoutManager(new LinearLayoutManager(getActivity()));
            todayBinding.recyclerWinners.setItemAnimator(new DefaultItemAnimator());
            todayBinding.recyclerWinners.setNestedScrollingEnabled(false);
            todayBinding.recyclerWinners.setAdapter(new WinnersAdapter(getActivity()));
        } catch (Throwable t) {}
        try {
            handler = new Handler();
            todayBinding.swipeRefresh.setOnRefreshListener(this);
            // the user's own row shows the stored profile picture
            UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValueLiveData(PrefKeys.userImg).observe(this, this);
            int selectedId = WinnersFragment.selectedId;
            viewModel.selectedGameId = selectedId;
            // 0 means no game selected yet, so no winners are requested.
            if (selectedId != 0)
                viewModel.loadWinners(selectedId);
        } catch (Throwable t) {}
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        viewModel = new TodayWinnerViewModel();
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
    }

    @Override
    public final void onRefresh() {
        int selectedId = WinnersFragment.selectedId;
        viewModel.selectedGameId = selectedId;
        if (selectedId != 0)
            viewModel.loadWinners(selectedId);
        // The spinner is cleared after a fixed 600 ms, as on the yesterday page.
        handler.postDelayed(this, 600L);
    }

    @Override
    public final void onChanged(@Nullable final Object o) {
        BindingAdapters.loadImage(todayBinding.imageUserProfile, (String) o);
    }

    @Override
    public final void run() {
        todayBinding.swipeRefresh.setRefreshing(false);
    }
}
