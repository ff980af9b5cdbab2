package app.ui;

/**
 * Source of time readings; SystemTimeSource says which clock stands behind each name.
 */
public interface ProgressInfo {
    long getDownloadedBytes();

    long getStartTime();

    long getTotalBytes();
}
