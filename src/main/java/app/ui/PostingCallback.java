/*
 * Posts a ViewUpdateTask holding this object to the handler reached through
 * callback.interruptStatus.
 */
package app.ui;

import app.ui.u14d9;

final class PostingCallback implements u14d9.If {
   final Callback callback;

   PostingCallback(Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void ˋ() {
      this.callback.interruptStatus.handler.post(new ViewUpdateTask(this));
   }
}
