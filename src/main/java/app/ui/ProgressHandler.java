/*
 * Delivers Progress messages to a ResultCallback on the main thread. The handler is bound to the
 * main looper, so callers on any thread may post to it.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ProgressHandler extends Handler {
   private final ResultCallback callback;

   public ProgressHandler(ResultCallback callback) {
      super(Looper.getMainLooper());
      this.callback = callback;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      // what 1 requires obj to be a Progress. With a null callback the message is dropped, and
      // super is not called.
      case 1:
         if (callback != null) {
            Progress progress = (Progress)message.obj;
            callback.deliver(progress);
            return;
         }
         break;
      default:
         // Any other what value is left to the base Handler.
         super.handleMessage(message);
      }

   }
}
