/*
 * Callbacks a screen implements for profile editing and rewards: prompts, photo change, save
 * results, refresh state, loaded profile and claimed reward.
 */
package app.ui;

import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.UserProfile;

public abstract interface EarnRewardView
{
	public abstract void askLocationPermission();

	public abstract void showSaveFailed();

	public abstract void showSaved();

	public abstract void changePhoto();

	public abstract void chooseEmailAccount();

	public abstract void onRewardClaimed(EarnRewardGridResponse.EarnGrid paramEarnGrid);

	public abstract void onBackPressed();

	public abstract void setRefreshing(boolean paramBoolean);

	public abstract void onProfileLoaded(UserProfile paramUserProfile);
}
