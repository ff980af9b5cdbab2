/*
 * Shows a swiping pager of banners inside the dashboard activity. onCreate builds the view model
 * and a pager adapter tied to the host activity. onViewCreated runs after the base class has
 * inflated the layout into binding; it sets the page margin, the off-screen limit and the page
 * transformer, then attaches the adapter. The view model is released in onDestroy.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talvaro.R;
import com.talvaro.ui.banners.BannersViewModel;
import com.talvaro.ui.dashboard.DashBoardActivity;

public class BannersFragment extends DataBindingFragment {
    private BannersViewModel viewModel;
    private BannersBinding bannersBinding;
    private BannerPagerAdapter adapter;

    @Override
    public final BaseViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_banners;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createViewModel returns this field, so the model is created before super.onCreate; any
        // call the base class makes during onCreate then gets a non-null model.
        viewModel = new BannersViewModel();
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        // The host must be a DashBoardActivity, because this cast throws for any other activity.
        adapter = new BannerPagerAdapter(((DashBoardActivity) getActivity()));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure during pager setup is swallowed, and the pager is then left without an
        // adapter.
        try {
            bannersBinding = (BannersBinding) binding;
            bannersBinding.bannersPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._15sdp));
            // Keeps up to three pages on each side of the current one alive, so nearby banners do
            // not rebuild while swiping.
            bannersBinding.bannersPager.setOffscreenPageLimit(3);
            bannersBinding.bannersPager.setPageTransformer(false, new BannerPageTransformer(getActivity()));
            bannersBinding.bannersPager.setAdapter(adapter);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        // The model is cleared before the base class tears down.
        viewModel.onCleared();
        super.onDestroy();
    }
}
