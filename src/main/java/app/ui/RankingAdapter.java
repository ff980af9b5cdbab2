package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvaro.data.model.responses.TournamentDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The prize list of the tournament screen: one row per rank band, "#min-max" (or "#min" for a band
 * of one rank) and its prize. TournamentDetailBinding refills items from the view model's ranks.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankHolder> {
    public final List<TournamentDetailsResponse.RanksDetail> items = new ArrayList<>();
    private final Context context;

    public RankingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(24, 12, 24, 12);
        return new RankHolder(row);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        TournamentDetailsResponse.RanksDetail rank = items.get(position);
        String band = rank.minRank == rank.maxRank ? "#" + rank.minRank : "#" + rank.minRank + "-" + rank.maxRank;
        holder.text.setText(band + "  " + rank.prizeMoney);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class RankHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RankHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
