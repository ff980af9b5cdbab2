/*
 * Sign-in screen that collects a mobile number and an email, validates them and hands them to
 * SignInViewModel, then opens OtpFragment from onProgress. Touching the email field opens the
 * system account chooser, and the open and pick times it records decide in attemptSignIn whether a
 * valid email is still required. A text watcher flags numbers whose first digit is 0 to 5 and
 * hides the keyboard at ten characters. On view creation, three random entries from the paired
 * name and amount arrays fill the winner text views. Most callbacks swallow every Throwable, so
 * their failures are silent.
 */
package app.ui;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talvaro.R;
import com.talvaro.ui.login.signin.SignInViewModel;

import java.util.Random;

public final class SecondFragment extends DataBindingFragment implements TransferListener,
        View.OnTouchListener {
    private SignInViewModel viewModel;
    private SignInBinding binding4;
    InputMethodManager inputMethodManager;
    /**
     * Guards chooseAccount so repeated touches open only one chooser; onActivityResult resets it.
     */
    private boolean accountPickerOpen = false;
    /**
     * Wall-clock times of the last chooser launch and the last chooser result; both are 0 until
     * first use, and their difference gates the email check.
     */
    private long lastPickerOpenTime = 0,lastAccountPickedTime = 0;

    /**
     * Paired by index with amounts; both hold 20 entries, matching the bound of the random picks
     * in onViewCreated.
     */
    private String[] names = {"Aman\nWon", "Bhavesh\nWon", "Chetan\nWon", "Deepak\nWon", "Esha\nWon", "Farhan\nWon", "Gaurav\nWon", "Ishaan\nWon", "Jatin\nWon", "Kabir\nWon", "Lakshmi\nWon", "Manav\nWon", "Neha\nWon", "Omkar\nWon", "Pooja\nWon", "Qasim\nWon", "Ritu\nWon", "Sameer\nWon", "Tarun\nWon", "Uday\nWon"};
    private String[] amounts = {"₹102", "₹76", "₹50", "₹43", "₹87", "₹97", "₹23", "₹10", "₹115", "₹43", "₹97", "₹66", "₹84", "₹70", "₹35", "₹47", "₹93", "₹121", "₹92", "₹54"};

    ForegroundColorSpan errorSpan ;

    @Override
    public BaseViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void onProgress(long loginTime) {
        try {
            // Navigates only when a fragment manager exists; the current phone and email field
            // text and loginTime go to OtpFragment as arguments.
            if (getFragmentManager() != null) {
                Fragment nextFrag = new OtpFragment();
                Bundle bundle = new Bundle();
                bundle.putString("phone", binding4.etPhone.getText().toString());
                bundle.putString("email", binding4.etEmail.getText().toString());
                bundle.putLong("loginTime", loginTime);
                nextFrag.setArguments(bundle);
                BaseActivity.replaceFragment(getFragmentManager(), nextFrag);
            }
        }catch (Throwable ignore){}
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showPrivacyPolicy() {
        Intent intent = WebPageIntents.create("Privacy policy", "http://app.example/privacy");
        startActivity(intent);
    }

    @Override
    public void onPause2() {
        Intent intent = WebPageIntents.create("Terms & condition", "http://app.example/terms");
        startActivity(intent);
    }

    /**
     * The phone number is read from etPhone into email, and the email address from etEmail into
     * password. Only the first failing check shows an error, and that field takes focus.
     */
    @Override
    public void attemptSignIn() {
        try {

            String email = binding4.etPhone.getText().toString().trim();
            String password = binding4.etEmail.getText().toString().trim();
            // When isPlausibleCode rejects the number, the check stops here with an error on the
            // phone field, whatever the email holds.
            if (!AdvertisingIds.isPlausibleCode(email)) {
                try {
                    CharSequence msg = "Incorrect mobile number";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
                    ssb.setSpan(errorSpan, 0, msg.length(), 0);
                    binding4.etPhone.requestFocus();
                    binding4.etPhone.setError(ssb);
                } catch (Exception ignore) {}
            // A valid email is only optional once the account picker stayed open for at least five seconds
            } else if ((lastPickerOpenTime == 0 || (lastAccountPickedTime-lastPickerOpenTime) < 5000) && (TextUtils.isEmpty(password) || !Patterns.EMAIL_ADDRESS.matcher(password).matches())) {
                // Reached while the timing rule still applies and the email is empty or malformed.
                // Example: a chooser opened at 1000 and picked at 7000 gives 6000, so this check
                // is skipped; reopening at 8000 without a new result gives -1000, below 5000, so
                // the email must be valid again.
                try {
                    CharSequence msg = "Please enter email id";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
                    ssb.setSpan(errorSpan, 0, msg.length(), 0);
                    binding4.etEmail.requestFocus();
                    binding4.etEmail.setError(ssb);
                } catch (Exception ignore) {}
            } else if (lastPickerOpenTime > 0 && !TextUtils.isEmpty(password) && Patterns.EMAIL_ADDRESS.matcher(password).matches()) {
                binding4.etEmail.setError(null);
                viewModel.signIn(email,password);
            } else {
                binding4.etEmail.setError(null);
                viewModel.signIn(email,password);
            }
        } catch (Throwable ignore) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        try{

            // Hides the keyboard through the decor view's window token; inputMethodManager stays
            // null until onViewCreated, so nothing happens before then.
            if(inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getRootView().getWindowToken(),
                        0);
            }
        }catch (Throwable ignore){}
    }

    @Override
    public void chooseAccount() {
        try {
            if (!accountPickerOpen) {
                // Set before launching so a second touch during startup cannot open another
                // chooser.
                accountPickerOpen = true;
                lastPickerOpenTime = System.currentTimeMillis();
                // Request code 555 is matched in onActivityResult; only Google-type accounts are
                // offered, and the chooser always prompts, even with one account.
                startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, true, null, null, null, null), 555);
            }
        }catch (Throwable ignore) {}
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Built before super.onCreate, so createViewModel returns it from then on; a host
            // other than LoginActivity makes the cast throw, and the catch leaves viewModel null
            // and the setting unsaved.
            viewModel = new SignInViewModel((LoginActivity) getActivity());
            super.onCreate(savedInstanceState);
            viewModel.setNavigator(this);
            UserRepository.getInstance().saveSetting(PrefKeys.twoTimesHandAnim, "1");
        }catch (Throwable ignore) {}
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            binding4 = (SignInBinding)binding;

            // Restores the phone and email passed in the arguments, under the same keys that
            // onProgress sends onward.
            if(getArguments() != null){
                binding4.etPhone.setText(getArguments().getString("phone"));
                binding4.etEmail.setText(getArguments().getString("email"));
            }

            binding4.termsView.setMovementMethod(LinkMovementMethod.getInstance());
            getResources();
            errorSpan = new ForegroundColorSpan(Color.WHITE);
            binding4.etPhone.addTextChangedListener(new PhoneWatcher(binding4.etPhone));

            binding4.etEmail.setOnTouchListener(this);
            binding4.etPhone.requestFocus();
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            Random random = new Random();
            // Each index is 0 to 19 and drawn independently, so two rows can show the same entry.
            int i = random.nextInt(20);
            int j = random.nextInt(20);
            int k = random.nextInt(20);

            binding4.tvDummyName1.setText(names[i]);
            binding4.tvDummyAmt1.setText(amounts[i]);
            binding4.tvDummyName2.setText(names[j]);
            binding4.tvDummyAmt2.setText(amounts[j]);
            binding4.tvDummyName3.setText(names[k]);
            binding4.tvDummyAmt3.setText(amounts[k]);
        }catch (Throwable ignore) {}
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 555){

            try {

                accountPickerOpen = false;
                // Reset and timed on every 555 result, including cancellations with null data, so
                // the chooser can open again.
                lastAccountPickedTime = System.currentTimeMillis();

                if(data != null) {
                    // authAccount carries the chosen account name, which replaces the email text
                    // and clears its error.
                    String idx = data.getStringExtra("authAccount");
                    binding4.etEmail.setError(null);
                    binding4.etEmail.setText(idx);
                }
            }catch (Throwable ignore){}
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            try {
                ((TransferListener) viewModel.getNavigator()).chooseAccount();
            } catch (Throwable ignore) {}
        }
        // Returning false lets the field still handle the touch normally, such as taking focus.
        return false;
    }

    final class PhoneWatcher implements TextWatcher {
        private final EditText field;
        private PhoneWatcher(EditText field) {
            this.field = field;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing.
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing.
        }

        @Override public void afterTextChanged(Editable s) {
            try {
                // Empty text exits early, so clearing the field neither hides the keyboard nor
                // sets an error.
                if (s.length() ==0) {
                    return;
                }

                try{
                    // Ten characters count as a complete number, so the keyboard is hidden.
                    if(s.length() == 10){
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getRootView().getWindowToken(),
                                0);
                    }
                }catch (Throwable ignore) {}

                try {
                    // Only the first character decides: 6 to 9 leaves the field alone, a non-digit
                    // throws and returns, and 0 to 5 falls through to the error; for example, 9876
                    // passes and 4123 is flagged.
                    int num = Integer.parseInt(String.valueOf(s.charAt(0)));
                    if(num >5){
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                try {
                    CharSequence msg = "Incorrect mobile number";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
                    ssb.setSpan(errorSpan, 0, msg.length(), 0);
                    field.setError(ssb);
                } catch (Exception ignore) {}

            }catch (Throwable ignore){}
        }
    }
}
