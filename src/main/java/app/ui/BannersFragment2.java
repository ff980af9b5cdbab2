/*
 * Shows a pager of banners inside a data-bound fragment. onCreate builds the view model and the
 * pager adapter, onViewCreated takes the layout binding and sets up the pager, and onDestroy
 * clears the view model. The adapter is built from the host activity cast to DashBoardActivity, so
 * the fragment expects to be hosted by that activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talvaro.R;
import com.talvaro.ui.banners.BannersViewModel;
import com.talvaro.ui.dashboard.DashBoardActivity;

public class BannersFragment2 extends DataBindingFragment  {
   private BannersViewModel viewModel;
   private BannersBinding binding;
   private BannerPagerAdapter pagerAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_banners_recent;
    }

    @Override
    public final int getBindingVariable() {
        return 2;
    }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
     try {
       // createViewModel returns this field, so it is assigned before super.onCreate runs.
       viewModel = new BannersViewModel();
       super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        pagerAdapter = new BannerPagerAdapter((DashBoardActivity) getActivity());
      }catch (Throwable e){}
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
       super.onViewCreated(view, savedInstanceState);
        try {
          binding = (BannersBinding) super.binding;
          binding.bannersPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._11sdp));
          // Keeps three pages on each side of the current one built, so swiping to nearby banners
          // does not recreate them.
          binding.bannersPager.setOffscreenPageLimit(3);
          binding.bannersPager.setPageTransformer(false, new BannerPageTransformer(getActivity()));
          binding.bannersPager.setAdapter(pagerAdapter);
       } catch (Throwable e){}
    }

  @Override
  public final BaseViewModel createViewModel() {
    return viewModel;
  }

  @Override
  public void onDestroy() {
    viewModel.onCleared();
    super.onDestroy();
  }
}
