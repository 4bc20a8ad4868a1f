package com.velnenor.support.injection.scopes;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

/**
 * One instance per FragmentComponent.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface PerFragment {
}
