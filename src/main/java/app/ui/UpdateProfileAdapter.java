/*
 * Lists 20 age choices, 21 through 40, for a profile update. Each row shows its position plus 21,
 * so position 0 is 21 and position 19 is 40. A tap turns the row white on a sky-blue background.
 * One second later the row computes the age again from its current adapter position and passes it
 * to the view model's navigator through onItemSelected. getItemViewType returns the position, so
 * each row is its own view type and is never recycled into another position.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.R;
import com.talvaro.ui.dashboard.earn.updateprofile.UpdateProfileViewModel;

public final class UpdateProfileAdapter extends RecyclerView.Adapter {
    UpdateProfileViewModel viewModel;

    final class ProfileViewHolder extends BaseViewHolder implements View.OnClickListener, Runnable {
        private final SelectAgeViewHolderBinding binding;
        private UpdateProfileAdapter adapter;

        ProfileViewHolder(SelectAgeViewHolderBinding selectAgeViewHolderBinding) {
            super(selectAgeViewHolderBinding.getRoot());
            // Refers to the enclosing adapter, whose viewModel run() reads when the delayed
            // callback fires.
            this.adapter = UpdateProfileAdapter.this;
            this.binding = selectAgeViewHolderBinding;
            selectAgeViewHolderBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public final void bind(int position) {
            try {
                this.binding.tvUserAge.setText(String.valueOf(position + 21));
            } catch (Exception e) {
            }
            this.binding.executePendingBindings();
        }

        @Override
        public final void onClick(View v) {
            try {
                this.binding.tvUserAge.setBackgroundResource(R.drawable.sky_blue_small_coronor_bg);
                this.binding.tvUserAge.setTextColor(Color.parseColor("#FFFFFF"));
                // The holder itself is the Runnable, so run() fires 1000 ms after the tap.
                new Handler().postDelayed(this, 1000);
            } catch (Exception e) {
            }
        }

        @Override
        public final void run() {
            BaseViewModel adapterViewModel = this.adapter.viewModel;
            // Position is read when the delay ends; if the row has left the list,
            // getAdapterPosition is -1 and the age becomes 20.
            int i = getAdapterPosition() + 21;
            // If the navigator is not an ActionCallback, the failed cast is swallowed and no age
            // is reported.
            try {
                ((ActionCallback) adapterViewModel.getNavigator()).onItemSelected(i);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProfileViewHolder(SelectAgeViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    UpdateProfileAdapter(UpdateProfileViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        // Always 20 rows, matching ages 21 to 40.
        return 20;
    }
}
