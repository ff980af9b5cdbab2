package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of the item adapters: the adapter's onBindViewHolder hands the position to bind.
 */
public abstract class ItemViewHolderBase extends RecyclerView.ViewHolder {

    public ItemViewHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
