package com.talvaro.ui.splash;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.R;
import com.talvaro.ui.dashboard.DashBoardActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.ui.BaseActivity;
import app.ui.LoginActivity;
import app.ui.PlayerControls;
import app.ui.SplashBinding;

/**
 * The launcher: checks with the server for an app update, then goes on to the dashboard for a
 * signed-in user or to the login screen. An apk_url extra (from the update card) goes straight to
 * installing that APK.
 */
public class SplashActivity extends BaseActivity<SplashBinding, SplashViewModel> implements PlayerControls {
    private SplashViewModel viewModel;

    @Override
    public SplashViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = new SplashViewModel((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE));
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        viewModel.getCompositeDisposable().add(Single.create(new SplashViewModel.AdsEnabledFetcher(viewModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashViewModel.ShortcutInstaller(viewModel), new SplashViewModel.ShortcutErrorConsumer(viewModel)));
        String apkUrl = getIntent().getStringExtra("apk_url");
        if (!TextUtils.isEmpty(apkUrl)) {
            viewModel.apkUrl.set(apkUrl);
            viewModel.installOrDownload(apkUrl);
        } else {
            viewModel.checkForUpdate(true);
        }
    }

    /**
     * Signed in: on to the dashboard.
     */
    @Override
    public void start() {
        startActivity(new Intent(this, DashBoardActivity.class));
        finish();
    }

    /**
     * Up to date or update declined: asks the store for the signed-in user, which calls start or
     * reset.
     */
    @Override
    public void pause() {
        Single.create(new SplashViewModel.SignedInUserFetcher(viewModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashViewModel.SignedInUserObserver(viewModel));
    }

    /**
     * The retry button: asks the server again.
     */
    @Override
    public void stop() {
        viewModel.checkForUpdate(true);
    }

    /**
     * Not signed in: on to the login screen.
     */
    @Override
    public void reset() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Shows the progress row while the server is asked.
     */
    @Override
    public void setMuted(boolean muted) {
        viewDataBinding.llProgressUpdate.setVisibility(muted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void playSound(String sound) {
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void installApk(String apkUrl) {
        viewModel.installOrDownload(apkUrl);
    }
}
