package app.ui;

/**
 * Log of the background workers; warn() and info() hand out the writer for that level.
 */
public abstract class Logger {
    public abstract LogWriter warn();

    public abstract LogWriter info();

    public interface LogWriter {
        void log(String message, Object... args);
    }
}
