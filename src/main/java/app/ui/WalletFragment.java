package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talvaro.R;
import com.talvaro.ui.dashboard.wallet.AccountNumberObserver;
import com.talvaro.ui.dashboard.wallet.FirstWinnerNotiSubscriber;
import com.talvaro.ui.dashboard.wallet.OpenUrlObserver;
import com.talvaro.ui.dashboard.wallet.RefLinkSubscriber;
import com.talvaro.ui.dashboard.wallet.ScreenContentObserver;
import com.talvaro.ui.dashboard.wallet.WalletLoader;
import com.talvaro.ui.dashboard.wallet.WalletViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

/**
 * Wallet tab, the fifth page of the dashboard. WalletBinding shows the stored cash and coin wallets
 * of WalletViewModel and sends its clicks here as FlowCallbacks: the cards open the withdraw,
 * transaction and wallet info screens, the invite row shares the ref link.
 */
public class WalletFragment extends DataBindingFragment<WalletBinding, WalletViewModel> {

    /**
     * Screen content of the wallet tab: the balance title, then the share texts the invite row
     * puts before the ref link.
     */
    private static final double SCREEN_CONTENT_ID = 25.0;

    private WalletViewModel viewModel;

    @Override
    public WalletViewModel createViewModel() {
        viewModel = new WalletViewModel();
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public int getBindingVariable() {
        return 36;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(new WalletActions());
        // WalletViewModel takes the wallets the dashboard posts after each wallet fetch.
        EventBus.getDefault().register(viewModel);
        try {
            viewModel.getCompositeDisposable().add(Completable.create(new WalletLoader(viewModel))
                    .subscribeOn(SchedulerProvider.io()).subscribe());
            Single.create(new RefLinkSubscriber(viewModel)).subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui()).subscribe(new AccountNumberObserver(viewModel));
            UserRepository.getScreenContent(SCREEN_CONTENT_ID).subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui()).subscribe(new ScreenContentObserver(viewModel));
            Single.create(new FirstWinnerNotiSubscriber(viewModel)).subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui()).subscribe(new OpenUrlObserver(viewModel));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each time the tab is shown, the dashboard fetches the wallets again.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            EventBus.getDefault().post(new WalletRefreshEvent());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(viewModel);
        viewModel.getCompositeDisposable().clear();
        super.onDestroy();
    }

    private void open(Class<?> screen, int type) {
        try {
            Intent intent = new Intent(getActivity(), screen);
            intent.putExtra("type", type);
            startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The clicks of WalletBinding. A class of its own, as FlowCallbacks' onStart, onStop and
     * onPause would otherwise be the fragment's lifecycle methods.
     */
    private final class WalletActions implements FlowCallbacks {

        /**
         * The winnings card: withdraw them.
         */
        @Override
        public void onStart() {
            open(FallbackActivity.class, 1);
        }

        /**
         * The deposit card: the cash transactions.
         */
        @Override
        public void onStop() {
            open(TransactionActivity.class, 1);
        }

        /**
         * The help icon of the balance card: what each wallet holds.
         */
        @Override
        public void onPause() {
            open(WalletInfoActivity.class, 1);
        }

        /**
         * The coin card: the coin transactions.
         */
        @Override
        public void onRetry() {
            open(TransactionActivity.class, 2);
        }

        @Override
        public void showMessage(String msg) {
            AdvertisingIds.shareToWhatsApp(getActivity(), msg);
        }

        @Override
        public void showError(String msg) {
            AdvertisingIds.shareToFacebook(getActivity(), "", msg);
        }

        @Override
        public void showToast(String msg) {
            AdvertisingIds.shareToInstagram(getActivity(), msg);
        }

        @Override
        public void showTitle(String msg) {
            AdvertisingIds.shareText(getActivity(), "", msg);
        }

        @Override
        public void openUrl(String url) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Throwable ignored) {
            }
        }

        /**
         * The invite row: the Earn tab.
         */
        @Override
        public void onCancel() {
            EventBus.getDefault().post(new TabSwitchEvent(3));
        }

        /**
         * The reward and coin cards' earn-more labels: the Earn tab.
         */
        @Override
        public void onFinish() {
            EventBus.getDefault().post(new TabSwitchEvent(3));
        }

        @Override
        public void hideLoading() {
            EventBus.getDefault().post(new TabSwitchEvent(3));
        }
    }
}
