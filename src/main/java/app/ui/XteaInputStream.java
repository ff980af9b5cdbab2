/*
 * Decrypts an underlying stream in 8-byte blocks. Each block is read as two big-endian ints and
 * run backwards through a Feistel-style round loop keyed by four ints. In mode 3 the result is
 * XORed with the previous ciphertext block, then bytes are handed out one at a time. One byte is
 * read ahead so the last block can be recognized and its padding dropped, after which read returns
 * -1.
 */
package app.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class XteaInputStream extends FilterInputStream {
  /**
   * (sqrt(5) - 1) * 2^15 is about 40503.99; it truncates to 40503, which wraps to -25033 as a
   * short.
   */
  private static final short delta = (short) (int) ((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D));
  
  private int[] block = new int[8];
  
  private int[] previousBlock = new int[8];
  
  /**
   * Keeps the current block's raw input so it can become the chaining value after decryption.
   */
  private int[] savedBlock = new int[8];
  
  private int blockPos = 8;
  
  private int rounds;
  
  private int mode;
  
  private int key0;
  
  private int key1;
  
  private int key2;
  
  private int key3;
  
  private int nextByte;
  
  public XteaInputStream(InputStream in, int[] key, int variant, byte[] iv, int rounds, int mode) throws IOException {
    super(in);
    // Clamps rounds to 5..16; e.g. 32 becomes 16 and 0 becomes 5.
    this.rounds = Math.min(Math.max(rounds, 5), 16);
    this.mode = mode;
    // Mode 3 needs an iv of at least 8 bytes, since eight entries of previousBlock are read per
    // block.
    if (mode == 3)
      this.previousBlock = bytesToInts(iv); 
    // key[0] supplies the high 32 bits and key[1] the low 32.
    long l = (key[0] & 0xFFFFFFFFL) << 32L | key[1] & 0xFFFFFFFFL;
    if (variant == 0) {
      this.key0 = (int)l;
      this.key1 = (int)((l >> 3L) * delta >> 32L);
      this.key2 = (int)(l >> 32L);
      this.key3 = (int)((l >> 3L) + delta);
    } else {
      this.key0 = (int)l;
      this.key1 = (int)l * variant;
      this.key2 = (int)l ^ variant;
      this.key3 = (int)(l >> 32L);
    } 
    this.nextByte = in.read();
  }
  
  @Override
  public final int read() throws IOException {
    if (this.blockPos == 8) {
      if (this.nextByte == -1) {
        Arrays.fill(this.block, -1);
      } else {
        this.block[0] = this.nextByte;
        for (int i = 1; i < 8; i++)
          this.block[i] = this.in.read(); 
        if (this.mode == 3)
          System.arraycopy(this.block, 0, this.savedBlock, 0, this.block.length); 
        int left = (this.block[0] << 24 & 0xFF000000) + (this.block[1] << 16 & 0xFF0000) + (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF);
        int right = (this.block[4] << 24 & 0xFF000000) + (this.block[5] << 16 & 0xFF0000) + (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF);
        // undo the rounds, last round first
        for (int i = 0; i < this.rounds; i++) {
          // + binds tighter than ^, so each line is (sum + half) ^ ((half << 4) + keyA) ^ ((half
          // >>> 5) + keyB), with sum = delta * (rounds - i).
          right -= delta * (this.rounds - i) + left ^ (left << 4) + this.key2 ^ (left >>> 5) + this.key3;
          left -= delta * (this.rounds - i) + right ^ (right << 4) + this.key0 ^ (right >>> 5) + this.key1;
        } 
        this.block[0] = left >>> 24;
        this.block[1] = left >> 16 & 0xFF;
        this.block[2] = left >> 8 & 0xFF;
        this.block[3] = left & 0xFF;
        this.block[4] = right >>> 24;
        this.block[5] = right >> 16 & 0xFF;
        this.block[6] = right >> 8 & 0xFF;
        this.block[7] = right & 0xFF;
        if (this.mode == 3) {
          for (int i = 0; i < 8; i++)
            this.block[i] = (this.block[i] ^ this.previousBlock[i]) & 0xFF; 
          // The saved ciphertext, not the decrypted bytes, becomes the next chaining value.
          System.arraycopy(this.savedBlock, 0, this.previousBlock, 0, this.savedBlock.length);
        } 
        // on the last block the final byte tells how many padding bytes to drop
        if ((this.nextByte = this.in.read()) == -1) {
          // E.g. block[7] = 3 gives padStart 5, so slots 5..7 become -1 and read yields five
          // bytes, then -1.
          int padStart = 8 - this.block[7];
          Arrays.fill(this.block, padStart, 8, -1);
        } 
      } 
      this.blockPos = 0;
    } 
    // Once input has ended every slot reads -1, and each later refill fills the block with -1
    // again.
    return this.block[this.blockPos++];
  }
  
  @Override
  public final int read(byte[] cbuf, int off, int len) throws IOException {
    if (len == 0)
      return 0; 
    int blockPos = read();
    if (blockPos == -1)
      return -1; 
    cbuf[off] = (byte)blockPos;
    for (blockPos = 1; blockPos < len; blockPos++) {
      int j = read();
      if (j == -1)
        break; 
      cbuf[off + blockPos] = (byte)j;
    } 
    return blockPos;
  }
  
  @Override
  public final long skip(long l) throws IOException {
    long l1 = 0L;
    while (l1 < l && read() != -1)
      l1++; 
    return l1;
  }
  
  @Override
  public final int available() throws IOException {
    // Counts slots left in the current block, including any set to -1 by padding.
    return 8 - this.blockPos;
  }
  
  @Override
  public final boolean markSupported() {
    return false;
  }
  
  private static int[] bytesToInts(byte[] bufferArray) {
    int i = bufferArray.length;
    int[] result = new int[i];
    for (int j = 0; j < i; j++)
      result[j] = bufferArray[j] & 0xFF; 
    return result;
  }
}
