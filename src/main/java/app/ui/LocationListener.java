package app.ui;

/**
 * Parcelled listener registration that LocationServiceProxy hands to the location service;
 * subclasses write their own fields.
 */
public abstract class LocationListener extends ParcelableBase {
}
