package app.ui;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Buffered writes into a file that can be positioned, so a resumed download appends after the
 * bytes already saved. flush also syncs the file to disk.
 */
final class FileSink {
    private final RandomAccessFile file;
    private final FileDescriptor descriptor;
    private final BufferedOutputStream out;

    FileSink(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.descriptor = this.file.getFD();
        this.out = new BufferedOutputStream(new FileOutputStream(descriptor));
    }

    final void write(byte[] buffer, int length) throws IOException {
        out.write(buffer, 0, length);
    }

    final void flush() throws IOException {
        out.flush();
        descriptor.sync();
    }

    final void seek(long position) throws IOException {
        file.seek(position);
    }

    final void close() throws IOException {
        out.close();
        file.close();
    }
}
