/*
 * Declares a titled collection read by position or searched by item.
 */
package app.ui;

public interface IndexedSource<T> {
    String getTitle();

    int size();

    int indexOf(T item);

    T getItem(int index);
}
