package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "you agree to" line of the login pages: its two links open the terms and the privacy policy.
 * The TextView showing it needs LinkMovementMethod for the links to take clicks.
 */
public final class TermsText {
    static final String TERMS = "Terms & condition";
    static final String PRIVACY = "Privacy policy";

    private TermsText() {
    }

    public static SpannableString create(Runnable openTerms, Runnable openPrivacy) {
        String text = "By continuing you agree to our " + TERMS + " and " + PRIVACY;
        SpannableString spannable = new SpannableString(text);
        link(spannable, text.indexOf(TERMS), TERMS.length(), openTerms);
        link(spannable, text.indexOf(PRIVACY), PRIVACY.length(), openPrivacy);
        return spannable;
    }

    private static void link(SpannableString spannable, int start, int length, Runnable action) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
