/*
 * Text input field that opts out of autofill on API 26 and later and reports suggestions as
 * disabled. Each constructor applies the autofill setting after super and swallows any Throwable,
 * so a failure there still leaves a usable view.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

/**
 * 关闭自动填充与输入建议的 TextInputEditText
 */
public class NoAutofillTextInputEditText extends TextInputEditText {
    public NoAutofillTextInputEditText(Context context) {
        super(context);
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
            }
        }catch (Throwable t){}
    }

    public NoAutofillTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
            }
        }catch (Throwable t){}
    }

    public NoAutofillTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
            }
        }catch (Throwable t){}
    }

    /**
     * Any Throwable from the superclass while updating drawable state is swallowed, so it does not
     * propagate out of the state change.
     */
    @Override
    public void drawableStateChanged() {
        try {
            super.drawableStateChanged();
        } catch (Throwable t) {
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
