package app.ui;

/**
 * Why a download failed: the server answered with a non-2xx status, or reading or writing failed.
 * Both false means the cause is unknown.
 */
public final class Payload {
    public boolean httpError;
    public boolean ioError;
}
