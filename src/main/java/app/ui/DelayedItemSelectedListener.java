/*
 * Reacts to a spinner selection by posting a DelayedHighlightRunnable on a Handler. The runnable
 * then styles the selected view of that same spinner.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

final class DelayedItemSelectedListener implements AdapterView.OnItemSelectedListener {

   final SelectStateActivity activity;

   DelayedItemSelectedListener(SelectStateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }

   /**
    * new Handler() binds to the calling thread's looper. The 200 ms delay gives the spinner time
    * to lay out its new selected view before it is styled.
    */
   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      (new Handler()).postDelayed(new DelayedHighlightRunnable(this, parent), 200);
   }
}
