/*
 * Screen that collects one profile field (email, name, age, gender or city), chosen by the pType
 * of the grid passed in the intent. It sends that field through UpdateProfileViewModel as an
 * EarnRewardGridRequest of that type and value. onCreate shapes the layout for the type, and
 * clicks, the IME and view model callbacks come back into the methods here. The city type runs a
 * chain across helper classes: permission, then last known location, or else a settings check plus
 * location updates, then reverse geocoding into CityObserver. The view model, binding, grid and
 * location client are package fields so those helpers can reach them.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.requests.EarnRewardGridRequest;
import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.ui.dashboard.earn.updateprofile.UpdateProfileViewModel;
import com.google.android.gms.common.api.ResolvableApiException;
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

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UpdateProfileActivity extends BaseActivity implements View.OnClickListener, ActionCallback {

    /**
     * Created only for the city type in onCreate and null otherwise, which is why onDestroy checks
     * it before use.
     */
    FusedLocationProviderClient locationProvider;
    /**
     * Keeps the active update callback so requestLocation can remove an earlier one first, and so
     * onDestroy and a cancelled settings dialog can stop updates.
     */
    private LocationCallback locationCallback;

    /**
     * Reward label built in onCreate; it stays empty when neither tokens nor cash are positive,
     * and onCancel reuses it.
     */
    private String amountText = "";
    /**
     * Address from the intent; type 1 sends it directly, and onCancel puts it into the
     * verification text.
     */
    private String email;
    /**
     * Set only on the name screen, so keyboard hiding on the other screens is a no-op while this
     * is null.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Grid item from the intent; its pType picks the screen and is copied into every request this
     * screen and its helpers build.
     */
    EarnRewardGridResponse.EarnGrid grid;
    UpdateProfileFragmentBinding binding;

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_profile;
    }

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Assigned before super.onCreate, so getViewModel does not return null from that point on.
     */
    UpdateProfileViewModel viewModel;

    /**
     * Builds the screen for the grid's type. It reads placementId (default 1), the grid and the
     * email from the intent, fills in the reward label and then shows the controls for that type;
     * an unknown type closes the screen. Exceptions are caught and dropped, so a null grid stops
     * setup after the bounce animation has started.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        viewModel = new UpdateProfileViewModel();
        super.onCreate(savedInstanceState);
        binding = (UpdateProfileFragmentBinding) viewDataBinding;
        try {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
            binding.earnRewardCard.startAnimation(animation);
            viewModel.setNavigator(this);
            if (getIntent() != null) {
                viewModel.placementId = getIntent().getIntExtra("placementId", 1);
                grid = (EarnRewardGridResponse.EarnGrid) getIntent().getSerializableExtra("grid");
                email = getIntent().getStringExtra("getSelectedEmail");
                int pType = grid.pType;
                int oToken = grid.oToken;
                int oCash = grid.oCash;
                try {
                    // For oToken 50 and oCash 10 the label is "$$50 + ₹10". With only tokens it is
                    // "$$50", and with only cash it is "₹10".
                    if (oCash > 0 && oToken > 0) {
                        amountText = "$$" + oToken + " + ₹" + oCash;
                    } else if (oToken > 0) {
                        amountText = "$$" + oToken;
                    } else if (oCash > 0) {
                        amountText = "₹" + oCash;
                    }
                    // amountText is kept in a field because onCancel shows it again on
                    // the claim card.
                    binding.getValueLayout.setText(amountText);
                    switch (pType) {
                        // Email needs no input: the address passed in the intent is sent at once,
                        // and onCancel shows the verification card once the update succeeds.
                        case 1:
                            binding.earnRewardCard.setVisibility(View.VISIBLE);
                            EarnRewardGridRequest request = new EarnRewardGridRequest();
                            request.profileUpdateType = grid.pType;
                            request.profileUpdateValue = email;
                            viewModel.updateProfile(request);
                            break;
                        // Name screen: the text input sits near the top with padding, and the
                        // choice layouts for age, gender, email and city are hidden.
                        case 2:
                            binding.earnRewardCard.setVisibility(View.VISIBLE);
                            binding.emailLayout.setGravity(Gravity.TOP);
                            int padding = (int) getResources().getDimension(R.dimen._70sdp);
                            binding.emailLayout.setPadding(0, padding, 0, 0);
                            binding.verificationTypeText.setText("Update your name");
                            binding.earnInputLayout.setHint("Enter you name here");
                            binding.verificationTypeText.setVisibility(View.VISIBLE);
                            binding.taskRewardLayout.setVisibility(View.VISIBLE);
                            binding.earnInputLayout.setVisibility(View.VISIBLE);
                            // Focus moves to the input 300 ms later through FocusRunnable on this
                            // thread's handler.
                            new Handler().postDelayed(new FocusRunnable(this), 300);
                            binding.continueButton.setVisibility(View.VISIBLE);
                            binding.genderLayout.setVisibility(View.GONE);
                            binding.selectAgeLayout.setVisibility(View.GONE);
                            binding.emailVerifyLayout.setVisibility(View.GONE);
                            binding.cityLayout.setVisibility(View.GONE);
                            binding.locationIcon.setVisibility(View.GONE);
                            // The IME "done" action routes to onSuccess(), the same path as the
                            // continue button.
                            binding.earnInputLayout.setOnEditorActionListener(new EditorActionListener(this));
                            // The input manager is stored so onPause, hideKeyboard and onDestroy
                            // can hide the keyboard later; failures of the toggle are ignored.
                            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            try {
                                if (inputMethodManager != null)
                                    inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                            } catch (Throwable t) {

                            }
                            break;
                        // Age screen: shows a 10-column grid built by UpdateProfileAdapter over
                        // the view model and hides the continue button. Values are sent as soon as
                        // onItemSelected, ageSelectBelow or ageSelectAbove runs.
                        case 3:
                            binding.earnRewardCard.setVisibility(View.VISIBLE);
                            binding.verificationTypeText.setText("Update your age");
                            binding.genderLayout.setVisibility(View.GONE);
                            binding.verificationTypeText.setVisibility(View.VISIBLE);
                            binding.taskRewardLayout.setVisibility(View.VISIBLE);
                            binding.continueButton.setVisibility(View.GONE);
                            binding.selectAgeLayout.setVisibility(View.VISIBLE);
                            binding.emailVerifyLayout.setVisibility(View.GONE);
                            binding.cityLayout.setVisibility(View.GONE);
                            binding.locationIcon.setVisibility(View.GONE);
                            try {
                                UpdateProfileAdapter adapter = new UpdateProfileAdapter(viewModel);
                                binding.ageRecyclerView.setLayoutManager(new GridLayoutManager(this, 10));
                                binding.ageRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                binding.ageRecyclerView.setNestedScrollingEnabled(false);
                                binding.ageRecyclerView.setAdapter(adapter);
                            } catch (Throwable t) {

                            }
                            break;
                        // Gender screen: only the gender layout is shown, and each onGender…Click
                        // handler sends its value at once with the continue button hidden.
                        case 4:
                            binding.earnRewardCard.setVisibility(View.VISIBLE);
                            binding.verificationTypeText.setText("Update your gender");
                            binding.genderLayout.setVisibility(View.VISIBLE);
                            binding.continueButton.setVisibility(View.GONE);
                            binding.verificationTypeText.setVisibility(View.VISIBLE);
                            binding.taskRewardLayout.setVisibility(View.VISIBLE);
                            binding.earnInputLayout.setVisibility(View.GONE);
                            binding.selectAgeLayout.setVisibility(View.GONE);
                            binding.emailVerifyLayout.setVisibility(View.GONE);
                            binding.cityLayout.setVisibility(View.GONE);
                            binding.locationIcon.setVisibility(View.GONE);
                            break;
                        // City screen: creates the location client that PermissionObserver and
                        // requestLocation use later, and wires the OK text to CityClickListener.
                        case 5:
                            binding.earnRewardCard.setVisibility(View.VISIBLE);
                            locationProvider = new FusedLocationProviderClient(this);
                            binding.verificationTypeText.setText("Update your city");
                            RelativeLayout.LayoutParams verificationTextLayoutParams = (RelativeLayout.LayoutParams) binding.verificationTypeText.getLayoutParams();
                            verificationTextLayoutParams.addRule(RelativeLayout.BELOW, R.id.iv_location_update);
                            binding.cityLayout.setVisibility(View.VISIBLE);
                            binding.locationIcon.setVisibility(View.VISIBLE);
                            binding.genderLayout.setVisibility(View.GONE);
                            binding.continueButton.setVisibility(View.GONE);
                            binding.verificationTypeText.setVisibility(View.VISIBLE);
                            binding.taskRewardLayout.setVisibility(View.VISIBLE);
                            binding.earnInputLayout.setVisibility(View.GONE);
                            binding.selectAgeLayout.setVisibility(View.GONE);
                            binding.locationOkText.setOnClickListener(new CityClickListener(this));
                            break;
                        // Types outside 1 to 5 have no layout here, so the activity closes.
                        default:
                            finish();
                            break;
                    }
                } catch (Throwable t) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the keyboard as the screen pauses; it does nothing unless the name screen created the
     * input manager.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Same null-guarded hide as onPause. onSuccess uses it after a valid name, and onDestroy also
     * calls it.
     */
    @Override
    public final void hideKeyboard() {
        try {
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        } catch (Throwable t) {
        }
    }

    /**
     * Stops any location updates still registered by requestLocation before the base teardown, so
     * the callback does not keep delivering to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        hideKeyboard();
        try {
            if (locationProvider != null && locationCallback != null)
                locationProvider.removeLocationUpdates(locationCallback);
        } catch (Throwable t) {
        }
        super.onDestroy();
    }

    /**
     * Closes the screen only when the view model reports no load in progress; while loading it
     * stays open.
     */
    @Override
    public final void onError() {
        try {
            if (!viewModel.getIsLoading().get()) {
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a request from the text input for the email, name and city types. It sends the
     * request only if one of them set a non-empty value; an empty input shows a toast instead.
     * Types 3 and 4 have no case here, so they leave the value unset and send nothing.
     */
    @Override
    public final void onSuccess() {
        try {
            EarnRewardGridRequest request = new EarnRewardGridRequest();
            request.profileUpdateType = grid.pType;
            switch (grid.pType) {
                case 1:
                    String userEmail = binding.earnInputLayout.getText().toString().trim();
                    if (!TextUtils.isEmpty(userEmail)) {
                        request.profileUpdateValue = userEmail;
                    } else {
                        try {
                            Toast.makeText(GameApp.getInstance(), "Please select your email", Toast.LENGTH_LONG).show();
                        } catch (Throwable t) {
                        }
                    }
                    break;
                case 2:
                    String name = binding.earnInputLayout.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        request.profileUpdateValue = name;
                        // The keyboard is hidden only for a valid name, so after an empty-name
                        // toast the user can keep typing.
                        this.hideKeyboard();
                    } else {
                        try {
                            Toast.makeText(GameApp.getInstance(), "Please enter your name", Toast.LENGTH_LONG).show();
                        } catch (Throwable t) {
                        }
                    }
                    break;
                case 5:
                    String cityName = binding.earnInputLayout.getText().toString().trim();
                    if (!TextUtils.isEmpty(cityName)) {
                        request.profileUpdateValue = cityName;
                    } else {
                        try {
                            Toast.makeText(GameApp.getInstance(), "Please select your city", Toast.LENGTH_LONG).show();
                        } catch (Throwable t) {
                        }
                    }
                    break;
            }
            // This is the single point that sends, and it is skipped whenever no branch above set
            // a non-empty value.
            if (!TextUtils.isEmpty(request.profileUpdateValue)) {
                viewModel.updateProfile(request);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks only the male radio by hand, clearing the other two, and sends "Male" at once. The
     * female and other handlers below follow the same pattern with their own values.
     */
    public void onGenderMaleClick(View view) {
        try {
            binding.maleRadio.setChecked(true);
            binding.femaleRadio.setChecked(false);
            binding.otherRadio.setChecked(false);
            EarnRewardGridRequest request = new EarnRewardGridRequest();
            request.profileUpdateType = this.grid.pType;
            request.profileUpdateValue = "Male";
            viewModel.updateProfile(request);
        } catch (Exception e) {
        }
    }

    public void onGenderFemaleClick(View view) {
        try {
            binding.maleRadio.setChecked(false);
            binding.femaleRadio.setChecked(true);
            binding.otherRadio.setChecked(false);
            EarnRewardGridRequest request = new EarnRewardGridRequest();
            request.profileUpdateType = this.grid.pType;
            request.profileUpdateValue = "Female";
            viewModel.updateProfile(request);
        } catch (Exception e) {
        }
    }

    public void onGenderOtherClick(View view) {
        try {
            binding.maleRadio.setChecked(false);
            binding.femaleRadio.setChecked(false);
            binding.otherRadio.setChecked(true);
            EarnRewardGridRequest request = new EarnRewardGridRequest();
            request.profileUpdateType = this.grid.pType;
            request.profileUpdateValue = "Other";
            viewModel.updateProfile(request);
        } catch (Exception e) {
        }
    }

    /**
     * Marks the label as chosen with the blue background and white text, then sends the fixed
     * value "Below 20".
     */
    public void ageSelectBelow(View view) {
        try {
            binding.ageBelowText.setBackgroundResource(R.drawable.sky_blue_small_coronor_bg);
            binding.ageBelowText.setTextColor(Color.parseColor("#FFFFFF"));
            EarnRewardGridRequest request = new EarnRewardGridRequest();
            request.profileUpdateType = this.grid.pType;
            request.profileUpdateValue = "Below 20";
            viewModel.updateProfile(request);
        } catch (Exception e) {
        }
    }

    /**
     * Same as ageSelectBelow, but for the upper label and the value "Above 40".
     */
    public void ageSelectAbove(View view) {
        try {
            binding.ageAboveText.setBackgroundResource(R.drawable.sky_blue_small_coronor_bg);
            binding.ageAboveText.setTextColor(Color.parseColor("#FFFFFF"));
            EarnRewardGridRequest request = new EarnRewardGridRequest();
            request.profileUpdateType = this.grid.pType;
            request.profileUpdateValue = "Above 40";
            viewModel.updateProfile(request);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the position as text with no conversion, so position 25 is sent as "25".
     */
    @Override
    public final void onItemSelected(int position) {
        try {
            EarnRewardGridRequest request = new EarnRewardGridRequest();
            request.profileUpdateType = this.grid.pType;
            request.profileUpdateValue = String.valueOf(position);
            viewModel.updateProfile(request);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the closing card. For the email type it switches to the verification view, with the
     * address filled into a string resource. For other types it replaces the card's content with a
     * claim layout that shows amountText, and its close button reports to onClick here.
     */
    @Override
    public final void onCancel() {
        try {
            if (grid.pType == 1) {
                binding.earnRewardCard.setVisibility(View.VISIBLE);
                binding.verificationTypeText.setVisibility(View.GONE);
                binding.earnInputLayout.setVisibility(View.GONE);
                binding.continueButton.setVisibility(View.GONE);
                binding.genderLayout.setVisibility(View.GONE);
                binding.selectAgeLayout.setVisibility(View.GONE);
                binding.emailVerifyLayout.setVisibility(View.VISIBLE);
                binding.selectedEmailText.setText(Html.fromHtml(getString(R.string.str_email_verify_collect_your_coins, email)));
                binding.cityLayout.setVisibility(View.GONE);
                binding.locationIcon.setVisibility(View.GONE);
            } else {
                try {
                    binding.earnRewardCard.setVisibility(View.VISIBLE);
                    final ClaimBonusBinding dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.earn_reward_card, null, false);
                    // Existing children are removed first so the card holds only the claim layout.
                    binding.earnRewardCard.removeAllViews();
                    binding.earnRewardCard.addView(dataBinding.getRoot());
                    dataBinding.closeButton.setOnClickListener(this);
                    dataBinding.claimBonusView.setText(amountText);
                } catch (Throwable t) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a retry toast; for the city type it also brings the city option back so another lookup
     * can start.
     */
    @Override
    public final void onRetry() {
        try {
            if (grid.pType == 5) {
                binding.cityLayout.setVisibility(View.VISIBLE);
            }
            try {
                Toast.makeText(GameApp.getInstance(), "Failed to update, please try again later", Toast.LENGTH_LONG).show();
            } catch (Throwable t) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the mail app if its package is installed, otherwise opens the web mail address with a
     * view intent; any launch exception is dropped.
     */
    @Override
    public final void onDismissed() {
        try {
            boolean isPackageInstalled = AdvertisingIds.isPackageInstalled("com.google.android.gm");
            if (isPackageInstalled) {
                Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                startActivity(i);
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.gmail.com"));
                startActivity(i);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only the close view is handled, and it finishes the activity; other ids fall through and are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_card:
                this.finish();
                break;
        }
    }

    // Checks the location settings, then takes the first location update and resolves it to a city.
    @SuppressLint("MissingPermission")
    final void requestLocation() {
        try {
            // Hides the city controls and marks loading, as PermissionObserver does, before the
            // settings check and the update request.
            binding.cityLayout.setVisibility(View.INVISIBLE);
            binding.locationText.setVisibility(View.INVISIBLE);
            viewModel.setIsLoading(true);
            LocationRequest request = new LocationRequest();
            // Balanced power accuracy with updates every 2 s at the fastest.
            request.setPriority(102);
            request.setInterval(2000L);
            request.setFastestInterval(2000L);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(request);
            SettingsClient client = new SettingsClient(this);
            LocationSettingsRequest settingsRequest = builder.build();
            // The settings check is not awaited, so the update request below starts at once. There
            // is no success listener; a resolvable failure opens the system dialog with request
            // code 12, which onActivityResult handles.
            PendingResultUtil.toResponseTask(LocationServices.SettingsApi.checkLocationSettings(client.asGoogleApiClient(), settingsRequest), new LocationSettingsResponse())
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            if (e instanceof ResolvableApiException) {
                                try {
                                    ((ResolvableApiException) e).startResolutionForResult(UpdateProfileActivity.this, 12);
                                } catch (IntentSender.SendIntentException ex) {
                                }
                            }
                        }
                    });
            // Removing an earlier callback first means repeated calls, such as after the settings
            // dialog, keep only one callback registered.
            if (locationCallback != null)
                locationProvider.removeLocationUpdates(locationCallback);
            // Looper.myLooper() makes results arrive on the looper of the thread that called this
            // method.
            locationProvider.requestLocationUpdates(request, locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult result) {
                            try {
                                if (result != null) {
                                    // The newest location is the last in the list; with three
                                    // entries, index 2 is used. An empty list gives null, so the
                                    // result is skipped until the next update.
                                    int size = result.getLocations().size();
                                    Location location;
                                    if (size == 0) {
                                        location = null;
                                    } else {
                                        List<Location> locations = result.getLocations();
                                        location = locations.get(size - 1);
                                    }
                                    if (location != null) {
                                        Single.create(new GeocodeSubscriber(UpdateProfileActivity.this, location))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new CityObserver(UpdateProfileActivity.this));
                                        // Stop listening after the first usable location
                                        String listenerType = LocationCallback.class.getSimpleName();
                                        if (this == null) {
                                            throw new NullPointerException("Listener must not be null");
                                        }
                                        if (listenerType == null) {
                                            throw new NullPointerException("Listener type must not be null");
                                        }
                                        if (TextUtils.isEmpty(listenerType)) {
                                            throw new IllegalArgumentException("Listener type must not be empty");
                                        }
                                        // Unregisters through a listener key built from this
                                        // callback object and the type name checked above; the
                                        // returned task is continued with VoidContinuation.
                                        locationProvider.doUnregisterEventListener(ListenerHolders.createListenerKey(this, listenerType))
                                                .continueWith(new VoidContinuation());
                                    }
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }
                    , Looper.myLooper());
        } catch (Exception e) {
        }
    }

    /**
     * Handles the settings dialog started with request code 12. On OK, requestLocation runs again.
     * On cancel, it stops updates and shows the city option and text again so the user can retry.
     * Other codes are only passed to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 12 && resultCode == RESULT_OK) {
                // Loading is cleared here, and requestLocation sets it again at once.
                viewModel.setIsLoading(false);
                requestLocation();
            } else if (requestCode == 12 && resultCode == RESULT_CANCELED) {
                viewModel.setIsLoading(false);
                if (locationCallback != null)
                    locationProvider.removeLocationUpdates(locationCallback);
                binding.cityLayout.setVisibility(View.VISIBLE);
                binding.locationText.setVisibility(View.VISIBLE);
            }
        } catch (Throwable t) {
        }
    }
}
