/*
 * Supplies a Results.ResultHolder for a type R on each call.
 */
package app.ui;

public interface ResultFactory<R> {
    Results.ResultHolder<R> createResult();
}
