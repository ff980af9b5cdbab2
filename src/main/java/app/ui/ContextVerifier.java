/*
 * Compares data reached by reflection from a Context with eight expected ints. verifyContext calls
 * verifyInstall, which fills an IntBuffer and passes it to verifyBuffer. verifyBuffer decodes
 * class, method and field names through decodeString and walks a chain of reflective calls that
 * starts at the context. It turns each resulting entry into bytes and compares them with the
 * buffer. The static guard and counter are rewritten at almost every step, and the parity of their
 * sums picks the branches, so a result depends on earlier calls.
 */
package app.ui;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Checks values read reflectively from the context against the expected ints in a buffer:
 * 1 on a match, 0 if none matches, 3 on any error.
 */
public final class ContextVerifier {
  // state behind the opaque branch conditions
  private static int counter = 1;
  
  /**
   * guard and counter only receive sums of non-negative values reduced mod 128, so they stay in
   * 0..127. They are static and shared by all calls, with no locking.
   */
  private static int guard = 0;
  
  /**
   * Per-character steps read by decodeString; single entries are also passed directly as start,
   * key and offset arguments.
   */
  private static final byte[] encodedStrings = new byte[] {
      34, -93, 85, 13, -16, 7, -17, 0, 3, 2, 
      51, -56, -15, -2, -9, 12, -12, -9, 67, -24, 
      -47, -2, -9, 12, -22, 1, -16, 7, -17, 0, 
      3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 
      67, -69, 0, 60, -37, -20, -5, -11, 7, -9, 
      -1, 21, -23, -16, 10, -9, -1, -16, 6, -24, 
      18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 
      72, -34, -27, -17, -3, 15, -9, -1, 30, -40, 
      -1, -1, -17, -4, -16, 7, -17, 0, 3, 2, 
      51, -56, -15, -2, -9, 12, -12, -9, 67, -69, 
      0, 60, -37, -20, -5, -11, 7, -9, -1, 25, 
      -40, 5, -12, 7, -1, -10, 10, -22, -4, 0, 
      10, -17, -8, -1, -1, -17, -4, -1, -18, 33, 
      -20, -5, -11, 7, -9, -1, 25, -40, 5, -12, 
      2, 42, -58, 2, 12, 33, -52, -3, 14, -27, 
      8, 4, 17, -8, -6, -4, -1, -18, 33, -20, 
      -5, -11, 7, -9, -1, 21, -23, -16, 10, -9, 
      -1, -16, -1, -18, 33, -20, -5, -11, 7, -9, 
      -1, 20, -22, -15, 5, -1, -18, 40, -40, -8, 
      -4, 16, -16, 8, -5, 6, 12, -16, 7, -17, 
      0, 3, 2, 51, -56, -15, -2, -9, 12, -12, 
      -9, 67, -69, 0, 60, -40, -25, -1, -10, 10, 
      -22, -4, 0, 10 };
  
  /**
   * Never written in the shown code, so it stays 128 and derived offsets are fixed; e.g. mask &
   * 0x18 | mask ^ 0x18 is 0 | 152 = 152.
   */
  private static int mask = 128;
  
  public static int verifyContext(Context context) {
    int state = guard;
    // ((a & b) << 1) + (a ^ b) equals a + b, so mixed is guard + 39; with guard 0 it is 39, odd,
    // and only case 3 runs.
    int mixed = ((state & 0x27) << 1) + (state ^ 0x27);
    counter = mixed % 128;
    int verificationResult;
    switch (mixed % 2 == 0 ? 57 : 3) {
      case 3:
        verificationResult = verifyInstall(context);
        break;
      // The exception thrown below is not caught in this method, so on an even sum the caller gets
      // it instead of a result.
      default:
        verificationResult = verifyInstall(context);
        // always throws a NullPointerException
        ((ContextVerifier) null).superHashCode();
        break;
    } 
    state = counter;
    mixed = (state | 0x37) + (state & 0x37);
    guard = mixed % 128;
    return verificationResult;
  }
  
