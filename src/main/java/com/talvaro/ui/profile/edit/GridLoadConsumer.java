/*
 * Applies the grid response loaded by EditProfileViewModel.loadData. On status 1 it clears the
 * error and replaces earnGrids with the response grids, sorted by claimed. It then passes any
 * profile to the navigator and enables refreshing only when no grid has claimed 0 or 2. Other
 * statuses raise the error flag.
 */
package com.talvaro.ui.profile.edit;

import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.EarnRewardGridResponse.EarnGrid;

import io.reactivex.functions.Consumer;

import java.util.Collections;

final class GridLoadConsumer implements Consumer<EarnRewardGridResponse> {
    private EditProfileViewModel model;

    GridLoadConsumer(EditProfileViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(EarnRewardGridResponse gridResponse) throws Exception {
        // Loading is cleared first inside the try, so it stays cleared even when later steps
        // throw; those exceptions are swallowed.
        try {
            model.setIsLoading(false);

            if (gridResponse.status == 1) {
                model.setShowError(false);
                model.earnGrids.clear();

                // The response list is sorted in place before copying, so earnGrids gets the
                // sorted order.
                Collections.sort(gridResponse.profGrid, new GridClaimedComparator(this));
                model.earnGrids.addAll(gridResponse.profGrid);

                boolean isEnabled = true;

                // Stops at the first grid with claimed 0 or 2; an empty list leaves refreshing
                // enabled.
                for (EarnGrid grid : gridResponse.profGrid) {
                    if (grid.claimed == 2 || grid.claimed == 0) {
                        isEnabled = false;
                        break;
                    }
                }

                if (gridResponse.profile != null)
                    model.getNavigator().onProfileLoaded(gridResponse.profile);

                model.getNavigator().setRefreshing(isEnabled);
            } else {
                model.setShowError(true);
            }
        } catch (Throwable e) {
        }
    }
}
