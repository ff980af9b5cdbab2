/*
 * Loads jar manifest entries in two independent ways and caches each result per instance.
 * getEntries calls readManifest, which looks up a class and a no-argument method by names decoded
 * from encodedBytes, invokes that method on the context to get a file path, and reads that file's
 * manifest through JarFile. getCachedEntries calls readAssetManifest, which calls a one-String
 * method on the AssetManager by reflection, skips the first five bytes of the returned stream and
 * passes the rest through XteaInputStream before parsing it as a Manifest. Both paths share the
 * static decode tables and the cipher fields that initStatics sets when the class is initialized.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Reads manifest entries, either from a jar file whose path is obtained reflectively from the context
 * or from an encrypted asset.
 */
public final class ManifestReader {
    /**
     * Step counters touched only by readAssetManifest; every update takes a remainder modulo 128.
     */
    private static int sequenceA = 0, sequenceB = 1;
    /**
     * Table read by decodeChars: each character after the first is the previous one plus the next
     * entry minus 2010.
     */
    private static final short[] encodedShorts = {20, 66, -49, -4, 2023, 2000, 2024, 2007, 2004, 2005, 1956, 2063, 2022, 2009, 2016, 1995, 2019, 2016, 1940, 2078, 1997, 2024, 1941, 2029, 2060, 2010, 1996, 2025, 1971, 2030, 2023, 1997, 2016, 2008, 2023, -2079, 2012, 2011, 1999, 2019,};
    /**
     * Only its lowest bit is used, to build decodeChars arguments in readAssetManifest.
     */
    private static int sharedSeed = 39;
    private static int cipherOffset;
    private static long cipherKey;
    private static byte[] cipherData;
    private static int bufferIndex;
    public static int lastStatus = 0;
    public static int readyFlag = 1;
    public final String[] names;
    private static final byte[] encodedBytes;
    private final Context context;
    private Map<String, Attributes> entries;
    private Map<String, Attributes> cachedEntries;

    static {
        initStatics();
        lastStatus = 0;
        readyFlag = 1;
        // Assigned after initStatics in this block, and decodeName reads it, so no name can be
        // decoded before this point of class initialization.
        encodedBytes = new byte[]{109, -36, 77, -21, 3, -1, 8, -31, -45, -6, -6, -22, -9, -6, -23, 28, -25, -10, -16, 2, -14, -6, 26, -52, 3, -9, 13, -25, -27, 4, 3, -1, 12, -13, -11, -9, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4,};
    }

    public ManifestReader(Context context) {
        // Both file names are decoded from encodedBytes, using negated table entries as the decode
        // arguments.
        this(context, decodeName((byte) -encodedBytes[17], 32, (short) 19), decodeName((byte) -encodedBytes[17], (byte) -encodedBytes[9], (byte) -encodedBytes[18]));
    }

    private ManifestReader(Context context, String... fileNames) {
        this.context = context;
        this.names = new String[2];
        // The step (i & 1) + 1 takes i from 0 to 1 and from 1 to 2, so the loop runs exactly
        // twice, like i++.
        for (int i = 0; i < 2; i = (i & 1) + 1) {
            byte secByte = (byte) -encodedBytes[51];
            // Each name is the given file name followed by one shared decoded suffix; fileNames
            // needs at least two entries or indexing throws.
            names[i] = new StringBuilder().append(fileNames[i]).append(decodeName(secByte, (byte) secByte, (byte) -encodedBytes[18])).toString();
        }
        // Both caches start empty, so the first call to each getter performs the read.
        entries = null;
        cachedEntries = null;
    }

    /**
     * @return the entries of the jar manifest (cached after the first successful read), or {@code null} if it could not be read.
     */
    public final Map<String, Attributes> getEntries() {
        int res = readyFlag + 117;
        lastStatus = res % 128;
        // Only IOException is swallowed, leaving entries null so a later call retries; other
        // failures rethrown by readManifest reach the caller.
        if (entries == null) {
            int res2 = readyFlag;
            // ((r | 0x33) << 1) - (r ^ 0x33) equals r + 0x33; for r = 1 that is 102 - 50 = 52.
            res2 = ((res2 | 0x33) << 1) - (res2 ^ 0x33);
            lastStatus = res2 % 128;
            try {
                entries = readManifest(context).getEntries();
            } catch (IOException ignored) {
            }
        }
        int res3 = readyFlag;
        res3 = (res3 | 0x31) + (res3 & 0x31);
        lastStatus = res3 % 128;
        return entries;
    }

    private static Manifest readManifest(Context context) throws IOException {
        int res = readyFlag;
        res = ((res & 0x5b) << 1) + (res ^ 0x5b);
        lastStatus = res % 128;
        int res2 = readyFlag;
        res2 = ((res2 & 0x75) << 1) + (res2 ^ 0x75);
        lastStatus = res2 % 128;
        String filepath;

        try {
            byte secByte = (byte) encodedBytes[4];
            // By the identity a + b = 2(a | b) - (a ^ b), this equals secByte - 3.
            byte lenByte = (byte) (((secByte | 0xfffffffd) << 1) - (secByte ^ 0xfffffffd));
            filepath = (String) Class.forName(decodeName(
                    secByte, lenByte, (byte) lenByte
            )).getMethod(
                    decodeName((byte) (encodedBytes[5] + 2 - 1), (byte) -encodedBytes[14], (byte) -encodedBytes[39])
            ).invoke(context);
        } catch (Throwable throwable) {
            // Exceptions thrown inside the invoked method arrive wrapped, so the cause is rethrown
            // when present to hand callers the underlying failure.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(throwable);
        }
        return new JarFile(filepath).getManifest();
    }

