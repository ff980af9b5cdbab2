/*
 * Turns a permission result into the next screen for EarnFragment's photo flow.
 */
package app.ui;

import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles each permission result. Granted opens the picker, with request code 9162 handled by
 * EarnFragment.onActivityResult. Denied opens PermissionActivity.
 */
final class EarnPermissionObserver implements Observer {
    private EarnFragment fragment;

    EarnPermissionObserver(EarnFragment earnFragment) {
        this.fragment = earnFragment;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object obj) {
        // The cast sits outside the try, so an item of another type is not caught here.
        PermissionResult permissionResult = (PermissionResult) obj;
        try {
            if (permissionResult.granted) {
                this.fragment.startActivityForResult(ImageCropper.createPickerIntent(this.fragment.getActivity()), 9162);
            } else {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), PermissionActivity.class));
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
