package com.velnenor.support.injection.scopes;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

/**
 * Qualifies the Ping binding (base URL, Retrofit, API or query parameters).
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface Ping {
}
