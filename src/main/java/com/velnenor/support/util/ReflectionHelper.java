package com.velnenor.support.util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to find and invoke methods by reflection correctly.
 */
public final class ReflectionHelper {

    /**
     * Class.forName cannot resolve primitive keywords such as "int", so they are looked up here
     * instead.
     */
    private static final Map<String, Class<?>> PRIMITIVE_CLASSES =
            new HashMap<>();

    static {
        PRIMITIVE_CLASSES.put("int", int.class);
        PRIMITIVE_CLASSES.put("long", long.class);
        PRIMITIVE_CLASSES.put("boolean", boolean.class);
        PRIMITIVE_CLASSES.put("byte", byte.class);
        PRIMITIVE_CLASSES.put("char", char.class);
        PRIMITIVE_CLASSES.put("short", short.class);
        PRIMITIVE_CLASSES.put("float", float.class);
        PRIMITIVE_CLASSES.put("double", double.class);
    }

    private ReflectionHelper() {
        // Class with static methods
    }

    /**
     * Checks if a method is available.
     *
     * @param classNamePackage The package of the class.
     * @param methodName The name of the method including the name of the class. (name.method)
     * @param parameterTypes The parameter types. (java.lang.String, boolean, etc.) or empty.
     * @return Availability of the method.
     */
    public static boolean availableMethod(String classNamePackage, String methodName, String[] parameterTypes)
            throws ReflectiveOperationException {
        // A null parameterTypes stays null. getMethod treats null as an empty array, i.e. a method
        // with no parameters.
        Class<?>[] paramTypes = null;
        if (parameterTypes != null) {
            paramTypes = getParameterTypesFromString(parameterTypes);
        }
        String[] splitMethod = null;
        if (methodName != null) {
            // methodName must have exactly one dot, as in "Name.method". No dot or more dots gives
            // false rather than an exception.
            splitMethod = methodName.split("\\.");
        }
        if (splitMethod != null && splitMethod.length == 2 && splitMethod[0] != null && splitMethod[1] != null) {
            // A missing class or method throws ReflectiveOperationException instead of returning
            // false, and only public methods, including inherited ones, are matched.
            Class<?> clazz = Class.forName(classNamePackage + "." + splitMethod[0]);
            clazz.getMethod(splitMethod[1], paramTypes);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Finds a method. Please note that this method will access signatures which are not CTS or VTS
     * compliant and should not be used on dynamic target devices but on static mobile devices.
     *
     * @param cls The class where the method should reside.
     * @param methodName The name of the method.
     * @param parameterTypes The parameter types. (java.lang.String, boolean, etc.) or empty.
     * @return Method if found, else throw ReflectiveOperationException.
     * @throws ClassNotFoundException if class cannot be found.
     * @throws SecurityException If a security manager, s, is present and the caller's class loader
     *     is not the same as or an ancestor of the class loader for the current class and invocation
     *     of s.checkPackageAccess() denies access to the package of this class.
     * @throws NoSuchMethodException if a matching method is not found or if the name is "<init>"or "<clinit>".
     */
    public static Method getDeclaredMethod(Class<?> cls, String methodName, String[] parameterTypes)
            throws ClassNotFoundException, NoSuchMethodException, SecurityException {
        Class<?>[] paramTypes = null;
        if (parameterTypes != null) {
            paramTypes = getParameterTypesFromString(parameterTypes);
        }
        // Finds methods of any access level, but only those declared by cls itself, not inherited
        // ones.
        return cls.getDeclaredMethod(methodName, paramTypes);
    }

    private static Class<?>[] getParameterTypesFromString(String[] parameterTypesArray) throws ClassNotFoundException{
        int size = parameterTypesArray.length;
        Class<?>[] classArray = new Class<?>[size];
        for (int i = 0; i < size; i++) {
            String parameterTypeInStringFormat = parameterTypesArray[i];
            // if primitive type, get it from reflection hashmap. If class, use the Class.forName method.
            if (PRIMITIVE_CLASSES.keySet().contains(parameterTypeInStringFormat)) {
                classArray[i] = PRIMITIVE_CLASSES.get(parameterTypeInStringFormat);
            } else {
                classArray[i] = Class.forName(parameterTypeInStringFormat);
            }
        }
        return classArray;
    }
}
