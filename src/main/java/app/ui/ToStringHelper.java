/*
 * Static helpers that render values as compact text in which null, empty strings, zero numbers and
 * false all become the empty string. mapToString starts at level 1, so the top map gets braces.
 * objectToString starts at level 0, so a top-level list or map is left bare. Nested lists and maps
 * recurse one level deeper; subclasses supply bindTo.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ToStringHelper<T extends ToStringHelper> {

    public static String mapToString(final Map map) {
        return valueToString(map, 1);
    }

    public static String objectToString(final Object values) {
        return valueToString(values, 0);
    }

    @SuppressWarnings("unchecked")
    private static String valueToString(final Object value, final int level) {
        String result;
        // The depth limit stops values that contain themselves; past level 10 the error text
        // replaces the value.
        if (level > 10) {
            result = "ERROR: Recursive toString calls";
        } else if (value == null) {
            result = "";
        } else if (value instanceof String) {
            result = TextUtils.isEmpty((String) value) ? "" : value.toString();
        } else if (value instanceof Integer) {
            result = ((Integer) value == 0) ? "" : value.toString();
        } else if (value instanceof Long) {
            result = ((Long) value == 0L) ? "" : value.toString();
        } else if (value instanceof Double) {
            result = ((Double) value == 0.0) ? "" : value.toString();
        } else if (value instanceof Boolean) {
            result = !(Boolean) value ? "" : value.toString();
        } else if (value instanceof List) {
            StringBuilder listToStringResult = new StringBuilder();
            // A list at level 0 gets no brackets. Elements are joined with ", " even when one
            // renders empty, so [1, 0, 2] at level 0 gives "1, , 2".
            if (level > 0) {
                listToStringResult.append("[");
            }
            final int length = listToStringResult.length();
            final Iterator iterator = ((List) value).iterator();
            while (iterator.hasNext()) {
                final Object element = iterator.next();
                if (listToStringResult.length() > length) {
                    listToStringResult.append(", ");
                }
                listToStringResult.append(valueToString(element, level + 1));
            }
            if (level > 0) {
                listToStringResult.append("]");
            }
            result = listToStringResult.toString();
        } else if (value instanceof Map) {
            StringBuilder mapToStringResult = new StringBuilder();
            boolean hasEntry = false;
            int hasEntryHeaderLength = 0;
            // TreeMap sorts the entries by key, so the keys must be mutually comparable and not
            // null. Each key is also cast to String when written out.
            final Map sorted = new TreeMap((Map) value);
            for (Iterator iterator = sorted.entrySet().iterator(); iterator.hasNext();) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                final String entryValue = valueToString(entry.getValue(), level + 1);
                // Entries whose value renders empty are skipped, and a nested map left with no
                // entries renders as "", so its parent drops it as well. Example: {b=0, a=x} at
                // level 1 gives "{a=x}".
                if (!TextUtils.isEmpty(entryValue)) {
                    if ((level > 0) && !hasEntry) {
                        mapToStringResult.append("{");
                        hasEntry = true;
                        hasEntryHeaderLength = mapToStringResult.length();
                    }
                    if (mapToStringResult.length() > hasEntryHeaderLength) {
                        mapToStringResult.append(", ");
                    }
                    mapToStringResult.append((String) entry.getKey()).append('=').append(entryValue);
                }
            }
            if (hasEntry) {
                mapToStringResult.append("}");
            }
            result = mapToStringResult.toString();
        } else {
            result = value.toString();
        }
        return result;
    }

    public abstract void bindTo(T propsJson);
}
