/*
 * Finds the current process's name by reading /proc/<pid>/cmdline and caches the pid and the name
 * in static fields. Once a name has been found the file is not read again, but a null result is
 * retried on the next call. The LegacyState callbacks do nothing.
 */
package app.ui;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public final class ProcessInfo implements LegacyState {
    public static String processName = null;
    public static int pid = 0;

    private static BufferedReader openFileReader(String fileName) throws IOException {
        // allowThreadDiskReads relaxes StrictMode for this thread and returns the previous policy.
        // The finally block restores that policy once the file is opened, so the reads that follow
        // run under the original policy.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            BufferedReader fileReader = new BufferedReader(new FileReader(fileName));
            return fileReader;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    @Nullable
    public static String readProcessName(int pid) {
        String processName = null;
        // A pid of zero or below skips the read and yields null.
        if (pid > 0) {
            BufferedReader reader = null;
            try {
                StringBuilder stringBuilder = new StringBuilder(25);
                // Example: pid 1234 gives /proc/1234/cmdline; the capacity of 25 only sizes the
                // buffer.
                stringBuilder.append("/proc/").append(pid).append("/cmdline");
                reader = openFileReader(stringBuilder.toString());
                // cmdline separates arguments with NUL characters, and trim strips characters up
                // to U+0020, NUL included. An empty file makes readLine return null, and the
                // resulting NullPointerException is rethrown below after the reader is closed.
                processName = reader.readLine().trim();
            } catch (IOException e) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeError) {
                    }
                }
                // processName is still null on this path, because the IOException arose before the
                // assignment.
                return processName;
            } catch (Throwable t) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeError) {
                    }
                }
                throw t;
            }
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
        return processName;
    }

    @Nullable
    public static String getProcessName() {
        // The method is not synchronized, so concurrent first calls may each read the file.
        if (processName == null) {
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            processName = readProcessName(pid);
        }
        return processName;
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onDismiss() {
    }
}
