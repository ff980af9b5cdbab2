package app.ui;

import android.support.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Singleton Key that feeds no bytes into a digest.
 */
public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    private EmptySignature() {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

    /**
     * Intentionally empty: the digest is left exactly as passed in.
     */
    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
    }
}
