package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions from an activity or a fragment and reports the answer as a
 * PermissionResult. Permissions already granted are answered at once; the others are asked
 * through a headless fragment that receives the system's answer.
 */
public final class PermissionHelper {
    /**
     * The item sent through a PermissionTransformer to start a request.
     */
    public static final Object TRIGGER = new Object();
    private static final String TAG = "PermissionHelper";
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionHelper(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public PermissionTransformer transformerSingle(String... permissions) {
        return new PermissionTransformer(this, permissions);
    }

    Observable<PermissionResult> request(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23 || allGranted(permissions)) {
            return Observable.just(new PermissionResult(true, false));
        }
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<PermissionResult> answer = PublishSubject.create();
        fragment.answer = answer;
        fragment.requestPermissions(permissions, 42);
        return answer.take(1);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that receives the answer of the system's permission dialog.
     */
    public static final class RequestFragment extends Fragment {
        PublishSubject<PermissionResult> answer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            Activity activity = getActivity();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= activity != null && shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (answer != null) {
                answer.onNext(new PermissionResult(granted, rationale));
                answer.onComplete();
            }
        }
    }
}
