/*
 * Builds a REGISTER LoginRequest on each subscription and emits it as the Single's only value. It
 * fills in device identifiers (the secure Android ID and the advertising ID), the caller's mobile
 * and email, and the repository's stored temp id. It then asks a reflectively resolved helper to
 * turn the given package list into blk_pkgs. Any failure, including the cause of a failed
 * reflective call, is rethrown unchecked out of subscribe, and RxJava's Single.create delivers
 * that as an error on the Single.
 */
package app.ui;

import android.provider.Settings;

import com.talvaro.data.model.requests.LoginRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class RegisterRequestEmitter implements SingleOnSubscribe<LoginRequest> {

    private UserRepository owner;

    private String mobile;
    private String email;
    private ArrayList blockedPackages;

    public RegisterRequestEmitter(UserRepository owner, String mobile, String email, ArrayList blockedPackages) {
        this.owner = owner;
        this.mobile = mobile;
        this.email = email;
        this.blockedPackages = blockedPackages;
    }

    @Override
    public void subscribe(SingleEmitter<LoginRequest> emitter) {
        try {
            LoginRequest model = new LoginRequest();
            model.reqName = "REGISTER";
            model.aid = Settings.Secure.getString(GameApp.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            model.gaid = AdvertisingIds.getAdvertisingId();
            model.mobile = mobile;
            model.email = email;
            // getTempId may read the database when the in-memory id is empty, so this lookup runs
            // on whatever thread subscribes.
            model.tempId = owner.getTempId();

            // Each reflective call rethrows the original cause of a failure
            Object packageCheck;
            try {
                // Both calls use the same resolved class: the first is a static no-argument call
                // whose result becomes the receiver of the second, which takes the caller's
                // ArrayList.
                packageCheck = ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02cb", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            List blockedList;
            try {
                Object[] args = {blockedPackages};
                blockedList = (List) ((Class) ReflectionUtil.resolveClass(3, '\u6331', 3)).getMethod("\u02ce", ArrayList.class)
                        .invoke(packageCheck, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            model.blk_pkgs = blockedList;
            emitter.onSuccess(model);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
