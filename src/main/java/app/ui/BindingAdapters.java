package app.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvaro.R;
import com.talvaro.data.model.responses.BannersResponse;
import com.talvaro.data.model.responses.WinnersResponse;

import java.util.List;

/**
 * What the bindings and lists call to put values into views.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Loads the picture at url. The winner lists store "0" or "1" for a winner without a picture:
     * those show one of the two placeholder avatars. An empty url leaves the view as it is.
     */
    public static void loadImage(ImageView view, String url) {
        if ("0".equals(url) || "1".equals(url)) {
            view.setImageResource("0".equals(url) ? R.drawable.gender_male : R.drawable.gender_female);
        } else if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(view.getContext()).load(BackendUrl.rewrite(url)).into(view);
            } catch (Throwable e) {
                // the screen is gone
            }
        }
    }

    /**
     * Loads the picture at url scaled to size by size pixels; an empty url leaves the view as it
     * is.
     */
    public static void loadImage(ImageView view, String url, int size) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(view.getContext()).load(BackendUrl.rewrite(url)).apply(RequestOptions.overrideOf(size)).into(view);
            } catch (Throwable e) {
                // the screen is gone
            }
        }
    }

    /**
     * The game picture of the tournament screens.
     */
    public static void setImage(ImageView view, String url) {
        loadImage(view, url);
    }

    /**
     * A winner's picture: a url, or "0" or "1" for one of the placeholder avatars.
     */
    public static void loadProfileImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Puts the banners into the pager's BannerPagerAdapter; null empties it.
     */
    public static void setBanners(ViewPager pager, List<BannersResponse.Banner> banners) {
        if (pager.getAdapter() instanceof BannerPagerAdapter) {
            BannerPagerAdapter adapter = (BannerPagerAdapter) pager.getAdapter();
            adapter.banners.clear();
            if (banners != null) {
                adapter.banners.addAll(banners);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the rows of the list's winners adapter (today's rows or yesterday's); null empties
     * it.
     */
    public static void setWinners(RecyclerView view, List<WinnersResponse.Winner> winners) {
        RecyclerView.Adapter adapter = view.getAdapter();
        List<WinnersResponse.Winner> items;
        if (adapter instanceof WinnersAdapter) {
            items = ((WinnersAdapter) adapter).items;
        } else if (adapter instanceof YesterdayWinnersAdapter) {
            items = ((YesterdayWinnersAdapter) adapter).items;
        } else {
            return;
        }
        items.clear();
        if (winners != null) {
            items.addAll(winners);
        }
        adapter.notifyDataSetChanged();
    }
}
