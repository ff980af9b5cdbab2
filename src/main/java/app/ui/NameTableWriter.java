/*
 * Writes JSON property names chosen by index from a fixed table of 19 strings. The static
 * initializer fills that table by calling decodeString with start, length and offset arguments
 * taken from entries of encodedNames or from masks of key. writeName then looks names up without
 * decoding anything again.
 */
package app.ui;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NameTableWriter implements IndexWriter {
    /**
     * Serves both as the delta sequence that decodeString walks and, at chosen positions, as the
     * source of its arguments, so changing one entry can alter several names.
     */
    private static final byte[] encodedNames = {109, -65, -121, 61, -7, 13, -7, -2, 14, -9, 6, 6, -4, 20, -10, 14, -5, 5, -16, 5,
            10, 2, 7, -11, 9, 7, -5, 5, -16, 5, 10, 2, 3, -8, 11, 0, -12, -5, -10, -4, 7, -11, 9, 7, -18, 14, 2, 0, 1,
            -7, 9, 2, 6, -5, 4, 20, -16, 5, 12, -23, 21, 2, 14, -17, 23, -16, 15, 6, -5, 5, -16, 5, 10, 2, -1, 4, 10,
            -2, -2, 8, 7, -9, -3, 13, -5, 3, 14, -17, 23, -16, 15, 6, -18, 14, 2, 0, 1, -7, 9, 2, 2, -10, 12, -12, 12,
            -1, -11, 14, -8, 16, -9, -4, -7, 14, -10, 16, 2, 3, 15, -12, 20, -9, 6, 16, -23, 6, 8, 15, -18, 14, 2, 0, 1,
            -7, 9, 2, 14, -11, 9, -11, -1, -5, 8, -5, 22, -23, 9, 2, -11, 14, -8, 16, -5, 5, -16, 5, 16, -23, 6, 8, 15,
            -4, 0, -10, 2, -3, 11, -10, -5, 3};
    private static int key = 180;
    private static final String[] names;

    // The property names are decoded once, when the class is loaded.
    static {
        // Slots are filled out of order, and every index from 0 to 18 gets a string before names
        // is assigned.
        String[] decoded = new String[19];
        decoded[10] = decodeString((byte) encodedNames[54], (byte) encodedNames[17], (short) encodedNames[35]);
        decoded[18] = decodeString((byte) (encodedNames[13] - 1), (byte) encodedNames[24], (short) encodedNames[22]);
        decoded[15] = decodeString((byte) encodedNames[10], (byte) encodedNames[79], (short) -encodedNames[44]);
        decoded[8] = decodeString((byte) encodedNames[10], (byte) encodedNames[32], (short) 28);
        byte start = (byte) encodedNames[21];
        byte length = (byte) encodedNames[48];
        decoded[14] = decodeString(start, length, (short) (length | 0x20));
        decoded[5] = decodeString((byte) encodedNames[10], (byte) encodedNames[20], (short) (key & 0x6f));
        decoded[16] = decodeString((byte) (encodedNames[13] - 1), (byte) encodedNames[79], (short) (key & 0x78));
        start = (byte) -encodedNames[63];
        length = (byte) encodedNames[20];
        decoded[1] = decodeString(start, length, (short) (length | 0x30));
        decoded[13] = decodeString((byte) encodedNames[66], (byte) encodedNames[20], (short) 70);
        decoded[0] = decodeString((byte) -encodedNames[63], (byte) encodedNames[58], (short) 82);
        decoded[7] = decodeString((byte) encodedNames[48], (byte) encodedNames[54], (short) 96);
        decoded[12] = decodeString((byte) encodedNames[17], (byte) encodedNames[24], (short) 102);
        decoded[4] = decodeString((byte) encodedNames[13], (byte) encodedNames[54], (short) 113);
        decoded[3] = decodeString((byte) encodedNames[66], (byte) encodedNames[34], (short) 119);
        decoded[9] = decodeString((byte) encodedNames[5], (byte) encodedNames[48], (short) (key & 0x3cf));
        start = (byte) encodedNames[35];
        length = (byte) encodedNames[22];
        decoded[6] = decodeString(start, length, (short) (length | 0x80));
        decoded[2] = decodeString((byte) encodedNames[17], (byte) encodedNames[10], (short) (key & 0x3d8));
        decoded[11] = decodeString((byte) encodedNames[66], (byte) encodedNames[20], (short) 152);
        start = (byte) encodedNames[35];
        length = start;
        decoded[17] = decodeString(start, length, (short) (length | 0xa4));
        names = decoded;
    }

    public final void writeName(JsonWriter writer, int i) throws IOException {
        // i must lie in 0..18, or the array access throws ArrayIndexOutOfBoundsException.
        writer.name(names[i]);
    }

    /**
     * Builds j + 3 characters. The first is i + 97, and each next one is the previous minus
     * encodedNames[shift] plus 1, with shift starting at k + 4. For j = 2 it emits 5 characters
     * and uses 4 deltas, from encodedNames[k + 4] through encodedNames[k + 7].
     */
    private static String decodeString(int i, int j, short k) {
        byte[] data = encodedNames;
        int shift = k + 4;
        int chr = i + 97;
        byte[] out = new byte[j + 3];
        int last = out.length - 1;
        int idx = -1;
        while (true) {
            out[++idx] = (byte) chr;
            if (idx == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to a char in
                // 0..255, so negative byte values become chars 128..255.
                return new String(out, 0);
            }
            // Each value is cut to a byte when stored, so the running int may leave the byte range
            // without error.
            chr = chr - data[shift++] + 1;
        }
    }
}
