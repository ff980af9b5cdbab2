/*
 * Turns a text and a throwable into an error message string.
 */
package app.ui;

public interface ErrorFormatter
{
  public abstract String describeError(String paramString, Throwable paramThrowable);
}
