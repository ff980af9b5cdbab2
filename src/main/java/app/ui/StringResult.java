/*
 * TypedResult specialised to String, forwarding both constructor arguments unchanged to the
 * superclass.
 */
package app.ui;

/* package */
final class StringResult extends TypedResult<String> {
    StringResult(String arrayList, String status) {
        super(arrayList,status);
    }
}
