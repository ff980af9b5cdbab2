package app.ui;

/**
 * Argument checks for the HTTP client builders and the service proxies.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Returns object unchanged; a null object throws NullPointerException carrying message.
     */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * A service type must be an interface that extends no other, since a proxy is built for it and
     * only its own methods carry the endpoint annotations.
     */
    public static <T> void validateServiceInterface(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }
}
