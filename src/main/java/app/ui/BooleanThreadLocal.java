/*
 * Per-thread flag that starts as Boolean false on each thread.
 */
package app.ui;

public final class BooleanThreadLocal extends ThreadLocal
{

    @Override
    protected final Object initialValue()
    {
        return Boolean.valueOf(false);
    }


}
