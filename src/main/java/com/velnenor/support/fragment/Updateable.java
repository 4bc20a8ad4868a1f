/*
 * Contract for objects that accept a new value of type T through update.
 */
package com.velnenor.support.fragment;

public interface Updateable<T> {
    void update(T object);
}
