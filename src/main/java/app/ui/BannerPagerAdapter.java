package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvaro.data.model.responses.BannersResponse;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to put the Banners in the dashboard pager.
 */
public final class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * getCount reads this list's size directly, so after changing its contents the adapter must be
     * notified.
     */
    public List<BannersResponse.Banner> banners;
    private DashBoardActivity activity;

    public BannerPagerAdapter(DashBoardActivity activity) {
        banners = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent; it is attached to the container below.
        View itemLayout = LayoutInflater.from(activity)
                .inflate(com.talvaro.R.layout.item_banners, null);
        try {

            BannersResponse.Banner banner = banners.get(position);

            ImageView imageView = (ImageView) itemLayout.findViewById(com.talvaro.R.id.ivBanner);
            try {

                // A non-empty remote image path wins. Otherwise drawablePath 1 picks the bundled
                // banner, and any other value leaves the image view as inflated.
                if (!TextUtils.isEmpty(banner.contestImagePath)) {
                    Glide.with(activity).load(banner.contestImagePath)
                            .into(imageView);
                } else if (banner.drawablePath == 1) {
                    Glide.with(imageView.getContext()).load(com.talvaro.R.drawable.how_to_play_banner)
                            .into(imageView);
                }

            } catch (Throwable ignored) {
            }

            // onClick reads this tag back as an int to find the banner, so it must stay the
            // position.
            itemLayout.setTag(position);
            itemLayout.setOnClickListener(this);
            container.addView(itemLayout);
        } catch (Throwable ignored) {

        }

        // The returned view is the page key; isViewFromObject matches it by identity.
        return itemLayout;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return banners.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public final void onClick(View v) {
        try {
            int position = (int) v.getTag();
            BannersResponse.Banner banner = banners.get(position);
            try {
                // Type 2 treats landing as a URL for the system to open. Any other type treats it
                // as a case-insensitive in-app key, and an empty landing does nothing.
                if (banner.landingType == 2) {
                    // External link: let the system open the URL
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(banner.landing));
                    // Needed because the intent is started from the application context, not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GameApp.getInstance().getApplicationContext().startActivity(intent);
                } else if (!TextUtils.isEmpty(banner.landing)) {
                    // In-app landing: switch dashboard tab or open a screen
                    switch (banner.landing.toLowerCase()) {
                        case "home":
                            // Tab indexes 0 to 4 must follow the dashboard pager's page order.
                            // Page 0 is cast to PlayWinFragment below.
                            activity.binding.viewPager.setCurrentItem(0);
                            // A gameId of 0 means no game, so the fragment is left as is.
                            if (banner.gameId != 0) {
                                PlayWinViewModel model = ((PlayWinFragment) activity.pagerAdapter.getItem(0)).viewModel;
                                model.selectedGameId = banner.gameId;
                                model.loadGames();
                            }
                            break;
                        case "recent":
                            activity.binding.viewPager.setCurrentItem(1);
                            break;
                        case "winners":
                            activity.binding.viewPager.setCurrentItem(2);
                            break;
                        case "earn":
                            activity.binding.viewPager.setCurrentItem(3);
                            break;
                        case "wallet":
                            activity.binding.viewPager.setCurrentItem(4);
                            break;
                        case "prof_invite":
                            activity.viewModel.loadDashboard();
                            break;
                        case "tournament_detail":
                            // Both ids must be nonzero, or the click does nothing.
                            if (banner.gameId != 0 && banner.tournamentId != 0) {
                                Intent intent = new Intent().setClassName(activity, "app.ui.TournamentDetailActivity");
                                intent.putExtra("game_id", banner.gameId);
                                intent.putExtra("tournament_id", banner.tournamentId);
                                activity.startActivity(intent);
                            }
                            break;
                        case "add_money":
                            activity.startActivity(new Intent().setClassName(activity, "app.ui.AddMoneyActivity"));
                            break;
                        case "withdraw":
                            activity.startActivity(new Intent(activity, FallbackActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            } catch (Throwable ignored) {
            }
            // Logged even when the landing action throws, since the inner catch swallows that.
            AnalyticsLogger.logSimpleEvent("HomeS_Contest_banners");
        } catch (Throwable ignored) {
        }
    }
}
