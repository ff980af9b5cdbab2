package app.ui;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the user for runtime permissions through a headless fragment and hands the answer on as one
 * PermissionResult. Permissions already granted are answered at once without asking.
 */
public final class PermissionHelper {
    /**
     * The item a permission request is started from (Observable.just(TRIGGER).compose(...)).
     */
    public static final Object TRIGGER = new Object();
    private static final String TAG = "PermissionHelper";
    private final FragmentActivity activity;

    public PermissionHelper(Fragment fragment) {
        this(fragment.getActivity());
    }

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    final Observable<PermissionResult> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                return Observable.just(new PermissionResult(true, false));
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
            return fragment.request(permissions);
        });
    }

    /**
     * Asks the system and turns its answer into a PermissionResult.
     */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<PermissionResult> answers = PublishSubject.create();

        Observable<PermissionResult> request(String[] permissions) {
            answers = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return answers.take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length == permissions.length;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            answers.onNext(new PermissionResult(granted, rationale));
        }
    }
}
