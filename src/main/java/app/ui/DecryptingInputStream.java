/*
 * Decrypts a byte stream block by block and returns one plain byte per read call. Each block of
 * blockSize bytes is XORed with the bytes of one word of seedA, after a step that updates seedA
 * and seedB together, and the word index cycles through 0..3. The byte held in nextByte shows
 * whether a block is the last one; that block's final byte says how many trailing positions are
 * padding that read as -1.
 */
package app.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class DecryptingInputStream extends FilterInputStream {
    private final int blockSize;
    private int[] buffer;
    private long[] seedA;
    private long[] seedB;
    private short index;
    private int nextByte;
    private int bufferPos;

    public DecryptingInputStream(InputStream in, int key1, int key2, short blockLength, int moduleIndex, int seed) throws IOException {
        super(in);
        // The block length is clamped to 4..8, so one block never needs more than the eight bytes
        // of one long; for example 2 becomes 4 and 12 becomes 8.
        this.blockSize = Math.min(Math.max(blockLength, 4), 8);
        this.buffer = new int[this.blockSize];
        this.seedA = new long[4];
        this.seedB = new long[4];
        // Starting at blockSize makes the first read load a block.
        this.bufferPos = this.blockSize;
        this.seedA = KeyExpander.expandSeed(seed ^ key1, blockSize ^ seed);
        this.seedB = KeyExpander.expandSeed(seed ^ key2, moduleIndex ^ seed);
        this.nextByte = this.in.read();
    }

    public final int read() throws IOException {
        if (this.bufferPos == this.blockSize) {
            if (this.nextByte == -1) {
                // Once input has ended, every refill yields -1, so read keeps returning -1.
                Arrays.fill(this.buffer, -1);
            } else {
                this.buffer[0] = this.nextByte;
                for (int i = 1; i < this.blockSize; i++) {
                    this.buffer[i] = this.in.read();
                }
                long[] aState = this.seedA;
                long[] bState = this.seedB;
                short i = this.index;
                // The new value is the product plus the seedB term modulo 2147483647, and the
                // quotient of the same sum is stored back into seedB for a later step.
                long newState = (2147483085L * aState[i % 4] + bState[(i + 2) % 4]) % 2147483647L;
                bState[(i + 3) % 4] = (2147483085L * aState[(i + 3) % 4] + bState[(i + 2) % 4]) / 2147483647L;
                aState[(i + 3) % 4] = newState;

                for (int j = 0; j < this.blockSize; j++) {
                    // Shift binds tighter than & and ^, so byte j is XORed with bits 8j..8j+7 of
                    // seedA[index]; for j = 2 those are bits 16..23.
                    this.buffer[j] = (int) (this.buffer[j] ^ this.seedA[this.index] >> (j << 3) & 255L);
                }
                this.index = (short) ((this.index + 1) % 4);
                this.nextByte = this.in.read();

                if (this.nextByte == -1) {
                    // In the last block the final plain byte n marks the last n positions as -1;
                    // with blockSize 8 and n = 3, positions 5 to 7 read as end of stream. n must
                    // lie in 0..blockSize for the fill range to be valid.
                    Arrays.fill(this.buffer, (this.blockSize - this.buffer[blockSize - 1]), this.blockSize, -1);
                }
            }
            this.bufferPos = 0;
        }
        return this.buffer[this.bufferPos++];
    }

    public final int read(byte[] buf, int off, int len) throws IOException {
        int result;
        if (len == 0) {
            result = 0;
        } else {
            // Returns -1 only when no byte was read at all, and otherwise the count so far,
            // stopping early at end of stream.
            int value = this.read();
            if (value != -1) {
                buf[off] = (byte) value;

                for (result = 1; result < len; ++result) {
                    value = this.read();
                    if (value == -1) {
                        return result;
                    }
                    buf[off + result] = (byte) value;
                }

                return result;
            }

            result = -1;
        }

        return result;
    }

    public final long skip(long n) throws IOException {
        long count = 0;
        while (count < n && this.read() != -1) {
            count++;
        }
        return count;
    }

    public final int available() throws IOException {
        // Counts what is left in the current block, padding included, without touching the
        // underlying stream.
        return this.blockSize - this.bufferPos;
    }

    public final boolean markSupported() {
        return false;
    }
}
