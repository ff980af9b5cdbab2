package app.ui;

/**
 * A value of type T together with the status text it came with.
 */
abstract class TypedResult<T> {
    final T value;
    final String status;

    TypedResult(T value, String status) {
        this.value = value;
        this.status = status;
    }
}
