package app.ui;

/**
 * Looks up the classes that the app names only through char keys. The table those keys index is
 * not part of this build, so every lookup fails with IllegalStateException and each caller takes
 * its own failure path.
 */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static Object loadClass(int table, char key, int length) {
        return resolveClass(table, key, length);
    }

    public static Object lookupClass(int table, char key, int length) {
        return resolveClass(table, key, length);
    }

    public static Object resolveClass(int table, char key, int length) {
        throw new IllegalStateException("no class table " + table + " in this build");
    }
}
