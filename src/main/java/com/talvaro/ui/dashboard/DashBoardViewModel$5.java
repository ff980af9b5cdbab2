/*
 * Maps a banners response. It inserts a welcome banner at position 1 when the status is 1 and the
 * current time falls within one day after the stored registration time.
 */
package com.talvaro.ui.dashboard;

import com.talvaro.data.model.responses.BannersResponse;

import io.reactivex.functions.Function;

import app.ui.PrefKeys;
import app.ui.SettingsStore;
import app.ui.UserRepository;

final class DashBoardViewModel$5 implements Function {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$5(DashBoardViewModel o) {
        viewModel = o;
    }


    public final Object apply(Object object) throws Exception {
        return addWelcomeBanner((BannersResponse) object);
    }

    // Inserts an extra banner during the first day after registration
    private static BannersResponse addWelcomeBanner(BannersResponse response) {
        try {
            if (response != null) {
                if (response.status == 1 && response.banners != null) {
                    final SettingsStore settingsStore = UserRepository.getInstance().prefs;
                    final long regTime = Long.parseLong(settingsStore.database.getDbKeyValueDao().getValue(PrefKeys.regTime));
                    // 86400000 ms is 24 hours; with regTime 1000, current times from 1000 through
                    // 86401000 inclusive qualify.
                    if (regTime <= System.currentTimeMillis() && System.currentTimeMillis() <= regTime + 86400000L) {
                        BannersResponse.Banner welBanner = new BannersResponse().new Banner();
                        welBanner.drawablePath = 1;
                        welBanner.landingType = 2;
                        welBanner.landing = "https://youtu.be/dInMud0wglY";
                        // Index 1 needs at least one existing banner. On an empty list add throws,
                        // the throw is swallowed, and the response is returned without the extra
                        // banner. A missing regTime also ends up here unchanged.
                        response.banners.add(1, welBanner);
                    }

                }
            }
        } catch (Throwable ignored) {
        }
        return response;
    }
}
