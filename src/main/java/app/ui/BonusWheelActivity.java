/*
 * Hosts the bonus wheel flow. onCreate places a WheelFragment in the container. When onSpinResult
 * is called through WheelFragment.OnSpinListener, a ResultFragment replaces it and receives the
 * response string. onSpinResult then parses the stored user id on an io thread and hands it, on
 * the main thread, to BonusWheelObserver. That observer reads viewModel and cardId from this
 * activity to redeem the card and later finish the activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talvaro.ui.daily_reward.BonusWheelViewModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BonusWheelActivity extends BaseActivity<BonusWheelBinding, BonusWheelViewModel> implements WheelFragment.OnSpinListener{

    private BonusWheelBinding wheelModel;

    /**
     * Package-private, along with cardId, so BonusWheelObserver can read them once the user id has
     * been parsed.
     */
    BonusWheelViewModel viewModel;
    int cardId;
    @Override
    public final BonusWheelViewModel getViewModel() {
            return viewModel;
        }

    @Override
    public final int getBindingVariable() {
        return 4;
    }

    @Override
    public final int getLayoutId() {
        return com.talvaro.R.layout.activity_bonus_wheel;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewModel = new BonusWheelViewModel();

            wheelModel = viewDataBinding;
            if (this.getIntent()!=null ) {
                // Stays 0 when the intent carries no card_id extra, and that 0 is what the redeem
                // request then sends.
                cardId = getIntent().getIntExtra("card_id", 0);
            }

            AnalyticsLogger.logSimpleEvent("Ngage_Scratch_Screen");

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(com.talvaro.R.id.frml_spin_win_container,new WheelFragment());
            // commitAllowingStateLoss does not throw if the activity state was already saved, but
            // the change can then be lost on restore. Any Throwable in onCreate is caught, which
            // silently skips the remaining steps.
            transaction.commitAllowingStateLoss();

        }
        catch (Throwable ignored){

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public final void onSpinResult(String response) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment fragment = new ResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("spinwindataResponse", response);
            fragment.setArguments(bundle);
            // The flip animations apply only to this replace, which swaps the wheel for the result
            // view.
            transaction.setCustomAnimations(com.talvaro.R.anim.flip_in_left, com.talvaro.R.anim.flip_in_right);
            transaction.replace(com.talvaro.R.id.frml_spin_win_container,fragment);
            transaction.commitAllowingStateLoss();

            BonusWheelActivity activity = this;
            Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                // The id is held as a string. A non-numeric value makes parseInt throw and goes to
                // the observer's onError, so neither the redeem request nor the delayed finish
                // happens.
                emitter.onSuccess(Integer.parseInt(UserRepository.getInstance().getUserId()));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BonusWheelObserver(this));
                AnalyticsLogger.logSimpleEvent("Ngage_Scratch_Won");

        }catch (Throwable e){

        }

    }
}
