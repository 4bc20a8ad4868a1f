/*
 * Registers an injector for AutoActivateBroadcastReceiver. The binds method places the nested
 * subcomponent's factory into the class-keyed injector map, and that subcomponent injects a
 * receiver's members once the factory creates it for that instance.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.receivers.AutoActivateBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesAutoActivateBroadcastReceiver.AutoActivateBroadcastReceiverSubcomponent.class
)
public abstract class BuildersModule_ContributesAutoActivateBroadcastReceiver {
  private BuildersModule_ContributesAutoActivateBroadcastReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(AutoActivateBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoActivateBroadcastReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface AutoActivateBroadcastReceiverSubcomponent extends AndroidInjector<AutoActivateBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoActivateBroadcastReceiver> {}
  }
}
