package app.ui;

/**
 * Looks up a class hidden in the obfuscator's string table by a char key. The table is not part of
 * this build and nothing is decoded here: every lookup fails, so callers take their own failure
 * path.
 */
final class ClassDecoder {
    private ClassDecoder() {
    }

    static Object decode(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class " + (int) key + "/" + offset + "/" + length);
    }
}
