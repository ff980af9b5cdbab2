package com.talvaro.ui.dashboard.earn;

import com.talvaro.data.model.responses.EarnRewardGridResponse;

import java.util.Comparator;

final class EarnViewModel$2$1 implements Comparator {
    private EarnViewModel$2 consumer;

    EarnViewModel$2$1(EarnViewModel$2 earnViewModel$2) {
        consumer = earnViewModel$2;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The arguments are swapped so higher claimed values sort first. For example, claimed
        // values 2, 0, 1 become 2, 1, 0.
        return Integer.valueOf(((EarnRewardGridResponse.EarnGrid) o2).claimed).compareTo(Integer.valueOf(((EarnRewardGridResponse.EarnGrid) o1).claimed));
    }
}
