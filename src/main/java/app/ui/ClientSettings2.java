/*
 * Settings for a client connection: an account, requested scopes, a tag, a rationale and consent
 * options, plus a mutable session id. The Builder gathers values, and build passes them to the
 * only constructor. That constructor turns a null scope set into an empty one and derives
 * allScopes by merging the scopes with those of every per-API option. Since the option map is
 * always empty here, allScopes holds the same elements as scopes.
 */
package app.ui;

import android.accounts.Account;
import android.support.v4.util.ArraySet;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings2 {
    public final Account account;

    private final String rationale;

    private final int flags;

    public final String tag;

    private final Set<Scope> scopes;
    private final Set<Scope> allScopes;
    private final Map<ApiKey<?>, ApiOptions> apiOptions;
    private final View view;

    public final DefaultOptions consent;

    /**
     * The only field that can change after construction; it is set through setSessionId and is
     * null until then.
     */
    public Integer sessionId;

    public ClientSettings2(Account account, Set<Scope> scopes, String tag, String rationale, DefaultOptions consent) {
        this.account = account;
        // The non-null case is a read-only view of the caller's set, not a copy, so later changes
        // to that set show through getScopes; allScopes below is a separate copy.
        this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(scopes);
        Map<ApiKey<?>, ApiOptions> globalApiOptions = Collections.emptyMap();
        this.apiOptions = globalApiOptions;
        this.view = null;
        this.flags = 0;
        this.tag = tag;
        this.rationale = rationale;
        this.consent = consent;
        Set<Scope> set = new HashSet<>(this.scopes);
        for (ApiOptions apiOptions : globalApiOptions.values()) {
            set.addAll(apiOptions.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(set);
    }

    /**
     * Gets the account.
     */
    @Nullable
    public final Account getAccount() {
        return account;
    }

    /**
     * Gets the set of {@link Scope}s passed to the constructor.
     */
    public final Set<Scope> getScopes() {
        return scopes;
    }

    /**
     * Gets the scopes together with the scopes of all API options.
     */
    public final Set<Scope> getAllScopes() {
        return allScopes;
    }

    /**
     * Gets the rationale.
     */
    @Nullable
    public final String getRationale() {
        return rationale;
    }

    /**
     * Gets the consent options associated with this instance.
     */
    @Nullable
    public final DefaultOptions getConsent() {
        return consent;
    }

    public final void setSessionId(Integer num) {
        this.sessionId = num;
    }

    public static final class Builder {
        private Account account;
        private ArraySet<Scope> scopes;
        private String tag;
        private String rationale;
        private int flags = 0;
        /**
         * Consent defaults to DefaultOptions.DEFAULT, and the builder has no setter for it, so
         * every built instance carries that value.
         */
        private DefaultOptions consent = DefaultOptions.DEFAULT;

        public final Builder addScopes(Collection<Scope> collection) {
            // The scope set is created on first use, so a builder with no addScopes call passes
            // null and build yields an empty scope set.
            if (scopes == null) {
                scopes = new ArraySet<>();
            }
            scopes.addAll(collection);
            return this;
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public final ClientSettings2 build() {
            return new ClientSettings2(this.account, this.scopes, this.tag, this.rationale, consent);
        }
    }

    public static final class ApiOptions {
        public Set<Scope> scopes;
    }


}
