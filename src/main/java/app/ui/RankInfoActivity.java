/*
 * Activity that shows rank information. It creates its RankViewModel before calling the base
 * onCreate, so getViewModel already returns the model then. It then registers itself as navigator
 * so onFinish can close it, bounces the content view in, loads the cancel icon with Glide, and
 * subscribes the model to screen content requested with 17.0. Any error in onCreate is swallowed,
 * which can leave the screen partly set up.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvaro.ui.rank_info.RankViewModel;

public class RankInfoActivity extends BaseActivity
  implements FinishListener
{
  private RankViewModel viewModel;
  private ActivityRankInfoBinding binding;
  
  @Override
  public final BaseViewModel getViewModel()
  {
    return viewModel;
  }
  
  @Override
  public final int getBindingVariable() { return 22; }
  
  @Override
  public final int getLayoutId() { return com.talvaro.R.layout.activity_rank_info; }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    try { viewModel = new RankViewModel();
      super.onCreate(savedInstanceState);
      viewModel.setNavigator(this);
      binding = ((ActivityRankInfoBinding)viewDataBinding);
      Animation localAnimation = AnimationUtils.loadAnimation(this, com.talvaro.R.anim.bounce_anim);
      binding.contentView.startAnimation(localAnimation);
      ImageView cancelView = binding.ivCancel;
      // A Glide failure is caught on its own so the content subscription below still runs.
      try {
        Glide.with(cancelView.getContext()).load(Integer.valueOf(com.talvaro.R.drawable.ic_cancel)).into(cancelView);
      } catch (Throwable e) {}
      RankViewModel model = viewModel;
      model.getDataManager();
      // The result is handed to the model through RankViewModel.ScreenContentObserver.
      UserRepository.getScreenContent(17.0).subscribe(new RankViewModel.ScreenContentObserver(model));
    } catch (Throwable localThrowable) {}
  }
  
  @Override
  public final void onFinish()
  {
    finish();
  }
}
