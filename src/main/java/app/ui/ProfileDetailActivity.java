/*
 * Profile editing screen. It fills its fields from the UserRepository profile and saves edits
 * through EditProfileViewModel as EarnRewardGridRequest updates: name as type 2, e-mail as type 1
 * and city as type 5. The city comes from a permission, last-location and geocode chain, with live
 * updates as the fallback. Photos go through permissions, a picker (9162), a square crop (6709)
 * and a JPEG upload. earnGrid and hasEarnGrid, set by onRewardClaimed, decide whether the upload
 * carries a request. locationCallback holds the single live location listener, which is removed in
 * onDestroy.
 */
package app.ui;

import android.Manifest;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvaro.R;
import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.data.model.responses.UserProfile;
import com.talvaro.ui.profile.edit.EditProfileViewModel;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class ProfileDetailActivity extends BaseActivity implements EarnRewardView {
    /**
     * Cast from the base class's viewDataBinding in onCreate. CityResultObserver in the same
     * package writes to it directly.
     */
    EditProfileBinding binding;
    /**
     * Becomes true once onRewardClaimed runs. After that, crop results upload with a request built
     * from earnGrid.
     */
    private boolean hasEarnGrid;
    /**
     * Set by onRewardClaimed, or given a default item with pType 1 on request 555 if it is still
     * null.
     */
    EarnRewardGridResponse.EarnGrid earnGrid;
    EditProfileViewModel viewModel;

    @Override
    public final int getBindingVariable() {
        return 11;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model is created before super.onCreate, so getViewModel already returns it if
        // the base class asks for it during setup.
        viewModel = new EditProfileViewModel();
        super.onCreate(savedInstanceState);
        try {
            // Everything below depends on this cast. If any step throws, the outer catch skips the
            // remaining setup quietly.
            binding = (EditProfileBinding) viewDataBinding;
            viewModel.setNavigator(this);
            // The view model hears of fields saved on UpdateProfileActivity (onRewardClaimed).
            EventBus.getDefault().register(viewModel);
            locationClient = new FusedLocationProviderClient(this);
            // Each profile emission refills the text fields and also pushes the profile into the
            // view model's observable field.
            UserRepository.getInstance().getProfileLiveData().observe(this, profile -> {
                onProfileLoaded((UserProfile) profile);
                viewModel.profile.set((UserProfile) profile);
            });
            try {
                // The adapter gets the view model, so reward rows can call back into it. A failure
                // here is caught locally, so the name listener and image observer are still set
                // up.
                EarnRewardAdapter adapter = new EarnRewardAdapter(this, viewModel);
                binding.earnGridList.setLayoutManager(new LinearLayoutManager(this));
                binding.earnGridList.setItemAnimator(new DefaultItemAnimator());
                binding.earnGridList.setNestedScrollingEnabled(false);
                binding.earnGridList.setAdapter(adapter);
            } catch (Throwable e) {
            }
            viewModel.loadData();
            // The name is saved only on the IME done action and only when it is non-empty after
            // trimming. Blank input shows a toast instead. The done action is reported as handled
            // in both cases, so the keyboard's default action does not also run.
            binding.nameInput.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        if (!TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
                            hideKeyboard();
                            EarnRewardGridRequest request = new EarnRewardGridRequest();
                            request.profileUpdateType = 2;
                            request.profileUpdateValue = binding.nameInput.getText().toString().trim();
                            viewModel.submitProfileUpdate(request, false);
                        } else {
                            try {
                                Toast.makeText(GameApp.getInstance(), "Please enter your name", Toast.LENGTH_LONG).show();
                            } catch (Throwable e) {
                            }
                        }
                    } catch (Throwable e) {
                    }
                    handled = true;
                }
                return handled;
            });
            // The profile picture follows the stored userImg value and is reloaded each time that
            // value changes.
            UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValueLiveData(PrefKeys.userImg)
                    .observe(this, imageUrl -> {
                                ImageLoader.loadImage(binding.profileImage, (String) imageUrl);
                            }
                    );
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate. The live location callback is removed as well, so
        // it cannot fire after the activity is gone.
        EventBus.getDefault().unregister(viewModel);
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void askLocationPermission() {
        // Asks for fine location. ProfilePermissionResultObserver then reads the last known
        // location and turns it into a city.
        Observable.just(PermissionHelper.TRIGGER)
                .compose(new PermissionTransformer(new PermissionHelper(this), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}))
                .subscribe(new ProfilePermissionResultObserver(this));
    }

    @Override
    public final void chooseEmailAccount() {
        try {
            // The account chooser lists only Google accounts. Its result comes back under request
            // code 556.
            Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
            startActivityForResult(intent, 556);
        } catch (Throwable e) {
        }
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        try {
            if (refreshing) {
                // With refreshing true, data is reloaded only while the content is still visible,
                // and then the content is hidden. A second true call while the spinner shows does
                // not start another loadData.
                if (binding.contentView.getVisibility() == View.VISIBLE) {
                    viewModel.loadData();
                }
                binding.contentView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.contentView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onProfileLoaded(UserProfile profile) {
        try {
            binding.nameInput.setText(profile.name);
            // Puts the cursor after the last character of the loaded name.
            binding.nameInput.setSelection(binding.nameInput.getText().length());
            binding.emailText.setText(profile.emailId);
            binding.genderText.setText(profile.gender);
            binding.ageText.setText(profile.age);
            binding.cityText.setText(profile.city);
        } catch (Throwable e) {
        }
    }

    @Override
    public final void showSaved() {
        try {
            Toast.makeText(GameApp.getInstance(), "Saved", Toast.LENGTH_LONG).show();
        } catch (Throwable e) {
        }
    }

    @Override
    public final void showSaveFailed() {
        try {
            Toast.makeText(GameApp.getInstance(), "Failed to update, please try again later", Toast.LENGTH_LONG).show();
        } catch (Throwable e) {
        }
    }

    @Override
    public final void changePhoto() {
        // Goes straight to the image flow. The upload carries a request only if onRewardClaimed
        // ran earlier.
        requestImagePermissions();
    }

    @Override
    public final void onRewardClaimed(EarnRewardGridResponse.EarnGrid earnGrid) {
        // Keeps the reward item so the crop result can upload with its pType. hasEarnGrid
        // separates this path from changePhoto, which leaves it unset.
        this.earnGrid = earnGrid;
        hasEarnGrid = true;
        requestImagePermissions();
    }

    private void requestImagePermissions() {
        // Asks for storage and camera together. If granted, the picker opens under
        // IMAGE_LOADER_RESULT. If denied with a rationale to show, PermissionActivity opens.
        // Otherwise nothing happens.
        Observable.just(PermissionHelper.TRIGGER)
                .compose(new PermissionTransformer(new PermissionHelper(this), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}))
                .subscribe(new io.reactivex.Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {/*ignore*/}

                    @Override
                    public void onNext(PermissionResult result) {
                        try {
                            if (result.granted) {
                                startActivityForResult(
                                        ImageCropper.createPickerIntent(ProfileDetailActivity.this),
                                        IMAGE_LOADER_RESULT
                                );
                            } else if (result.shouldShowRationale) {
                                startActivity(new Intent(ProfileDetailActivity.this, PermissionActivity.class));
                            }
                        } catch (Throwable e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {/*ignore*/}

                    @Override
                    public void onComplete() {/*ignore*/}
                });
    }

    /**
     * Request codes that link the picker result to the crop step and the crop result to the
     * upload.
     */
    private static final int IMAGE_LOADER_RESULT = 9162;
    private static final int IMAGE_CROPPER_RESULT = 6709;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        try {
            // For 555, the chosen e-mail is shown and handed to UpdateProfileActivity with
            // placement 2 and the current reward item. If there is no item, a default one with
            // pType 1 is created first.
            if (requestCode == 555) {
                if (resultIntent != null) {
                    String email = resultIntent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    binding.emailText.setText(email);
                    if (earnGrid == null) {
                        earnGrid = new EarnRewardGridResponse().new EarnGrid();
                        earnGrid.pType = 1;
                    }
                    Intent intent = new Intent(this, UpdateProfileActivity.class);
                    intent.putExtra("grid", earnGrid);
                    intent.putExtra("placementId", 2);
                    intent.putExtra("getSelectedEmail", email);
                    startActivity(intent);
                } else {
                    try {
                        Toast.makeText(GameApp.getInstance(), "Please choose an email", Toast.LENGTH_LONG).show();
                    } catch (Throwable e) {
                    }
                }
            } else if (requestCode == 556) {
                // 556 comes from chooseEmailAccount and saves the chosen e-mail directly as update
                // type 1. A null intent means the chooser was dismissed.
                if (resultIntent != null) {
                    String email = resultIntent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    EarnRewardGridRequest request = new EarnRewardGridRequest();
                    request.profileUpdateType = 1;
                    request.profileUpdateValue = email;
                    viewModel.submitProfileUpdate(request, true);
                } else {
                    try {
                        Toast.makeText(GameApp.getInstance(), "Please choose an email", Toast.LENGTH_LONG).show();
                    } catch (Throwable e) {
                    }
                }
            } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
                viewModel.setIsLoading(false);
                requestLocationUpdates();
            } else if (requestCode == 12 && resultCode == Activity.RESULT_CANCELED) {
                viewModel.setIsLoading(false);
            } else if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_LOADER_RESULT) {
                try {
                    // The picked image is passed to CropActivity with a 1:1 aspect. The output
                    // goes to the file "croppedImage" in the external cache, exposed through the
                    // packageName + ".fileprovider" authority.
                    Uri resultUri = ImageCropper.getResultUri(this, resultCode, resultIntent);
                    if (resultUri != null) {
                        Uri destinationUri = FileProvider.getUriForFile(GameApp.getInstance().getApplicationContext(), GameApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", new File(getExternalCacheDir(), "croppedImage"));
                        CropIntentBuilder cropIntentBuilder = new CropIntentBuilder(resultUri, destinationUri);
                        cropIntentBuilder.intent.putExtra("aspect_x", 1);
                        cropIntentBuilder.intent.putExtra("aspect_y", 1);
                        cropIntentBuilder.intent.setClass(this, CropActivity.class);
                        startActivityForResult(cropIntentBuilder.intent, IMAGE_CROPPER_RESULT);
                    }
                } catch (Throwable e) {
                }
            } else if (requestCode == IMAGE_CROPPER_RESULT) {
                try {
                    Bitmap croppedImage = ImageCropper.getResultBitmap(this, resultCode, resultIntent, ImageCropper.ScaleMode.SCALE_TO_SIZE, 100);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The upload sends the JPEG bytes at quality 100, while Glide shows the bitmap
                    // itself right away.
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    try {
                        Glide.with(this)
                                .load(croppedImage)
                                .apply(new RequestOptions())
                                .into(binding.profileImage);
                    } catch (Throwable e) {
                    }
                    byte[] data = stream.toByteArray();
                    // The upload carries a request only when the pick started from a reward item.
                    // From changePhoto the request is null.
                    if (earnGrid != null && hasEarnGrid) {
                        EarnRewardGridRequest request = new EarnRewardGridRequest();
                        request.profileUpdateType = earnGrid.pType;
                        request.profileUpdateValue = "profile";
                        viewModel.uploadImage(data, request);
                    } else {
                        viewModel.uploadImage(data, null);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    @SuppressLint("MissingPermission")
    final void requestLocationUpdates() {
        try {
            viewModel.setIsLoading(true);
            LocationRequest request = new LocationRequest();
            // Balanced power accuracy with updates every 2 s at the fastest.
            request.setPriority(102);
            request.setInterval(2000L);
            request.setFastestInterval(2000L);
            // Check the device's location settings and let the user resolve them if possible
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(request);
            SettingsClient settingsClient = new SettingsClient(this);
            LocationSettingsRequest settingsQuery = builder.build();
            // The settings check runs alongside the update request below rather than before it.
            // Only its failure is handled.
            PendingResultUtil.toResponseTask(LocationServices.SettingsApi.checkLocationSettings(settingsClient.asGoogleApiClient(), settingsQuery), new LocationSettingsResponse())
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A resolvable failure starts its resolution, answered under request
                            // code 12. Other failures are ignored, and updates are still requested
                            // below.
                            if (e instanceof ResolvableApiException) {
                                try {
                                    ((ResolvableApiException) e).startResolutionForResult(ProfileDetailActivity.this, 12);
                                } catch (IntentSender.SendIntentException sendException) {
                                }
                            }
                        }
                    });
            // Removes any earlier callback, so repeated calls, for example after request 12, leave
            // at most one listener registered.
            if (locationCallback != null) {
                locationClient.removeLocationUpdates(locationCallback);
            }
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    if (result != null) {
                        List<Location> locations = result.getLocations();
                        // Takes the newest location in the batch. An empty batch gives null and is
                        // ignored.
                        Location lastLocation = locations.size() == 0 ? null : locations.get(locations.size() - 1);
                        if (lastLocation != null) {
                            ProfileDetailActivity activity = ProfileDetailActivity.this;
                            List<Location> currentLocations = result.getLocations();
                            Location location = currentLocations.size() == 0 ? null : currentLocations.get(currentLocations.size() - 1);
                            // Uses the same geocode chain as the last-location path, with lookup
                            // on io and result on the main thread.
                            Single.create(new LocationCityResolver(activity, location))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CityResultObserver(activity));
                            // Only one location is needed, so this callback is released again
                            FusedLocationProviderClient api = locationClient;
                            String simpleName = LocationCallback.class.getSimpleName();
                            if (this == null) {
                                throw new NullPointerException(String.valueOf("Listener must not be null"));
                            } else if (simpleName == null) {
                                throw new NullPointerException(String.valueOf("Listener type must not be null"));
                            } else if (TextUtils.isEmpty(simpleName)) {
                                throw new IllegalArgumentException(String.valueOf("Listener type must not be empty"));
                            } else {
                                // The unregister key is built from this callback instance and the
                                // simple class name LocationCallback. After the first usable fix,
                                // later batches are not expected.
                                ListenerHolder.ListenerKey key = ListenerHolders.createListenerKey(this, simpleName);
                                api.doUnregisterEventListener(key)
                                        .continueWith(new VoidContinuation());
                            }
                        }
                    }
                }
            };
            // Results arrive on the calling thread's looper. The callers shown here run on the
            // main thread.
            locationClient.requestLocationUpdates(request, locationCallback, Looper.myLooper());
        } catch (Exception e) {
        }
    }

}
