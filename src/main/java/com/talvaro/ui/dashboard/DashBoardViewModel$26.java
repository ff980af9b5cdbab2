/*
 * Publishes a banners response on status 1. Each banner with a non-empty image path gets the
 * response image prefix prepended. The whole list, including banners without images, is then set
 * on the data manager's banners holder.
 */
package com.talvaro.ui.dashboard;

import android.text.TextUtils;

import com.talvaro.data.model.responses.BannersResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

final class DashBoardViewModel$26 implements Consumer {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$26(DashBoardViewModel o) {
        viewModel = o;
    }

    public final void accept(Object object) throws Exception {
        final BannersResponse response = (BannersResponse) object;
        try {
            if (response != null) {
                if (response.status == 1 && response.banners != null) {
                    List<BannersResponse.Banner> results = new ArrayList<>();
                    for (BannersResponse.Banner banner : response.banners) {
                        if (!TextUtils.isEmpty(banner.contestImagePath)) {
                            // Prefix "img/" and path "a.png" give "img/a.png"; a null prefix gives
                            // "nulla.png", because %s prints null as that word.
                            banner.contestImagePath = String.format("%s%s", response.imgPrefix, banner.contestImagePath);
                        }
                        results.add(banner);
                    }
                    viewModel.getDataManager().banners.setValue(results);
                }
            }
        } catch (Exception ignored) {

        }
    }
}
