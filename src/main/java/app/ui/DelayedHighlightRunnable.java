/*
 * Styles the spinner's shown selection once it is on screen. When the text is not the placeholder
 * "Select", it recolours and bolds it, removes its padding, and shows validText on the owning
 * SelectStateActivity.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.AdapterView;
import android.widget.TextView;

final class DelayedHighlightRunnable implements Runnable {

   private DelayedItemSelectedListener listener;
   private AdapterView parent;

   DelayedHighlightRunnable(DelayedItemSelectedListener listener, AdapterView parent) {
      this.listener = listener;
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         // A spinner's child 0 is the view showing the current selection; the cast requires the
         // item layout to be a TextView, and any failure is ignored.
         TextView selected = (TextView)this.parent.getChildAt(0);
         if (!selected.getText().equals("Select")) {
            selected.setTextColor(Color.parseColor("#2196f3"));
            selected.setTypeface(Typeface.DEFAULT_BOLD);
            selected.setPadding(0, 0, 0, 0);
            // Visibility 0 is View.VISIBLE. The binding is reached through the listener's activity
            // field.
            this.listener.activity.binding.validText.setVisibility(0);
         }

      } catch (Throwable ignored) {
      }
   }
}
