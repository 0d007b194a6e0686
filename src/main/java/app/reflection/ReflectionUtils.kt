/*
 * Wraps class lookup, method lookup and method invocation so that each returns null instead of
 * throwing. Every helper first asks CrashShieldHandler whether this object is flagged; an expected
 * reflection miss returns null quietly, while any other Throwable is handed to
 * CrashShieldHandler.handleThrowable before null is returned, so callers must treat null as
 * meaning both not found and failed.
 */
package app.reflection

import android.content.Context
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.Method

/**
 * Safe reflection utilities.
 */
object ReflectionUtils {
    /**
     * Class.forName resolves through the loader of ReflectionUtils; findClassFromContext uses the
     * Context's class loader instead.
     */
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        // While CrashShieldHandler flags this object, every helper returns null without touching
        // reflection.
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun findClassFromContext(context: Context, className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    /**
     * Searches only methods declared on clazz itself, including non-public ones, but not inherited
     * ones; params must match the parameter types exactly.
     */
    @JvmStatic
    fun getDeclaredMethodOrNull(clazz: Class<*>, methodName: String, vararg params: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            val m = clazz.getDeclaredMethod(methodName, *params)
            m
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    /**
     * Unlike getDeclaredMethodOrNull, finds only public methods, including those inherited from
     * superclasses and interfaces.
     */
    @JvmStatic
    fun getMethodOrNull(clazz: Class<*>, methodName: String, vararg params: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            val m = clazz.getMethod(methodName, *params)
            m
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            // A non-null obj of the wrong type makes cast throw ClassCastException, which is
            // reported through CrashShieldHandler; null is passed through for static methods.
            val target = if (obj != null) clazz.cast(obj) else obj
            method.invoke(target, *args)
        } catch (e: ReflectiveOperationException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }
}
