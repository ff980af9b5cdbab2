/*
 * Maps JSON property names to small integer indices. The static initializer decodes nineteen names
 * from encodedNames and stores them in a HashMap with the indices 0 to 18, each used once.
 * readIndex then only reads that map.
 */
package app.ui;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class NameIndexReader implements IndexReader {
  /**
   * Per-character steps for decodeString; single entries are also read directly as count, seed and
   * length arguments.
   */
  private static final byte[] encodedNames = new byte[] { 
      25, 90, 60, -95, 7, -13, 7, 2, -14, 9, 
      -6, -6, 4, -20, 10, -14, 5, -5, 16, -5, 
      -10, -2, -7, 11, -9, -7, 5, -5, 16, -5, 
      -10, -2, -3, 8, -11, 0, 12, 5, 10, 4, 
      -7, 11, -9, -7, 18, -14, -2, 0, -1, 7, 
      -9, -2, -6, 5, -4, -20, 16, -5, -12, 23, 
      -21, -2, -14, 17, -23, 16, -15, -6, 5, -5, 
      16, -5, -10, -2, 1, -4, -10, 2, 2, -8, 
      -7, 9, 3, -13, 5, -3, -14, 17, -23, 16, 
      -15, -6, 18, -14, -2, 0, -1, 7, -9, -2, 
      -2, 10, -12, 12, -12, 1, 11, -14, 8, -16, 
      9, 4, 7, -14, 10, -16, -2, -3, -15, 12, 
      -20, 9, -6, -16, 23, -6, -8, -15, 18, -14, 
      -2, 0, -1, 7, -9, -2, -14, 11, -9, 11, 
      1, 5, -8, 5, -22, 23, -9, -2, 11, -14, 
      8, -16, 5, -5, 16, -5, -16, 23, -6, -8, 
      -15, 4, 0, 10, -2, 3, -11, 10, 5, -3 };
  
  /**
   * Never written in the shown code and read once, as offset - 4 = 81.
   */
  private static int offset = 85;
  
  private static final Map<String, Integer> nameToIndex;
  
  // each character is the previous one plus the next table entry plus one
  private static String decodeString(int count, int seed, byte n) {
    // The name has n + 3 characters, starting at 117 - count. pos is bumped before each read, so
    // the first step comes from index seed + 5. Unlike the decoder in ContextVerifier, this result
    // is not interned.
    int length = n + 3;
    byte[] src = encodedNames;
    byte[] chars = new byte[length];
    int lastIndex = length - 1;
    int d = 117 - count;
    int pos = seed + 4;
    int i = 0;
    while (true) {
      chars[i] = (byte)d;
      if (i == lastIndex)
        return new String(chars, 0); 
      pos++;
      byte value = src[pos];
      i++;
      d = d + value + 1;
    } 
  }
  
  static {
    Map<String, Integer> map = new HashMap<>();
    // If two names decoded to the same text, the later put would replace the earlier index.
    map.put(decodeString(encodedNames[18], encodedNames[48], encodedNames[16]), 9);
    map.put(decodeString(encodedNames[74], -encodedNames[10], encodedNames[9]), 17);
    map.put(decodeString(-encodedNames[8], encodedNames[63], encodedNames[33]), 16);
    map.put(decodeString(-encodedNames[8], 27, encodedNames[82]), 15);
    map.put(decodeString(encodedNames[44], 32, encodedNames[74]), 8);
    map.put(decodeString(-encodedNames[8], 35, encodedNames[14]), 7);
    byte start13 = encodedNames[74];
    map.put(decodeString(start13, (short)(start13 | 0x2E), encodedNames[33]), 13);
    map.put(decodeString(encodedNames[82], 57, encodedNames[14]), 6);
    byte start5 = encodedNames[16];
    map.put(decodeString(start5, (short)(start5 | 0x40), encodedNames[14]), 5);
    map.put(decodeString(encodedNames[82], (short)(offset - 4), encodedNames[36]), 10);
    map.put(decodeString((byte)(encodedNames[44] + 1), -encodedNames[3], encodedNames[12]), 11);
    map.put(decodeString(-encodedNames[66], 101, encodedNames[9]), 2);
    byte start4 = encodedNames[35];
    map.put(decodeString(start4, (short)(start4 | 0x70), encodedNames[12]), 4);
    map.put(decodeString(encodedNames[16], 118, encodedNames[23]), 1);
    map.put(decodeString((byte)encodedNames[4], 131, encodedNames[74]), 12);
    map.put(decodeString((byte)-encodedNames[13], 134, encodedNames[4]), 0);
    byte start14 = (byte)-encodedNames[66];
    map.put(decodeString(start14, (short)(start14 | 0x80), (byte)-encodedNames[10]), 14);
    byte start3 = encodedNames[16];
    map.put(decodeString(start3, (short)(start3 | 0x92), encodedNames[14]), 3);
    map.put(decodeString((byte)-encodedNames[13], 163, encodedNames[35]), 18);
    nameToIndex = map;
  }
  
  @Override
  public final int readIndex(JsonReader jsonReader) throws IOException {
    // nextName consumes the name token, so the reader must be positioned on a property name. For
    // an unknown name -1 is returned and the caller still has to consume the value.
    String name = jsonReader.nextName();
    Integer index;
    return ((index = nameToIndex.get(name)) == null) ? -1 : index.intValue();
  }
}
