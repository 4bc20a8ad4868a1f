package com.velnenor.support.injection.scopes;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

/**
 * One instance for the whole application (AppComponent).
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface PerApplication {
}
