/*
 * Reaches the Unsafe singleton through reflection on every call, so nothing is cached; the new
 * object has all its fields at their default values.
 */
package reflect;

import java.lang.reflect.Field;

/**
 * Makes instances without running a constructor, through the runtime's Unsafe.
 */
public final class InstanceFactory {
    public static final InstanceFactory DEFAULT = new InstanceFactory();

    /**
     * Any reflection failure, such as a runtime without that class, propagates as the thrown
     * Exception.
     */
    public Object newInstance(Class<?> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
    }
}
