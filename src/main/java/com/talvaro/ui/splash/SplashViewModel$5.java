package com.talvaro.ui.splash;

import android.content.Intent;

import com.talvaro.R;

import io.reactivex.functions.Consumer;

import app.ui.GameApp;

final class ShortcutInstaller implements Consumer<Boolean> {
    private SplashViewModel viewModel;
    ShortcutInstaller(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Boolean isInstalled) throws Exception {
        try {
            if (!isInstalled) {
                Intent installer = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                installer.putExtra("duplicate", false);
                installer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                installer.putExtra(Intent.EXTRA_SHORTCUT_NAME, "GameChamp");
                installer.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(GameApp.getInstance().getApplicationContext(), R.drawable.app_icon));
                installer.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(GameApp.getInstance().getApplicationContext(), SplashActivity.class));
                GameApp.getInstance().getApplicationContext().sendBroadcast(installer);
                viewModel.getDataManager().enableAds();
            }
        } catch (Exception ignore) {

        }
    }
}
