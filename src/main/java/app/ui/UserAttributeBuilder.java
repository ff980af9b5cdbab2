package app.ui;

/**
 * The values a UserAttributeParcel is built from.
 */
final class UserAttributeBuilder {
    String name;
    long timestamp;
    Object value;
    String origin;
}
