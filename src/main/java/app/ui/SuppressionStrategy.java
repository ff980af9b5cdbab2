/*
 * Abstract hook that records one throwable as suppressed by another, leaving the method to
 * subclasses.
 */
package app.ui;

abstract class SuppressionStrategy {

    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
