package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the grid and list rows whose adapter binds them by position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Fills the row with the adapter's item at position.
     */
    public abstract void bind(int position);
}
