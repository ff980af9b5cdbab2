/*
 * A u1686 subclass that stores its constructor string in a final label.
 */
package app.ui;

import app.ui.u1686;

public class TaggedString extends u1686 {

    private final String label;

    public TaggedString(String s) {
        label = s;
    }
}
