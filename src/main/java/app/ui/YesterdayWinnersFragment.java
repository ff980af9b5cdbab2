/*
 * Shows yesterday's winners in a list with pull-to-refresh, together with the user's profile
 * image. onCreate builds the YesterdayWinnerViewModel before calling super and makes this fragment
 * its navigator. onViewCreated sets up the adapter, the refresh listener and a LiveData observer,
 * then loads winners for WinnersFragment.selectedId when that id is not 0. A refresh reloads the
 * same way and hides the spinner after a fixed 600 ms through run, whether or not loading has
 * finished.
 */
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
import com.talvaro.ui.dashboard.winners.yesterday.YesterdayWinnerViewModel;

public final class YesterdayWinnersFragment extends DataBindingFragment implements SwipeRefreshLayout.OnRefreshListener, Observer, Runnable {

    private YesterdayWinnersFragmentBinding binding6;
    private Handler handler;
    private YesterdayWinnerViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_yesterday_winners;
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
        // The layout must produce a YesterdayWinnersFragmentBinding, or this cast throws outside
        // both try blocks.
        binding6 = (YesterdayWinnersFragmentBinding) binding;
        try {
            final YesterdayWinnersAdapter recyclerAdapter = new YesterdayWinnersAdapter(getActivity());
            binding6.winnersList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding6.winnersList.setItemAnimator(new DefaultItemAnimator());
            binding6.winnersList.setNestedScrollingEnabled(false);
            binding6.winnersList.setAdapter(recyclerAdapter);
        } catch (Throwable t) {}
        try {
            handler = new Handler();
            binding6.swipeRefreshLayout.setOnRefreshListener(this);
            // Each change to the stored user image value calls onChanged with the new value, while
            // this fragment's lifecycle is active.
            UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValueLiveData(PrefKeys.userImg).observe(this, this);
            int selectedId = WinnersFragment.selectedId;
            viewModel.selectedGameId = selectedId;
            if (selectedId != 0)
                viewModel.loadWinners(selectedId);
        } catch (Throwable t) {}
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // Built before super.onCreate runs, so createViewModel returns this instance from that
        // point on.
        viewModel = new YesterdayWinnerViewModel();
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
    }

    @Override
    public final void onRefresh() {
        int selectedId = WinnersFragment.selectedId;
        viewModel.selectedGameId = selectedId;
        if (selectedId != 0)
            viewModel.loadWinners(selectedId);
        // Stops the spinner 600 ms later, independent of when the load ends.
        handler.postDelayed(this, 600L);
    }

    @Override
    public final void onChanged(@Nullable final Object o) {
        // The observed value is cast to String before it is passed to loadImage.
        BindingAdapters.loadImage(binding6.userImage, (String) o);
    }

    @Override
    public final void run() {
        binding6.swipeRefreshLayout.setRefreshing(false);
    }
}
