package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of the list adapters: the adapter's onBindViewHolder hands the position to bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
