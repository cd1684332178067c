/*
 * Static overloads named m with no shared state: one calls toString on a non-null object, the
 * others reach Throwable's suppressed-exception methods by reflection so that any lookup or
 * invocation error is swallowed.
 */
package androidx.core.util;

import java.lang.reflect.Method;

public final class Predicate$$ExternalSyntheticBackport0 {

    // Calls toString() on a non-null object
    public static void m(Object obj) {
        if (obj != null) {
            obj.toString();
        }
    }

    // Reflective Throwable.addSuppressed; failures are ignored
    public static void m(Throwable throwable, Throwable addSuppressed) {
        try {
            // A missing method or an exception thrown inside invoke, such as passing null, ends in
            // the catch and leaves throwable unchanged.
            Method addSuppressedMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressedMethod.invoke(throwable, addSuppressed);
        } catch (Exception ignore) {}
    }

    // Reflective Throwable.getSuppressed; returns an empty array on failure
    public static Throwable[] m(Throwable throwable) {
        try {
            Method getSuppressedMethod = Throwable.class.getDeclaredMethod("getSuppressed");
            Object result = getSuppressedMethod.invoke(throwable);
            return (Throwable[]) result;
        } catch (Exception ignore) {
            // Callers always get an array, so they can loop over it without a null check.
            return new Throwable[0];
        }
    }
}
