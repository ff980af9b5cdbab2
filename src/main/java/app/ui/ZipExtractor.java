package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into filePath/offsetCounter/, keeping each file entry's path below that
 * folder.
 */
public final class ZipExtractor {
    private File file;
    private String filePath;
    private int offsetCounter;

    public ZipExtractor(File file, int i, String str) {
        this.file = file;
        this.filePath = str;
        this.offsetCounter = i;
        try {
            // The target folder filePath/offsetCounter is made first, so entries at the zip's root
            // have a folder to land in.
            File file2 = new File(str, String.valueOf(i));
            if (str.length() >= 0 && !file2.isDirectory()) {
                file2.mkdirs();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Any exception ends extraction silently, and entries already written stay on disk.
     */
    public final void extract() {
        try {
            FileInputStream input = new FileInputStream(this.file);
            ZipInputStream zipInputStream = new ZipInputStream(input);
            // The combined path is stored back into filePath, so a second call would nest one more
            // offsetCounter folder.
            this.filePath = this.filePath + "/" + this.offsetCounter + "/";
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                nextEntry.getName();
                if (nextEntry.isDirectory()) {
                    String str = this.filePath + nextEntry.getName();
                    try {
                        File file = new File(str);
                        if (str.length() >= 0 && !file.isDirectory()) {
                            file.mkdirs();
                        }
                    } catch (Throwable th) {
                    }

                    continue;
                } else {
                    // The separator is appended to the check below so that a sibling like /out/5x
                    // is not accepted as inside /out/5.
                    File file2 = new File(this.filePath, nextEntry.getName());
                    // skip entries that would be written outside the target directory
                    if (!file2.getCanonicalPath().startsWith(new File(this.filePath).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    nextEntry.getName();
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                    OutputStream out = new FileOutputStream(file2);
                    // Each chunk of at most 1024 bytes is copied through outstream and then reset,
                    // so outstream never holds more than one chunk.
                    ByteArrayOutputStream outstream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = zipInputStream.read(buffer);
                        if (read != -1) {
                            outstream.write(buffer, 0, read);
                            out.write(outstream.toByteArray());
                            outstream.reset();
                        } else {
                            out.close();

                            // Ends this entry before the loop asks for the next one.
                            zipInputStream.closeEntry();
                            break;
                        }
                    }
                }
            }
            zipInputStream.close();
        } catch (Throwable th2) {
        }
    }
}
