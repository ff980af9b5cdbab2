package app.ui;

/**
 * Parcelled event data that ReferrerDetails carries in fields 8, 10 and 12; subclasses write their
 * own fields.
 */
public abstract class ReferrerInfo extends ParcelableBase {
}
