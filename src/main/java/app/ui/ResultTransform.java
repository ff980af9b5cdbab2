/*
 * Base for turning one status-carrying result into a pending result of another type. Subclasses
 * implement transform, which runs on a worker thread.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.google.android.gms.common.api.Status;

public abstract class ResultTransform<R extends StatusHolder, S extends StatusHolder> {
   @WorkerThread
   @Nullable
   public abstract PendingResult<S> transform(@NonNull R result);

   /**
    * Returns the given status unchanged.
    */
   @NonNull
   public final Status translateStatus(@NonNull Status status) {
      return status;
   }
}
