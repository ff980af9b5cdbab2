package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * {@link Thread} that reads an {@link InputStream} line by line and collects the text.
 */
final class LineCollector extends Thread {
    /**
     * These counters are kept mod 128 and never change the collected text.
     */
    private static int lineIndex = 0;
    private static int lineStatus = 1;
    private final BufferedReader reader;
    private final StringBuilder buffer;

    /**
     * Initializes a new collector with given {@link InputStream}.
     *
     * @param stream the stream to read from.
     */
    public LineCollector(InputStream stream) {
        // No charset is given, so the platform default decoding applies.
        this.reader = new BufferedReader(new InputStreamReader(stream));
        this.buffer = new StringBuilder();
    }

    /**
     * @return text collected from the input stream by this collector.
     */
    public final String getText() {
        int res = lineIndex + 65;
        lineStatus = res % 128;
        String resultObj = buffer.toString();
        int res2 = lineIndex + 24 - 1;
        lineStatus = res2 % 128;
        // Counter check with a null-dereference trap
        if (res2 % 2 == 0) {
            ((LineCollector) null).hashCode();
        }
        return resultObj;
    }

    @Override
    public final void run() {
        // Reads until end of stream and appends '\n' after every line, so the input "a\r\nb"
        // collects as "a\nb\n".
        while (true) {
            try {
                String line = reader.readLine();
                if (line != null) {
                    buffer.append(line).append(new String(new byte[]{0xa}, 0).intern());
                    int res = lineIndex;
                    res = ((res | 0x57) + (res & 0x57));
                    lineStatus = res % 128;
                } else {
                    reader.close();
                    int res = lineStatus + 47;
                    lineIndex = res % 128;
                    // Counter check with a null-dereference trap
                    if (res % 2 != 0) {
                        ((LineCollector) null).hashCode();
                    }
                    return;
                }
            } catch (IOException e2) {
                return;
            }
        }
    }
}
