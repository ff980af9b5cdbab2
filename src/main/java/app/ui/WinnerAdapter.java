package app.ui;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.R;
import com.talvaro.ui.dashboard.winners.WinnerViewModel;

import java.util.ArrayList;

public final class WinnerAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Callers that change items must notify the adapter, because nothing here does.
     */
    public ArrayList<GameEntity> items = new ArrayList<>();
    public OnWinnerClickListener listener;
    /**
     * Starts at 0, so the first item shows as selected until a click.
     */
    public int selectedPosition;

    final class WinnerViewHolder extends BaseViewHolder implements View.OnClickListener {
        private final WinnerViewHolderBinding binding;
        private WinnerAdapter adapter = WinnerAdapter.this;

        WinnerViewHolder(WinnerViewHolderBinding winnerViewHolderBinding) {
            super(winnerViewHolderBinding.getRoot());
            this.binding = winnerViewHolderBinding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public final void bind(int i) {
            this.binding.viewModel = new WinnerViewModel();
            try {
                if (Build.VERSION.SDK_INT >= 21) {
                    this.binding.gameLogo.setTransitionName("transition".concat(String.valueOf(i)));
                }
                // The dimension in pixels, truncated to an int.
                int dimension = (int) this.adapter.context.getResources().getDimension(R.dimen._45sdp);
                if (i == this.adapter.selectedPosition) {
                    // The selected row shows the triangle; other rows use INVISIBLE, which keeps
                    // its space so rows stay the same height.
                    this.binding.triangleView.setVisibility(0);
                    this.binding.gameLogo.setBackgroundResource(R.drawable.white_card_cornor_bg);
                    ImageLoader.loadImage(this.binding.gameLogo, this.adapter.items.get(i).image, dimension);
                } else {
                    this.binding.triangleView.setVisibility(4);
                    this.binding.gameLogo.setBackgroundColor(0);
                    ImageLoader.loadImage(this.binding.gameLogo, this.adapter.items.get(i).image, dimension);
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    // Replaces the per-position name set above, so every bound logo ends up with
                    // this one name.
                    this.binding.gameLogo.setTransitionName("game_image_transition");
                }
            } catch (Throwable th) {
            }
            // Runs even if the try block failed, so pending bindings are still flushed.
            this.binding.executePendingBindings();
        }

        @Override
        public final void onClick(View view) {
            try {
                // getAdapterPosition gives -1 while the row is not laid out; get(-1) then throws,
                // the click is dropped, and no row stays selected.
                this.adapter.selectedPosition = getAdapterPosition();
                // Rebinds every row so the old highlight clears and the new one shows.
                this.adapter.notifyDataSetChanged();
                GameEntity game = this.adapter.items.get(this.adapter.selectedPosition);
                if (this.adapter.listener != null && game != null) {
                    this.adapter.listener.onWinnerClick(game);
                }
            } catch (Throwable th) {
            }
        }
    }

    public interface OnWinnerClickListener {
        void onWinnerClick(GameEntity game);
    }

    public WinnerAdapter(Context context, OnWinnerClickListener onWinnerClickListener) {
        this.context = context;
        this.listener = onWinnerClickListener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder) viewHolder).bind(i);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WinnerViewHolder(WinnerViewHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
