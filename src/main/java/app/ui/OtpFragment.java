package app.ui;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.responses.OtpVerifyResponse;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.login.otp.OTPVerifyViewModel;

/**
 * The OTP page of the login screen: waits for the OTP sent to the number given on the sign-in page
 * ("phone" and "email" arguments), and once the server accepts it opens the dashboard as a new or
 * an existing user.
 */
public final class OtpFragment extends DataBindingFragment<OtpVerifyBinding, OTPVerifyViewModel> implements AuthNavigator {
    private OTPVerifyViewModel viewModel;

    @Override
    public OTPVerifyViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 18;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_verify;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        viewModel = new OTPVerifyViewModel();
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        viewModel.mobile = arguments.getString("phone");
        viewModel.requestId = arguments.getString("email");
        viewModel.packageData = (LoginActivity) getActivity();
        viewModel.phoneNumber.set(viewModel.mobile);
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView timeLeft = view.findViewById(R.id.textTimeRemain);
        viewModel.timeLeft.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                timeLeft.setText(viewModel.timeLeft.get());
            }
        });
        viewModel.startListening();
    }

    @Override
    public void onDestroyView() {
        viewModel.stopListening();
        super.onDestroyView();
    }

    /**
     * Back to the sign-in page with the number and email filled in.
     */
    @Override
    public void goBack() {
        if (getFragmentManager() != null) {
            SecondFragment signIn = new SecondFragment();
            signIn.setArguments(getArguments());
            BaseActivity.replaceFragment(getFragmentManager(), signIn);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(GameApp.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVerified(OtpVerifyResponse response) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), DashBoardActivity.class);
        if (response.newUser) {
            intent.putExtra("newUser", true);
            intent.putExtra("Bonus_text", response.bonusText);
            intent.putExtra("isPlayNow", Boolean.parseBoolean(response.isPlayNow));
        } else {
            intent.putExtra("existingUser", true);
        }
        startActivity(intent);
        getActivity().finish();
    }
}
