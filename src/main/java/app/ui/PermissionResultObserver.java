/*
 * Receives permission results for AadhaarKycActivity and acts only in onNext. When access is
 * granted it starts the image picker with request code 9162, which the activity's onActivityResult
 * handles. When access is denied and no rationale should be shown, it opens PermissionActivity.
 * Other results, errors and completion are ignored, and exceptions in onNext are swallowed.
 */
package app.ui;

import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class PermissionResultObserver implements Observer<PermissionResult> {
    private AadhaarKycActivity activity;

    PermissionResultObserver(AadhaarKycActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(PermissionResult permissionResult) {
        AadhaarKycActivity baseActivity = activity;
        try {
            if (permissionResult.granted)
                baseActivity.startActivityForResult(ImageCropper.createPickerIntent(baseActivity), 9162);
            else if (!permissionResult.shouldShowRationale)
                activity.startActivity(new Intent(activity, PermissionActivity.class));
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
