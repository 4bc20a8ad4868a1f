/*
 * Injects dependencies into an object by calling, through reflection, a public one-argument method
 * of a component, chosen by the target's class or its nearest superclass. Each component class's
 * table from parameter type to method is built once, under a lock, and kept in a static cache, so
 * all injectors for that class share one table. inject walks the target's class chain against that
 * table.
 */
package com.velnenor.support.injection;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentReflectionInjector<T> implements Injector {
    private final HashMap<Class<?>, Method> methods;
    private final T component;
    private final Class<T> componentClass;
    // Injecting methods per component class, shared between all injectors
    private static final ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>> cache = new ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>>();



    public ComponentReflectionInjector(Class<T> componentClass, T component) {
        this.componentClass = componentClass;
        this.component = component;
        this.methods = getMethods(componentClass);
    }

    public T getComponent() {
        return component;
    }

    @Override
    public void inject(Object target) {
        Class<?> targetClass = target.getClass();
        // Matching uses exact classes, so interfaces the target implements are never looked up,
        // only the class chain.
        Method method = methods.get(targetClass);
        // Fall back to an injecting method declared for a superclass
        while (method == null && targetClass != null) {
            targetClass = targetClass.getSuperclass();
            method = methods.get(targetClass);
        }
        if (method == null) {
            throw new RuntimeException(String.format(
                    "No %s injecting method exists in %s component",
                    target.getClass(), componentClass));
        }
        try {
            method.invoke(component, target);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static HashMap<Class<?>, Method> getMethods(final Class<?> componentClass) {
        HashMap<Class<?>, Method> methods = cache.get(componentClass);
        if (methods == null) {
            synchronized (cache) {
                methods = cache.get(componentClass);
                if (methods == null) {
                    methods = new HashMap<Class<?>, Method>();
                    // getMethods also returns inherited public methods; when two share a parameter
                    // type, one overwrites the other, and the array order is unspecified.
                    for (Method method : componentClass.getMethods()) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            methods.put(parameterTypes[0], method);
                        }
                    }
                    // The map is filled completely before it is published and is not changed
                    // afterwards, so the unlocked read above returns only complete tables.
                    cache.put(componentClass, methods);
                }
            }
        }
        return methods;
    }
}
