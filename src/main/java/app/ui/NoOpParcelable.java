/*
 * Empty final class that implements LegacyState with no members.
 */
package app.ui;

public final class NoOpParcelable implements LegacyState {
}
