/*
 * Login screen that builds its view model and binds the layout through the base activity. It then
 * loads a stored temporary id off the main thread and lets LoginPageChooser act on it on the main
 * thread. The view model reports back through StatusListener: onSuccess shows FirstFragment and
 * onFailure shows SecondFragment in the content frame. A static helper resets the download state
 * for one id and restarts that download.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talvaro.R;
import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.ui.login.LoginViewModel;
import com.talvaro.ui.login.LoginPageChooser;
import com.talvaro.ui.login.StoredTempIdSource;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class LoginActivity extends BaseActivity implements StatusListener {
    public ArrayList<BlockPackage> blockPackages;
    private LoginViewModel viewModel;
    private LoginBinding presenter;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    public static void clearSessionData(int downloadId, String url) {
        DownloadRegistry downloadRegistry = DownloadRegistry.getInstance();
        
        // Every non-null registered request is cancelled and then removed by its own downloadId,
        // not by the map key.
        for (Map.Entry<Integer, DownloadRequest> entry : downloadRegistry.requests.entrySet()) {
            DownloadRequest request = entry.getValue();

            if (request != null) {
                request.cancel();
                downloadRegistry.requests.remove(request.downloadId);
            }
        }

        try {
            // Deletes the files-dir folder named after downloadId; a failed delete does not stop
            // the restart below.
            AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(downloadId)));
        } catch (Throwable ignored) {
        }

        GameApp.getInstance().startDownload(downloadId, url, "");
    }

    @Override
    public final int getBindingVariable() {
        return 16;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so getViewModel already returns it if the base class
        // calls it during creation.
        viewModel = new LoginViewModel(this);
        super.onCreate(savedInstanceState);
        // viewDataBinding is read only after super.onCreate has run, which is expected to have set
        // it.
        presenter = (LoginBinding) viewDataBinding;
        viewModel.setNavigator(this);
        LoginViewModel model = viewModel;
        Single.create(new StoredTempIdSource(model)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginPageChooser(model));
    }

    @Override
    public final void onSuccess() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstFragment firstFragment = new FirstFragment();

        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.contentFrame, firstFragment);
            // commitAllowingStateLoss lets the swap happen even after state has been saved, at the
            // risk that it is lost on restore; any other failure is ignored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onFailure() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SecondFragment secondFragment = new SecondFragment();

        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.contentFrame, secondFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Throwable ignored) {
        }
    }
}
