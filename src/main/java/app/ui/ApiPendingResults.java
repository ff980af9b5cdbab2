package app.ui;

/**
 * Holds ApiPendingResult, a call on client A whose result R arrives later; ApiClient2 queues them.
 */
public final class ApiPendingResults {
    public abstract static class ApiPendingResult<R extends StatusHolder, A extends ApiKey.Key> {
    }
}
