package com.velnenor.diagnostics.utilities;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * This utility class is used to get data with hidden apis.
 *
 */
public class SystemPropertiesProxy {


    private SystemPropertiesProxy() {
        // Class only contains static methods and should not be instantiated
    }

    /**
     * Get the value for the given key.
     *
     * @return the property value, or an empty string if the lookup fails
     * @throws IllegalArgumentException if the lookup rejects the key
     */
    public static String get(Context context, String key) throws IllegalArgumentException {
        String ret = "";
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class systemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class};
            Method get = systemProperties.getMethod("get", paramTypes);

            //Parameters
            Object[] params = {key};
            // SystemProperties.get is static, so Method.invoke ignores the receiver passed here.
            ret = (String) get.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            // Only an IllegalArgumentException from the reflective call reaches the caller. A
            // missing class or method, or an exception wrapped in InvocationTargetException,
            // yields an empty string.
            throw iAE;
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }
}
