/*
 * Exposes the static SkipperModule.getSkipperEtmParams to Dagger without a module instance; each
 * get() builds a new map.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class SkipperModule_GetSkipperEtmParamsFactory implements Factory<Map<String, String>> {
  @Override
  public Map<String, String> get() {  
    return Preconditions.checkNotNullFromProvides(SkipperModule.getSkipperEtmParams());
  }

  public static SkipperModule_GetSkipperEtmParamsFactory create() {  
    return InstanceHolder.INSTANCE;
  }

  public static Map<String, String> getSkipperEtmParams() {  
    return Preconditions.checkNotNullFromProvides(SkipperModule.getSkipperEtmParams());
  }

  /**
   * The factory has no fields, so one shared instance, created on the first create() call, serves
   * every caller.
   */
  private static final class InstanceHolder {
    static final SkipperModule_GetSkipperEtmParamsFactory INSTANCE = new SkipperModule_GetSkipperEtmParamsFactory();
  }
}
