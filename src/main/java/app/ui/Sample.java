/*
 * Mutable record of an index, a count and a time in milliseconds.
 */
package app.ui;

public final class Sample {
    public int index;
    public int count;
    public long timeMillis;
    public Sample(int index, int count, long timeMillis) {
        this.index = index;
        this.count = count;
        this.timeMillis = timeMillis;
    }
}
