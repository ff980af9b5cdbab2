package app.ui;

import android.content.Intent;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Acts on the referrer check result. True opens UserDetailsActivity with type 2 (request 11, whose
 * result reruns the install status check), false reruns the install status check, and errors are
 * ignored.
 */
final class TutorialStartObserver
        implements SingleObserver
{
    private FirstFragment fragment;

    TutorialStartObserver(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable e)
    {
    }

    @Override
    public final void onSubscribe(Disposable d)
    {
    }

    @Override
    public final void onSuccess(Object value)
    {
        Boolean result = (Boolean)value;

        try {
            if (result.booleanValue()) {
                Intent intent = new Intent(fragment.getActivity(), UserDetailsActivity.class);
                intent.putExtra("type", 2);
                fragment.startActivityForResult(intent, 11);
            } else {
               fragment.viewModel.checkInstallStatus();
            }
        } catch (Throwable e) {
        }
    }
}
