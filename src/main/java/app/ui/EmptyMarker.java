package app.ui;

/**
 * Declares no methods; it adds only a type to implement.
 */
public interface EmptyMarker {

}
