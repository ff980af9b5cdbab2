package app.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvaro.data.model.responses.TransferInfoResponse;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One row per withdrawal limit of transferInfo: the method (KEY) with its smallest and largest
 * amount. Shared by the withdraw screen and the transfer rules card; a null list shows no rows.
 */
public final class LimitsAdapter extends RecyclerView.Adapter<LimitsAdapter.LimitHolder> {
    private final ArrayList<TransferInfoResponse.Limits> limits;

    public LimitsAdapter(ArrayList<TransferInfoResponse.Limits> limits) {
        this.limits = limits;
    }

    @NonNull
    @Override
    public LimitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(0, 8, 0, 8);
        return new LimitHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull LimitHolder holder, int position) {
        TransferInfoResponse.Limits limit = limits.get(position);
        holder.row.setText(String.format(Locale.ENGLISH, "%s: \u20B9%d - \u20B9%d", limit.KEY, limit.MIN, limit.MAX));
    }

    @Override
    public int getItemCount() {
        return limits == null ? 0 : limits.size();
    }

    static final class LimitHolder extends RecyclerView.ViewHolder {
        final TextView row;

        LimitHolder(TextView row) {
            super(row);
            this.row = row;
        }
    }
}
