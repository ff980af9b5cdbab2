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

import java.util.List;

/**
 * Setters the bindings and adapters call to put images, texts and lists into views.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Loads the picture at url through Glide; a null or empty url leaves the view as it is.
     */
    public static void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    /**
     * Loads the picture at url scaled to size by size pixels.
     */
    public static void loadImage(ImageView view, String url, int size) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(url).apply(RequestOptions.overrideOf(size)).into(view);
        }
    }

    /**
     * The game image of the tournament screens; same as loadImage.
     */
    public static void setImage(ImageView view, String url) {
        loadImage(view, url);
    }

    /**
     * A profile picture is a url, or "0" or "1" for a user without one: those show the app's own
     * avatar.
     */
    public static void loadProfileImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url) || "0".equals(url) || "1".equals(url)) {
            view.setImageResource(R.drawable.profile_cup);
        } else {
            Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
        }
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Puts the banners into the pager's BannerPagerAdapter; a null list empties it.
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
     * Redraws the recent winners list once the winners changed.
     */
    public static void setWinners(RecyclerView recyclerView, List<?> winners) {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
