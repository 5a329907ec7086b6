package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The merged lambda bodies in the library-named packages stand for code inside those libraries,
 * which reads the libraries' private fields and calls their private methods. These helpers reach
 * the same members by name from outside the library class.
 */
public final class LibraryInternals {

    private LibraryInternals() {
    }

    /** Reads the field {@code name} declared by {@code owner} on {@code target} (null for a static field). */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, Class<?> owner, String name) {
        try {
            return (T) field(owner, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /** Writes the field {@code name} declared by {@code owner} on {@code target}. */
    public static void set(Object target, Class<?> owner, String name, Object value) {
        try {
            field(owner, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /**
     * Calls the method {@code name} declared by {@code owner} whose parameters take {@code args}
     * (null target for a static method). A name ending in '*' matches the methods whose name
     * starts with the rest (compiler-made accessors carry a hash after their name). An exception
     * the method throws is rethrown as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T call(Object target, Class<?> owner, String name, Object... args) {
        boolean prefix = name.endsWith("*");
        String match = prefix ? name.substring(0, name.length() - 1) : name;
        for (Method method : owner.getDeclaredMethods()) {
            if ((prefix ? method.getName().startsWith(match) : method.getName().equals(match))
                    && accepts(method.getParameterTypes(), args)) {
                method.setAccessible(true);
                try {
                    return (T) method.invoke(target, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(owner.getName() + "." + name, e);
                } catch (InvocationTargetException e) {
                    throw LibraryInternals.<RuntimeException>rethrow(e.getCause());
                }
            }
        }
        throw new IllegalStateException("No method " + owner.getName() + "." + name + " for " + args.length + " arguments");
    }

    /** Throws the method's own exception (checked ones included) unchanged. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable cause) throws E {
        throw (E) cause;
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("No field " + owner.getName() + "." + name, e);
        }
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Object arg = args[i];
            Class<?> type = types[i];
            if (arg == null) {
                if (type.isPrimitive()) return false;
            } else if (!box(type).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
