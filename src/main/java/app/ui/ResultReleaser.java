package app.ui;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Drops a pending result from the owner's registry once it completes.
 */
final class ResultReleaser implements PendingResult.StatusListener {
    private final PendingResultRegistry owner;
    private final BasePendingResult<?> pendingResult;

    ResultReleaser(PendingResultRegistry owner, BasePendingResult<?> pendingResult) {
        this.owner = owner;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        owner.results.remove(pendingResult);
    }
}
