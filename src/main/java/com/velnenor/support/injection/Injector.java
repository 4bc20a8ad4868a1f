/*
 * Contract for any object that supplies dependencies to a target.
 */
package com.velnenor.support.injection;

public interface Injector {
    void inject(Object target);
}
