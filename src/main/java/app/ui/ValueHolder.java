/*
 * Mutable int value with an enabled flag, set true on construction.
 */
package app.ui;

public final class ValueHolder {
  public int value;
  public boolean enabled;

  public ValueHolder(int value) {
    this.value = value;
    enabled = true;
  }
}
