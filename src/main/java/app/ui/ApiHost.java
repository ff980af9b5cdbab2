package app.ui;

/**
 * Host of an API; only its callback type is used, as the base of LoaderContract.
 */
public final class ApiHost {
    public interface Callback {
    }
}
