/*
 * RecyclerView adapter that lists earn-reward grid entries and routes taps on them. Each row is a
 * GridViewHolder wrapping an EarnItemBinding. bind fills the row from grids and writes a reward
 * label. onClick reads the entry at the holder's adapter position and, depending on its pType,
 * opens an activity on the host, starts an account chooser whose result returns to the host, or
 * notifies the view model's navigator. Callers fill the public grids list; the shown code calls no
 * notify methods.
 */
package app.ui;

import android.accounts.AccountManager;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.ui.profile.edit.EditProfileViewModel;

import java.util.ArrayList;

public final class EarnRewardAdapter extends RecyclerView.Adapter
{
	public ArrayList<EarnRewardGridResponse.EarnGrid> grids = new ArrayList();
	ProfileDetailActivity host;
	EditProfileViewModel viewModel;
	
	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder paramViewHolder, int paramInt) {
	    ((BaseViewHolder) paramViewHolder).bind(paramInt);
	}

	@Override
	@NonNull
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup paramViewGroup, int paramInt) {
	    EarnItemBinding itemBinding = EarnItemBinding.inflate(LayoutInflater.from(paramViewGroup.getContext()), paramViewGroup);
	    return new GridViewHolder(itemBinding);
	}

	EarnRewardAdapter(ProfileDetailActivity paramProfileDetailActivity, EditProfileViewModel paramEditProfileViewModel)
	{
	    host = paramProfileDetailActivity;
	    viewModel = paramEditProfileViewModel;
	}

	/**
	 * Each position is its own view type, so a holder is only reused for the same position.
	 * onCreateViewHolder ignores the type and always builds the same holder.
	 */
	@Override
	public final int getItemViewType(int paramInt) {
		return paramInt;
	}

	@Override
	public final int getItemCount() {
	    return grids.size();
	}

	final class GridViewHolder extends BaseViewHolder
	implements View.OnClickListener
	{
		private EarnRewardAdapter adapter;
		private final EarnItemBinding binding;

		GridViewHolder(EarnItemBinding  paramEarnItemBinding) {
			super(paramEarnItemBinding.getRoot());
			adapter = EarnRewardAdapter.this;
			binding = paramEarnItemBinding;
			binding.getRoot().setOnClickListener(this);
		}

		@Override
		public final void bind(int paramInt) {
			// Any exception, such as a stale position after grids changed, is swallowed and leaves
			// the row partly or not updated.
			try {
				EarnRewardGridResponse.EarnGrid localEarnGrid = adapter.grids.get(paramInt);
				binding.setGrid(localEarnGrid);
				String str1 = "";
				// Label choice: oToken 5 with oCash 10 gives "$$5 + ₹10", oToken 5 alone gives
				// "$$5", oCash 10 alone gives "₹10". When neither is positive the label is empty.
				if ((localEarnGrid.oCash > 0) && (localEarnGrid.oToken > 0)) {
					str1 = "$$" + localEarnGrid.oToken + " + \u20b9" + localEarnGrid.oCash;
				}
				else if (localEarnGrid.oToken > 0) {
				    paramInt = localEarnGrid.oToken;
				    str1 = new StringBuilder("$$").append(paramInt).toString();
				}
				else if (localEarnGrid.oCash > 0) {
					paramInt = localEarnGrid.oCash;
				    str1 = new StringBuilder("\u20b9").append(paramInt).toString();
				}
				binding.rewardView.setText(str1);
				binding.executePendingBindings();
			}
			catch (Throwable localThrowable)
			{
			}
		}

		@Override
		public final void onClick(View paramView)
		{
			try {
				EarnRewardGridResponse.EarnGrid localEarnGrid = adapter.grids.get(getAdapterPosition());
				// Only entries whose claimed value is 2 react to a tap; any other value does
				// nothing.
				if (localEarnGrid.claimed == 2)
					switch (localEarnGrid.pType) {
					// Any pType other than 1 and 6 opens UpdateProfileActivity with the entry and
					// placementId 2 as extras.
					default:
						Intent intent = new Intent(adapter.host, UpdateProfileActivity.class);
						intent.putExtra("grid", localEarnGrid);
						intent.putExtra("placementId", 2);
						adapter.host.startActivity(intent);
						return;
					// For pType 1 the entry is stored on the host before the chooser, limited to
					// com.google accounts, is launched. It is then on hand when the result for
					// request code 555 comes back.
					case 1:
						ProfileDetailActivity localProfileDetailActivity = adapter.host;
						localProfileDetailActivity.earnGrid = localEarnGrid;
						localProfileDetailActivity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
								new String[]{"com.google"}, false, null, null, null, null), 555);
						return;
					// pType 6 hands the entry straight to the navigator's onRewardClaimed.
					case 6:
						adapter.viewModel.getNavigator().onRewardClaimed(localEarnGrid);
						return;
					}
			}
			catch (Throwable e)
			{
			}
		}
	}
}
