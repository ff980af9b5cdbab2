package app.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvaro.R;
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

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Replaces the rows of the list's winners adapter; null empties it.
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
