package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.ui.dashboard.earn.EarnViewModel;

import java.util.ArrayList;

/**
 * The reward tasks of the Earn tab. EarnBindingImpl fills items from the view model's gridList.
 * A tap on an open task (claimed 2) starts it through the EarnNavigator; the profile fields open
 * UpdateProfileActivity.
 */
public final class RewardsAdapter extends RecyclerView.Adapter {
    public ArrayList<EarnRewardGridResponse.EarnGrid> items = new ArrayList<>();
    Activity activity;
    EarnViewModel viewModel;

    RewardsAdapter(Activity activity, EarnViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskViewHolder(EarnItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    final class TaskViewHolder extends BaseViewHolder implements View.OnClickListener {
        private final EarnItemBinding binding;

        TaskViewHolder(EarnItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.otherButton.setOnClickListener(this);
        }

        @Override
        public final void bind(int position) {
            EarnRewardGridResponse.EarnGrid grid = items.get(position);
            binding.setGrid(grid);
            // Same label as the profile editor's list: "$$<token> + ₹<cash>", or the one amount.
            String reward = "";
            if (grid.oCash > 0 && grid.oToken > 0) {
                reward = "$$" + grid.oToken + " + \u20b9" + grid.oCash;
            } else if (grid.oToken > 0) {
                reward = "$$" + grid.oToken;
            } else if (grid.oCash > 0) {
                reward = "\u20b9" + grid.oCash;
            }
            binding.rewardView.setText(reward);
            binding.executePendingBindings();
        }

        @Override
        public final void onClick(View view) {
            try {
                EarnRewardGridResponse.EarnGrid grid = items.get(getAdapterPosition());
                if (grid.claimed != 2) {
                    return;
                }
                EarnNavigator navigator = viewModel.getNavigator();
                switch (grid.pType) {
                    case 1:
                        navigator.chooseAccount(grid);
                        break;
                    case 6:
                        navigator.requestPermissions(grid);
                        break;
                    case 7:
                        navigator.shareWhatsappStatus(grid, viewModel.screenText4.get() + viewModel.headerText.get());
                        break;
                    case 9:
                        navigator.requestBatteryOptimization(grid);
                        break;
                    default:
                        Intent intent = new Intent(activity, UpdateProfileActivity.class);
                        intent.putExtra("grid", grid);
                        intent.putExtra("placementId", 1);
                        activity.startActivity(intent);
                        break;
                }
            } catch (Throwable e) {
            }
        }
    }
}
