package app.ui;

/**
 * Parcelled update request that LocationServiceProxy hands to the location service; subclasses
 * write their own fields.
 */
public abstract class LocationUpdateRequest extends ParcelableBase {
}
