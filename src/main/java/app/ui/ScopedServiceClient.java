/*
 * Adapts a Google Play services BaseGmsClient to this app's ClientSettings2 and callback types.
 * The short constructor supplies the shared GmsClientSupervisor and GoogleApiAvailabilityLight and
 * rejects null callbacks. The long one wraps the callbacks in adapters, passes
 * options.getRationale() as the last base-class argument, and stores the account and scopes.
 * Scopes go through getImpliedScopes, which subclasses may override to narrow the set but not
 * widen it, and getAccount and getScopes return the stored values.
 */
package app.ui;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class ScopedServiceClient<T extends IInterface> extends BaseGmsClient<T> implements ApiKey.Client {
    private final Account account;
    private final Set<Scope> scopes;
    private final ClientSettings2 options;

    protected ScopedServiceClient(final Context context,
                          final Looper looper,
                          final int clientVersion,
                          final ClientSettings2 options,
                          final ApiClient2.ConnectionCallbacks connectionCallbacks,
                          final ApiClient2.ResultCallback connectionFailedCallback) {

        // Uses the shared GmsClientSupervisor and GoogleApiAvailabilityLight. Both callbacks pass
        // through Preconditions.checkNotNull first.
        this(
                context,
                looper,
                GmsClientSupervisor.getInstance(context),
                GoogleApiAvailabilityLight.getInstance(),
                clientVersion,
                options,
                Preconditions.checkNotNull(connectionCallbacks),
                Preconditions.checkNotNull(connectionFailedCallback)
        );
    }

    protected ScopedServiceClient(final Context context,
                          final Looper looper,
                          final GmsClientSupervisor manager,
                          final GoogleApiAvailabilityLight clientSettings,
                          final int clientVersion,
                          final ClientSettings2 options,
                          final ApiClient2.ConnectionCallbacks connectionCallbacks,
                          final ApiClient2.ResultCallback connectionFailedCallback) {

        super(
                context,
                looper,
                manager,
                clientSettings,
                clientVersion,
                toConnectionCallbacks(connectionCallbacks),
                toConnectionFailedCallbacks(connectionFailedCallback),
                options.getRationale()
        );
        // Account and scopes are read from options once, here, and the getters return these stored
        // values afterwards.
        this.options = options;
        this.account = options.getAccount();
        // getImpliedScopes runs from this constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        this.scopes = this.expandScopes(options.getAllScopes());
    }

    /**
     * Checks each implied scope against the input. Example: input {A, B} with implied {A} passes
     * and returns {A}, while implied {A, C} throws on C. The default getImpliedScopes returns the
     * input itself, so it always passes.
     */
    private final Set<Scope> expandScopes(@NonNull final Set<Scope> scopes) {
        final Set<Scope> impliedScopes = this.getImpliedScopes(scopes);
        for (final Scope scope : impliedScopes) {
            if (scopes.contains(scope)) {
                continue;
            }
            throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
        }
        return impliedScopes;
    }

    /**
     * Returns the scopes to use for the given ones.
     *
     * Every returned scope must be in the given set, else an exception is thrown.
     *
     * @param scopes
     *         the scopes to expand
     */
    @NonNull
    protected Set<Scope> getImpliedScopes(@NonNull final Set<Scope> scopes) {
        return scopes;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * A null callback maps to a null base listener, although the shorter constructor already
     * rejects null through checkNotNull.
     */
    @Nullable
    private static BaseGmsClient.BaseConnectionCallbacks toConnectionCallbacks(final ApiClient2.ConnectionCallbacks connectionCallbacks) {
        return connectionCallbacks == null ? null : new CallbacksAdapter(connectionCallbacks);
    }

    @Nullable
    private static BaseGmsClient.BaseOnConnectionFailedListener toConnectionFailedCallbacks(final ApiClient2.ResultCallback connectionFailedCallback) {
        return connectionFailedCallback == null ? null : new ListenerAdapter(connectionFailedCallback);

    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }
}
