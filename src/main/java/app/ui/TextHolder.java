/*
 * Mutable holder for one string, read and replaced through its public field.
 */
package app.ui;

public final class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
