/*
 * Input stream wrapper that caps reads at the read limit given to mark. markLimit holds the bytes
 * still allowed, and Integer.MIN_VALUE means no cap. Every read and skip first asks clampToLimit
 * how much to request, then subtracts what was consumed. For example, after mark(10) a read of 16
 * bytes requests only 10, and the next read returns -1. reset rewinds the wrapped stream and
 * removes the cap.
 */
package app.ui;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Limit the InputStream by wrapping it and stopping it from reading if reads pass the limit which can be set by
 * using {@link #mark(int)}. {@link #reset()} removes the limit again.
 */
public final class LimitedInputStream extends FilterInputStream{
    /**
     * Integer.MIN_VALUE is the no-limit sentinel and is never treated as a real remaining count.
     */
    private int markLimit = Integer.MIN_VALUE;

    @SuppressWarnings("ProtectedInFinal")
    public LimitedInputStream(@NonNull InputStream in){
        super(in);
    }

    @Override
    public final synchronized void mark(int readLimit){
        super.mark(readLimit);
        markLimit = readLimit;
    }

    @Override
    public final int read() throws IOException{
        final int result;

        final int bytesNeeded = 1;
        if(clampToLimit(bytesNeeded) == -1) result = -1; else{
            result = super.read();

            final int bytesRead = 1;
            if(markLimit != Integer.MIN_VALUE && bytesRead != -1) markLimit -= bytesRead;
        }

        return result;
    }

    @Override
    public final int read(@NonNull byte[] buffer,int byteOffset,int byteCount) throws IOException{
        final int result;

        // The cast cannot overflow because the clamped value is -1, byteCount or markLimit, all of
        // which fit in an int.
        final int bytesNeeded = (int)clampToLimit(byteCount);
        if(bytesNeeded == -1) result = -1; else{
            result = super.read(buffer,byteOffset,bytesNeeded);

            final int bytesRead = result;
            if(markLimit != Integer.MIN_VALUE && bytesRead != -1) markLimit -= bytesRead;
        }

        return result;
    }

    @Override
    public final synchronized void reset() throws IOException{
        super.reset();
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long byteCount) throws IOException{
        final long result;

        final long bytesNeeded = clampToLimit(byteCount);
        // At the limit, skip reports 0 bytes skipped rather than -1.
        if(bytesNeeded == -1) result = 0; else{
            result = super.skip(bytesNeeded);

            final long skippedBytes = result;
            if(markLimit != Integer.MIN_VALUE && skippedBytes != -1) markLimit -= skippedBytes;
        }

        return result;
    }

    @Override
    public final int available() throws IOException{
        final int limit;
        // With a limit set, the count never exceeds the bytes still allowed; for example, 4 left
        // and 100 available gives 4.
        if(markLimit == Integer.MIN_VALUE) limit = super.available(); else limit = Math.min(markLimit,super.available());
        return limit;
    }

    // clamps the given quantity in relation to read limit, returns -1 if content is over
    private long clampToLimit(long bytesRequired){
        final long bytesFeasibility;
        // A limit of 0 signals end of data; otherwise requests above the limit are cut down to it,
        // so 8 requested with 3 left gives 3.
        if(markLimit == 0) bytesFeasibility = -1; else if(markLimit == Integer.MIN_VALUE || bytesRequired <= markLimit)
            bytesFeasibility = bytesRequired; else bytesFeasibility = markLimit;
        return bytesFeasibility;
    }
}