  private static int verifyInstall(Context context) {
    int step = guard + 44 - 1;
    counter = step % 128;
    int verificationResult;
    // On an even guard + 43 the buffer has capacity 49 and limit 49 after eight puts; on an odd
    // sum both are 8.
    switch (step % 2 == 0 ? 26 : 23) {
      case 26:
        verificationResult = verifyBuffer(context, IntBuffer.allocate(49).put(-254279164).put(1363994592).put(-1388458616).put(-1824568135).put(750158187).put(685055761).put(-1306773547).put(560860862));
        break;
      default:
        verificationResult = verifyBuffer(context, IntBuffer.allocate(8).put(-254279164).put(1363994592).put(-1388458616).put(-1824568135).put(750158187).put(685055761).put(-1306773547).put(560860862));
        break;
    } 
    int state = guard;
    int mixed = ((state & 0x19) << 1) + (state ^ 0x19);
    counter = mixed % 128;
    return verificationResult;
  }
  
  private static int verifyBuffer(Context context, IntBuffer buffer) {
    int step = guard + 16 - 1;
    counter = step % 128;
    try {
      // Capacity 49 never equals 8 or 42, so that buffer always takes the first branch; capacity 8
      // matches only when guard + 15 is odd.
      boolean sizeMatches = (step % 2 == 0) ? buffer.capacity() == 42 : buffer.capacity() == 8;
      String lookupName;
      if (!sizeMatches) {
        byte start = encodedStrings[9];
        // (s ^ 0x11) | (s & 0x11) reduces to s | 0x11; the same pattern recurs below with 0x20,
        // 0x30 and 7.
        byte key = (byte) (start ^ 0x11 | start & 0x11);
        lookupName = decodeString(start, key, (short) (key | 0xAC));
      } else {
        int next = counter + 116 - 1;
        guard = next % 128;
        if (next % 2 == 0) {
          lookupName = decodeString(encodedStrings[58], encodedStrings[109], (short) (mask | 0x12));
        } else {
          lookupName = decodeString(encodedStrings[126], encodedStrings[102], (short) (mask & 0x6C));
        }
      }
      int next = guard;
      int mixed = ((next & 0x41) << 1) + (next ^ 0x41);
      counter = mixed % 128;

      byte classStart = (byte) -encodedStrings[24];
      byte classKey = encodedStrings[187];
      // (k << 1) + ~k equals k - 1, so this call and the one for ownerClass pass identical
      // arguments and load the same class.
      Class<?> contextClass = Class.forName(decodeString(classStart, (byte) ((classKey << 1) + ~classKey), (short) encodedStrings[7]));
      byte valueStart = encodedStrings[191];
      Object contextValue = contextClass.getMethod(decodeString(valueStart, (short) 45, (short) (mask & 0x18 | mask ^ 0x18)), (Class<?>[]) null)
          .invoke(context, (Object[]) null);

      next = counter;
      mixed = (next | 0x4B) + (next & 0x4B);
      guard = mixed % 128;

      Class<?> ownerClass = Class.forName(decodeString((byte) -encodedStrings[24], (byte) (encodedStrings[187] - 1), (short) encodedStrings[7]));
      byte keyStart = encodedStrings[3];
      Object contextKey = ownerClass.getMethod(decodeString(keyStart, (byte) (keyStart ^ 0x20 | keyStart & 0x20), (short) (mask & 0x28 | mask ^ 0x28)), (Class<?>[]) null)
          .invoke(context, (Object[]) null);

      next = counter + 107;
      guard = next % 128;

      byte valueClassStart = (byte) (mask >>> 2);
      Class<?> valueClass = Class.forName(decodeString(valueClassStart, (byte) (valueClassStart ^ 7 | valueClassStart & 7), (short) -encodedStrings[24]));
      byte lookupStart = encodedStrings[3];
      // contextKey is passed where the method takes a String; any mismatch makes invoke throw,
      // which ends in 3.
      Object info = valueClass.getMethod(decodeString(lookupStart, (byte) (lookupStart ^ 0x20 | lookupStart & 0x20), (short) (mask - 5)), String.class, int.class)
          .invoke(contextValue, new Object[] {contextKey, 64});

      Class<?> infoClass = Class.forName(decodeString((byte) (encodedStrings[78] - 1), (byte) (encodedStrings[187] - 1), 80));
      byte fieldStart = (byte) -encodedStrings[14];
      Object[] entries = (Object[]) infoClass.getField(decodeString(fieldStart, (byte) (fieldStart ^ 0x30 | fieldStart & 0x30), 109)).get(info);
      int length = entries.length;
      for (int i = 0; i < length; i++) {
        next = guard;
        mixed = ((next & 0x53) << 1) + (next ^ 0x53);
        counter = mixed % 128;
        Object entry = entries[i];
        next = counter;
        mixed = (next | 0xF) + (next & 0xF);
        guard = mixed % 128;

        byte factoryStart = (byte) (encodedStrings[109] + 1);
        byte factoryKey = encodedStrings[61];
        // factoryKey ^ 6 | factoryKey & 6 equals factoryKey | 6, so the byte[] call below uses
        // this same class; a fresh converter is made for every entry.
        Class<?> factoryClass = Class.forName(decodeString(factoryStart, factoryKey, (short) (factoryKey | 6)));
        byte factoryMethodStart = encodedStrings[54];
        Object converter = factoryClass.getMethod(decodeString(factoryMethodStart, (short) 45, (short) (mask & 0x35 | mask ^ 0x35)), String.class)
            .invoke(null, new Object[] {lookupName});

        next = counter + 106 - 1;
        guard = next % 128;
        next = counter + 52 - 1;
        guard = next % 128;

        Class<?> entryClass = Class.forName(decodeString((byte) -encodedStrings[72], (byte) (encodedStrings[187] - 1), (short) (mask | 0x41)));
        byte entryStart = encodedStrings[54];
        byte entryKey = (byte) -encodedStrings[142];
        Object entryData = entryClass.getMethod(decodeString(entryStart, entryKey, (short) (mask & 8 | mask ^ 8)), (Class<?>[]) null)
            .invoke(entry, (Object[]) null);

        byte[] converted = (byte[]) Class.forName(decodeString(factoryStart, factoryKey, (short) (factoryKey ^ 6 | factoryKey & 6)))
            .getMethod(decodeString(encodedStrings[111], encodedStrings[141], 118), byte[].class)
            .invoke(converter, new Object[] {entryData});

        // rewind sets the position to 0 and IntBuffer.equals compares the ints from position to
        // limit. A capacity-8 buffer therefore matches only 32 converted bytes whose big-endian
        // ints equal the eight stored values in order.
        if (!ByteBuffer.wrap(converted).asIntBuffer().equals(buffer.rewind()))
          continue;

        next = counter + 120 - 1;
        guard = next % 128;
        if (next % 2 != 0) {
          // throws a NullPointerException, which ends in the error result below
          ((ContextVerifier) null).superHashCode();
        }
        return 1;
      }
      return 0;
    } catch (Throwable e) {
      return 3;
    }
  }
  
  // each character is the previous one minus the next table entry minus three
  private static String decodeString(int start, short key, int offset) {
    byte[] src = encodedStrings;
    // The result has start + 1 characters, the first being key + 58, and steps are read from index
    // offset + 4 on. For example, start 2 gives three characters from two steps. A negative count
    // or an index past the table throws.
    int count = start + 1;
    byte[] chars = new byte[count];
    int lastIndex = count - 1;
    int value = key + 58;
    int pos = offset + 4;
    int i = 0;
    while (true) {
      chars[i] = (byte) value;
      if (i == lastIndex)
        return (new String(chars, 0)).intern(); 
      byte step = src[pos];
      i++;
      int firstPass = guard + 9;
      counter = firstPass % 128;
      int secondPass = guard + 55;
      counter = secondPass % 128;
      pos++;
      value = value + -step - 3;
    } 
  }
  
  private int superHashCode() {
    return super.hashCode();
  }
}
