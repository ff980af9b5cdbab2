/*
 * Builds four 64-bit words: the first joins seedHigh above seedLow, and each next is 1812433253 *
 * (prev ^ prev >> 30) + i.
 */
package app.ui;

public final class KeyExpander {
  static long[] expandSeed(int seedHigh, int seedLow) {
    long[] state = new long[4];
    state[0] = (seedHigh & 0xFFFFFFFFL) << 32L | seedLow & 0xFFFFFFFFL;
    for (int i = 1; i < state.length; i++)
      state[i] = 1812433253L * (state[i - 1] ^ state[i - 1] >> 30L) + i;
    return state;
  }
}
