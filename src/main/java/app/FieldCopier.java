package app;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies values between objects of different classes that name their fields alike, such as a
 * game from the server response into the game row kept in the database.
 */
public final class FieldCopier {

    private FieldCopier() {
    }

    /**
     * Copies every public, non-static field of from into the public field of to that has the same
     * name and type; fields of to that from lacks keep their values.
     */
    public static void copyFields(Object from, Object to) {
        for (Field source : from.getClass().getFields()) {
            if (Modifier.isStatic(source.getModifiers())) {
                continue;
            }
            try {
                Field target = to.getClass().getField(source.getName());
                if (!Modifier.isStatic(target.getModifiers()) && !Modifier.isFinal(target.getModifiers())
                        && target.getType() == source.getType()) {
                    target.set(to, source.get(from));
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }
    }
}
