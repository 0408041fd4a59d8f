// Stand-in for Firebase Realtime Database (com.google.firebase.database): turns objects into the tree's values and back, as Firebase's class mapper does.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Values {
    private Values() {
    }

    /**
     * Maps stay maps, lists become maps keyed "0", "1" ...; whole numbers become Long; an object
     * gives its getters' and public fields' values; ServerValue.TIMESTAMP becomes the time now.
     */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number n) {
            double d = n.doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) n.longValue() : (Object) d;
        }
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum<?> e) return e.name();
        if (value == ServerValue.TIMESTAMP || value instanceof Map<?, ?> m && m.size() == 1 && "timestamp".equals(m.get(".sv"))) {
            return System.currentTimeMillis();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (value instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> e : map.entrySet()) put(out, String.valueOf(e.getKey()), toTree(e.getValue()));
        } else if (value instanceof Collection<?> list) {
            int i = 0;
            for (Object item : list) put(out, String.valueOf(i++), toTree(item));
        } else {
            for (Method m : value.getClass().getMethods()) {
                String name = property(m);
                if (name == null) continue;
                try {
                    put(out, name, toTree(m.invoke(value)));
                } catch (ReflectiveOperationException ignored) {
                }
            }
            for (Field f : value.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || out.containsKey(f.getName())) continue;
                try {
                    put(out, f.getName(), toTree(f.get(value)));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void put(Map<String, Object> out, String key, Object value) {
        if (value != null) out.put(key, value);
    }

    private static String property(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        int skip = n.startsWith("get") && n.length() > 3 ? 3 : n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class ? 2 : 0;
        if (skip == 0) return null;
        return n.substring(skip, skip + 1).toLowerCase(Locale.ROOT) + n.substring(skip + 1);
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        // Reading back never rebuilds a List, so a stored list comes back as a map keyed "0", "1"
        // and so on. Firebase's getValue returns a List when the keys look like array indexes.
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    /** The value as the class: through its no-argument constructor and its setters or fields. */
    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Class<T> type) {
        if (value == null) return null;
        if (type == Object.class || type.isInstance(value) && !(value instanceof Map)) return (T) copy(value);
        // Any value becomes its text here, so Long 5 gives "5". Firebase throws a
        // DatabaseException when a non-string value is read as a String.
        if (type == String.class) return (T) String.valueOf(value);
        if (value instanceof Number n) {
            if (type == Long.class || type == long.class) return (T) (Long) n.longValue();
            // A Long beyond the int range wraps silently here through intValue. Firebase rejects
            // it as out of 32-bit integer range.
            if (type == Integer.class || type == int.class) return (T) (Integer) n.intValue();
            if (type == Double.class || type == double.class) return (T) (Double) n.doubleValue();
        }
        if (type == Map.class) return (T) copy(value);
        if (!(value instanceof Map)) throw new DatabaseException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getName());
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            T out = c.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) set(out, e.getKey(), e.getValue());
            return out;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor");
        }
    }

    private static void set(Object target, String key, Object value) throws ReflectiveOperationException {
        String setter = "set" + key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1);
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                m.invoke(target, fromTree(value, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(key);
                if (Modifier.isStatic(f.getModifiers())) return;
                f.setAccessible(true);
                f.set(target, fromTree(value, f.getType()));
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
    }

}
