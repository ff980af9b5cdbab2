package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of the app's lists: the adapter's onBindViewHolder hands each holder its position
 * through bind, and the holder reads its item from the adapter.
 */
public abstract class ItemViewHolderBase extends RecyclerView.ViewHolder {

    public ItemViewHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
