package app.ui;

import com.talvaro.data.model.responses.OtpVerifyResponse;

/**
 * Navigator of the OTP page: back to the sign-in page, a message for the user, and on to the
 * dashboard once the number is verified.
 */
public interface AuthNavigator {
    void goBack();

    void showMessage(String message);

    void onVerified(OtpVerifyResponse response);
}
