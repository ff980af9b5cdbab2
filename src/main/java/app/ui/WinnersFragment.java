/*
 * Shows the winners screen: a horizontal list of games above a two-page pager for today's and
 * yesterday's winners. Two tab buttons switch the pager, and the tabs restyle themselves on every
 * page change. Tapping a game stores its id in the static selectedId and rebuilds the pager's
 * pages. When the fragment becomes visible, it starts loading games once and, one second later,
 * plays a slide-in animation on slideView; when hidden, it hides slideView. Nearly every step
 * swallows its own exceptions, so a failure leaves the screen partly set up instead of crashing.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvaro.R;
import com.talvaro.ui.dashboard.winners.WinnerViewModel;

import java.util.ArrayList;
import java.util.List;

public final class WinnersFragment extends DataBindingFragment
    implements CompletionCallback, WinnerAdapter.OnWinnerClickListener, Runnable,
    View.OnClickListener, Animation.AnimationListener, ViewPager.OnPageChangeListener {

  /**
   * Static, so the last tapped game's id stays set across fragment instances until another game is
   * tapped.
   */
  public static int selectedId;
  /**
   * Last page selected in the pager; onWinnerClick reapplies it after installing a new adapter.
   */
  private int currentPage = 0;
  WinnersBinding winnersBinding;
  private WinnerViewModel viewModel;
  private Animation slideAnimation;
  private Handler handler;
  /**
   * Set once the games observer is added, so repeated visibility changes never add a second
   * observer.
   */
  private boolean gamesObserved;

  @Override public final int getBindingVariable() {
    return 39;
  }

  @Override public final int getLayoutId() {
    return R.layout.fragment_winners;
  }

  /**
   * Returns the instance assigned in onCreate; before that it is null.
   */
  @Override public final BaseViewModel createViewModel() {
    return viewModel;
  }

  @Override public final void setMenuVisibility(final boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    if (menuVisible) {
      try {
        // Loads only when nothing is loading and the list is empty, so showing the tab again does
        // not reload. The observer is tied to this fragment's lifecycle and is added only once.
        if (!viewModel.getIsLoading().get()) {
          if (viewModel.winners.size() == 0 && !gamesObserved) {
            // Load the winners once the tab becomes visible and nothing is loaded yet
            WinnerViewModel model = viewModel;
            model.getDataManager().prefs.database.getGameDao().observeGames()
                .observe(this, new WinnerViewModel.GamesObserver(model));
            gamesObserved = true;
          }
        }
      }catch (Throwable t)
      {

      }
    }
    try {
      if (menuVisible) {
        // Schedules this fragment's run() to start the slide animation one second after the tab
        // becomes visible; onAnimationStart then makes slideView visible.
        handler.postDelayed(this, 1000);
      } else {
        // Hidden when the tab is left, so the next visit replays the slide-in starting from an
        // invisible view.
        winnersBinding.slideView.setVisibility(View.INVISIBLE);
      }
    }catch (Throwable t)
    {

    }
  }

  @Override public final void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    try {
      winnersBinding = (WinnersBinding) binding;
      try {
        winnersBinding.viewPager.addOnPageChangeListener(this);
        // A limit of 2 keeps both pages alive when switching between them.
        winnersBinding.viewPager.setOffscreenPageLimit(2);
      }catch (Throwable t){

      }
      // The left tab goes through onClick to page 0; the right tab's lambda selects page 1.
      winnersBinding.leftTab.setOnClickListener(this);
      winnersBinding.rightTab.setOnClickListener(view1 -> {
        winnersBinding.viewPager.setCurrentItem(1);
      });

      try{

        WinnerAdapter adapter = new WinnerAdapter(getActivity(), this);
        // Horizontal and not reversed, with nested scrolling turned off.
        winnersBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        winnersBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        winnersBinding.recyclerView.setNestedScrollingEnabled(false);
        winnersBinding.recyclerView.setAdapter(adapter);
      }catch (Throwable t)
      {

      }
      List<Fragment> fragments = new ArrayList<>();
      fragments.add(new TodayWinnersFragment());
      fragments.add(new YesterdayWinnersFragment());
      winnersBinding.viewPager.setAdapter(
          new TabsAdapter(getChildFragmentManager(), fragments));
    } catch (Throwable e) {

    }
  }

  @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
    // Assigned before super.onCreate, so createViewModel already returns it during that call.
    viewModel = new WinnerViewModel();
    super.onCreate(savedInstanceState);
    viewModel.setNavigator(this);
    try {
      // A Handler made with no arguments binds to the thread running onCreate, the main thread, so
      // the delayed run() executes there.
      handler = new Handler();
      slideAnimation = AnimationUtils.loadAnimation(GameApp.getInstance().getApplicationContext(), R.anim.slide_from_right);
      slideAnimation.setAnimationListener(this);
    } catch (Throwable t) {

    }
  }

  /**
   * Ignores a null game. Otherwise it records the id, shows the game's name as the top winner name
   * and installs a new adapter with fresh today and yesterday pages. It then restores currentPage,
   * so for example a user viewing yesterday's winners stays on page 1.
   */
  @Override public final void onWinnerClick(final GameEntity game) {
    try {
      if (game != null) {
        selectedId = game.id;
        viewModel.topWinnerName.set(game.name);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TodayWinnersFragment());
        fragments.add(new YesterdayWinnersFragment());
        winnersBinding.viewPager.setAdapter(
            new TabsAdapter(getChildFragmentManager(), fragments));
        winnersBinding.viewPager.setCurrentItem(currentPage);
      }
    } catch (Throwable e) {

    }
  }

  /**
   * Opens AddMoneyActivity when the navigator callback reports completion.
   */
  @Override public final void onComplete() {
    try {
      Intent intent = new Intent(getContext(), AddMoneyActivity.class);
      startActivity(intent);
    } catch (Throwable throwable) {
    }
  }

  @Override public final void onDestroy() {
    try {
      winnersBinding.slideView.clearAnimation();
      slideAnimation.cancel();
      slideAnimation = null;
    } catch (Throwable t) {

    }
    super.onDestroy();
  }

  /**
   * Runs on the handler one second after the tab becomes visible; exceptions such as a missing
   * binding are ignored.
   */
  @Override public final void run() {
    try {
      winnersBinding.slideView.startAnimation(slideAnimation);
    } catch (Throwable t) {

    }
  }

  @Override public final void onClick(final View v) {
    winnersBinding.viewPager.setCurrentItem(0);
  }

  @Override public final void onAnimationStart(final Animation animation) {
    try {
      winnersBinding.slideView.setVisibility(View.VISIBLE);
    } catch (Throwable t) {

    }
  }

  @Override public final void onAnimationEnd(final Animation animation) {

  }

  @Override public final void onAnimationRepeat(final Animation animation) {

  }

  @Override public final void onPageScrolled(final int position, final float positionOffset,
      final int positionOffsetPixels) {

  }

  /**
   * Records the page for onWinnerClick. Page 1 fills the right tab and outlines the left one, and
   * any other page does the reverse, with the text colours swapped to match.
   */
  @Override public final void onPageSelected(final int position) {
    try {
      currentPage = position;
      if (position == 1) {
        winnersBinding.leftTab.setBackgroundResource(R.drawable.border_skyblue);
        winnersBinding.rightTab.setBackgroundResource(R.drawable.button_primary_bg_rounded);
        winnersBinding.leftTab.setTextColor(Color.parseColor("#2196f3"));
        winnersBinding.rightTab.setTextColor(Color.parseColor("#FFFFFF"));
      } else {
        winnersBinding.leftTab.setBackgroundResource(R.drawable.button_primary_bg_rounded);
        winnersBinding.rightTab.setBackgroundResource(R.drawable.border_skyblue);
        winnersBinding.leftTab.setTextColor(Color.parseColor("#FFFFFF"));
        winnersBinding.rightTab.setTextColor(Color.parseColor("#2196f3"));
      }
    } catch (Exception e) {

    }
  }

  @Override public final void onPageScrollStateChanged(final int state) {

  }

  /**
   * Serves a fixed list of pages in order; its count is the list size, two as built in this
   * fragment.
   */
  public final class TabsAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    TabsAdapter(FragmentManager fm, List<Fragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override public final Fragment getItem(final int position) {
      return fragments.get(position);
    }

    @Override public final int getCount() {
      return fragments.size();
    }
  }
}