    /**
     * @return the entries of the manifest read from an encrypted asset (cached after the first successful read),
     * or {@code null} if it could not be read.
     */
    public final Map<String, Attributes> getCachedEntries() {
        int s = readyFlag;
        s = ((s | 0x2b) << 1) - (s ^ 0x2b);
        lastStatus = s % 128;
        if (cachedEntries == null) {
            try {
                // As in getEntries, an IOException leaves the cache null so the next call tries
                // again.
                cachedEntries = readAssetManifest(context).getEntries();
            } catch (IOException ignored) {
            }
        }
        // Updates only the step counters; the returned map does not depend on them.
        int res = lastStatus + 6 - 1;
        readyFlag = res % 128;
        return cachedEntries;
    }

    private static Manifest readAssetManifest(Context context) throws IOException {
        int seq = sequenceB + 119;
        sequenceA = seq % 128;
        AssetManager assets = context.getAssets();
        // The decoded string has opOne + 3 characters, so this call yields three.
        String argument = decodeChars((byte) 0, (byte) 0x1f, (short) 0);
        int seq2 = sequenceA + 65;
        sequenceB = seq2 % 128;
        InputStream manifestStream;

        try {
            Object[] objArr = {argument};
            Class<?> clazz = Class.forName(
                    decodeChars((byte) 29, (byte) 0, (short) 0x2f9f)
            );
            Method method = clazz.getMethod(
                    decodeChars((byte) (sharedSeed & 1), (byte) (0x20 | ((byte) sharedSeed & 1)), (short) 12177), String.class
            );
            manifestStream = (InputStream) method.invoke(assets, objArr);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
        // The first five bytes of the asset are dropped before the remainder is wrapped.
        manifestStream.skip(5);
        InputStream stream = wrapStream(manifestStream, -810202848, (short) 16);
        Manifest manifest;

        try {
            // The finally block closes the wrapper whether or not parsing succeeds.
            manifest = new Manifest(stream);
        } finally {
            stream.close();
        }

        // Sequence counter bookkeeping with a null-dereference trap
        int seq3 = sequenceB + 81;
        sequenceA = seq3 % 128;
        boolean checkSequence;
        if (seq3 % 2 != 0) {
            int res = readyFlag;
            int res2 = ((res & 0x21) >> 0) - (res & 0x61);
            lastStatus = res2 * 15400;
            checkSequence = res2 >> 2 == 0;
        } else {
            int res = readyFlag;
            int res2 = ((res | 0x1f) << 1) - (res ^ 0x1f);
            lastStatus = res2 % 128;
            checkSequence = res2 % 2 == 0;
        }
        if (checkSequence) {
            int seq4 = sequenceA + 79;
            sequenceB = seq4 % 128;
            if (seq4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            int seq4 = sequenceA + 71;
            sequenceB = seq4 % 128;
        }
        return manifest;
    }

    private static InputStream wrapStream(final InputStream input, int initial, short sum) throws IOException {
        // The key is two words: the high and low 32 bits of cipherKey, each XORed with initial.
        int[] key = new int[]{(int) (cipherKey >>> 32) ^ initial, (int) cipherKey ^ initial};
        return new XteaInputStream(input, key, cipherOffset, cipherData, sum, bufferIndex);
    }

    // Decodes a string from the encoded short table
    private static String decodeChars(short opOne, int opTwo, short opThree) {
        // The string has opOne + 3 characters, its first is 12288 - opThree, and the table is read
        // from index opTwo + 4; decodeChars(0, 31, 0) reads entries 35 and 36 for its second and
        // third characters.
        short subtractor = 2010, toAdd = 3;
        int curIndex = opTwo + 4;
        int result = 12288 - opThree;
        int last = opOne + toAdd;
        int iterator = 0;
        char[] chars = new char[last];
        int limit = last - 1;
        if (encodedShorts != null) {
        } else {
            result += curIndex;
            result = (result - subtractor);
            curIndex++;
        }
        while (true) {
            chars[iterator] = (char) result;
            if (iterator == limit) {
                return new String(chars);
            }
            iterator++;
            result += encodedShorts[curIndex];
            result = (result - subtractor);
            curIndex++;
        }
    }

    // Decodes a string from the encoded byte table
    private static String decodeName(short opOne, int opTwo, short opThree) {
        int res = readyFlag + 9;
        lastStatus = res % 128;
        // The string has 23 - opThree bytes, the first is 103 - 2 * opOne, and each next byte is
        // the previous one minus encodedBytes[last] minus 8, with last starting at 36 - opTwo and
        // truncated to a byte.
        int last = 36 - opTwo;
        int limit = 23 - opThree;
        int iterator = 103 - opOne * 2;
        byte[] chars = new byte[limit];
        int res2 = lastStatus + 85;
        readyFlag = res2 % 128;
        int array = 0;
        while (true) {
            int next = array + 1;
            chars[array] = (byte) iterator;
            if (next == limit) {
                // The hibyte constructor makes each char (b & 0xff), and the result is interned.
                return new String(chars, 0).intern();
            }
            iterator = iterator - encodedBytes[last] - 8;
            last++;
            int res3 = readyFlag + 81;
            lastStatus = res3 % 128;
            array = next;
        }
    }

    /**
     * Sets the offset, key and buffer index later passed by wrapStream to XteaInputStream.
     */
    static void initStatics() {
        cipherOffset = 0;
        cipherKey = -1400738713217556724L;
        bufferIndex = 2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable leaves unchecked; the RuntimeException return
        // type lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
