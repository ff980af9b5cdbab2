/*
 * Text field that stays out of Android autofill and text suggestions. Each constructor runs the
 * matching superclass constructor and then opts the view out of autofill on API 26 and later. Two
 * overrides then suppress errors from drawable-state refreshes and turn off suggestions.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

public class AutofillEditText extends AppCompatEditText {
    public AutofillEditText(Context context) {
        super(context);

        // setImportantForAutofill exists only from API 26, so the SDK check guards the call; any
        // Throwable is swallowed so construction always completes.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                this.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Throwable e) {
        }

    }

    public AutofillEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                this.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Throwable e) {
        }
    }

    public AutofillEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                this.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void drawableStateChanged() {
        // Any Exception from the superclass refresh is dropped, so a drawable-state change never
        // passes an error on to its caller.
        try {
            super.drawableStateChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Always reporting false makes TextView treat suggestions as off for this field.
        return false;
    }
}
