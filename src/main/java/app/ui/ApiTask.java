package app.ui;

/**
 * Unregisters listener L from client A; ConverterPair pairs it with the registering RemoteOperation.
 */
public abstract class ApiTask<A extends ApiKey.Key, L> {
}
