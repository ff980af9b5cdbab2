/*
 * Holds a label and its row and column counts as mutable public fields.
 */
package app.ui;

public final class LabeledRange extends Object {
    public String label;
    public int rows;
    public int columns;




    public LabeledRange(String label,int rows,int columns) {
        this.label = label;
        this.rows = rows;
        this.columns = columns;
    }
}
