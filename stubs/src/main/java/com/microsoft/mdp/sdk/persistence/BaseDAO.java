// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An in-memory table of one model class. */
public class BaseDAO<T> {
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private final Class<T> type;

    public BaseDAO(Class<T> type) {
        this.type = type;
    }

    static synchronized void clearAll() {
        TABLES.clear();
    }

    @SuppressWarnings("unchecked")
    public List<T> findAll() {
        synchronized (BaseDAO.class) {
            List<Object> rows = TABLES.get(type);
            return rows == null ? new ArrayList<T>() : new ArrayList<T>((List<T>) (List<?>) rows);
        }
    }

    /** Rows matching a selection of the form "field LIKE ?" or "field = ?"; no selection gives all rows. */
    public List<T> find(String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        List<T> all = findAll();
        if (selection == null) {
            return all;
        }
        Matcher m = Pattern.compile("\\s*(\\w+)\\s+(LIKE|=)\\s+\\?\\s*", Pattern.CASE_INSENSITIVE).matcher(selection);
        if (!m.matches() || selectionArgs == null || selectionArgs.length < 1) {
            throw new IllegalArgumentException("unsupported selection: " + selection);
        }
        String arg = selectionArgs[0];
        boolean like = m.group(2).equalsIgnoreCase("LIKE");
        List<T> out = new ArrayList<>();
        for (T row : all) {
            Object value = readField(row, m.group(1));
            if (value == null || arg == null) {
                continue;
            }
            String text = String.valueOf(value);
            boolean hit = like ? likeMatches(text, arg) : text.equals(arg);
            if (hit) {
                out.add(row);
            }
        }
        return out;
    }

    private static boolean likeMatches(String text, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text).matches();
    }

    private static Object readField(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public void save(T item) {
        synchronized (BaseDAO.class) {
            List<Object> rows = TABLES.get(type);
            if (rows == null) {
                rows = new ArrayList<>();
                TABLES.put(type, rows);
            }
            rows.add(item);
        }
    }
}
