/*
 * Sorts a larger claimed value ahead of a smaller one, e.g. 0, 2, 1 becomes 2, 1, 0. Equal values
 * compare as zero, so Collections.sort keeps their relative order.
 */
package com.talvaro.ui.profile.edit;

import com.talvaro.data.model.responses.EarnRewardGridResponse.EarnGrid;

import java.util.Comparator;

final class GridClaimedComparator implements Comparator<EarnGrid> {
    private GridLoadConsumer outer;

    GridClaimedComparator(GridLoadConsumer outer) {
        this.outer = outer;
    }

    // Orders grids by claimed status, highest first.
    @Override
    public int compare(EarnGrid item1, EarnGrid item2) {
        return Integer.valueOf(item2.claimed).compareTo(item1.claimed);
    }
}
