/*
 * Lets the user pick a state from a spinner before a withdrawal goes ahead. onCreate reads the
 * limits and the state name from intent extras, fills the spinner from a string-array resource and
 * attaches a selection listener. submitYourState either shows a refusal for the placeholder or for
 * two listed states, or sends the choice through the view model's save call. In the last case it
 * opens FallbackActivity, logs an analytics event and finishes this screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.SaveStateResponse;
import com.talvaro.data.model.responses.TransferInfoResponse;
import com.talvaro.ui.transactions.withdrawmoney.select_state.SelectedStateCardViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectStateActivity extends BaseActivity {
    /**
     * Request code of the screens that start this one for a result.
     */
    public static final int STATE_REQUEST_CODE = 100;
    private final AdapterView.OnItemSelectedListener itemSelectedListener = new DelayedItemSelectedListener(this);
    private SelectedStateCardViewModel viewModel;
    /**
     * Package-private, so DelayedHighlightRunnable can reach validText through the listener's
     * activity field.
     */
    SelectedStateCardBinding binding;
    private List<String> cities;
    private String stateName;
    private int minLimit;
    private int maxLimit;
    private String transferAllowed;
    private ArrayList<TransferInfoResponse.Limits> withdrawLimits;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_state;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The model is created before super.onCreate because getViewModel returns this field.
        viewModel = new SelectedStateCardViewModel();
        super.onCreate(savedInstanceState);
        try {
            viewModel.setNavigator(this);

            binding = (SelectedStateCardBinding) viewDataBinding;
            Intent intent = getIntent();
            // Each extra is read only when present. Missing limits stay 0; -1 is used only if the
            // key exists without an int value.
            if (intent.hasExtra("state")) {
                stateName = intent.getStringExtra("state");
            }
            if (intent.hasExtra("min_limit")) {
                minLimit = intent.getIntExtra("min_limit", -1);
            }
            if (intent.hasExtra("max_limit")) {
                maxLimit = intent.getIntExtra("max_limit", -1);
            }
            if (intent.hasExtra("transfer_allowed")) {
                transferAllowed = intent.getStringExtra("transfer_allowed");
            }

            if (intent.hasExtra("withDrawLimits")) {
                // The unchecked cast requires the extra to be an ArrayList of Limits; any other
                // type throws and ends the rest of setup.
                withdrawLimits = (ArrayList<TransferInfoResponse.Limits>) getIntent().getSerializableExtra("withDrawLimits");
            }
            binding.citySpinner.setOnItemSelectedListener(itemSelectedListener);
            binding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every selection, the placeholder included, resets the submit button to the
                    // primary background. validText is shown only for a real item.
                    binding.submitStateButton.setBackgroundResource(R.drawable.button_primary_bg_rounded);
                    if (!((TextView) parent.getChildAt(0)).getText().equals("Select")) {
                        binding.validText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public final void onNothingSelected(AdapterView<?> parent) {

                }
            });
            try {
                // On failure the spinner has no adapter and no items, and submitYourState then
                // fails silently in its outer catch.
                cities = Arrays.asList(getResources().getStringArray(R.array.array_cities));

                //fill data in spinner
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, cities);
                binding.citySpinner.setAdapter(adapter);
            } catch (Exception e) {
            }
        } catch (Throwable e) {
        }

    }

    public void submitYourState(View view) {
        try {
            // Reads the label at the selected position. With no adapter this throws, and the outer
            // catch ends the call.
            String selectedCity = binding.citySpinner.getItemAtPosition(binding.citySpinner.getSelectedItemPosition()).toString();
            // The case-insensitive match catches the "Select" placeholder. It shows the prompt,
            // greys the button and sends nothing.
            if (selectedCity.equalsIgnoreCase("select")) {
                binding.notAllowedText.setText("Please select sate");
                binding.notAllowedText.setVisibility(View.VISIBLE);
                binding.submitStateButton.setBackgroundResource(R.drawable.gray_rounded_btn_bg);

            } else if (selectedCity.equalsIgnoreCase("Sikkim") || selectedCity.equalsIgnoreCase("Telangana")) {
                binding.notAllowedText.setText("Sorry we do no allow from " + selectedCity + " to redeem or add money on PlayArena due to state laws and regulations");
                binding.notAllowedText.setVisibility(View.VISIBLE);
                binding.submitStateButton.setBackgroundResource(R.drawable.gray_rounded_btn_bg);

            }else
            {
                SelectedStateCardViewModel model = viewModel;
                try {
                    CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                    model.getDataManager();
                    // The save runs on the io scheduler and reports on the ui scheduler. Adding it
                    // to the model's CompositeDisposable lets the model dispose it.
                    Single<SaveStateResponse> request = UserRepository.saveState(selectedCity);
                    model.getSchedulerProvider();
                    Single<SaveStateResponse> subscribed = request.subscribeOn(SchedulerProvider.io());
                    model.getSchedulerProvider();
                    compositeDisposable.add(subscribed.observeOn(SchedulerProvider.ui())
                            .subscribe(new SelectedStateCardViewModel.SaveStateResultConsumer(model), new SelectedStateCardViewModel.SaveStateErrorConsumer(model)));
                } catch (Throwable e) {
                }
                // Navigation does not wait for the save, so this screen finishes while the request
                // is still pending.
                startActivity(new Intent(this, FallbackActivity.class));
                Bundle bundle = new Bundle();
                // The event carries stateName from the intent extra, not the city just picked.
                bundle.putString("StateName", stateName);
                AnalyticsLogger.logEvent("Redem_State_submitted", bundle, false);
                finish();
            }

        } catch (Throwable e) {
        }
    }


}
