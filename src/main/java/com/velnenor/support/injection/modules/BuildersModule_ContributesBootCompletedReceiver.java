/*
 * Registers an injector for BootCompletedReceiver. The binds method adds the nested subcomponent's
 * factory to the injector map under that class key, and the subcomponent injects the receiver's
 * members.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.receivers.BootCompletedReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesBootCompletedReceiver.BootCompletedReceiverSubcomponent.class
)
public abstract class BuildersModule_ContributesBootCompletedReceiver {
  private BuildersModule_ContributesBootCompletedReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(BootCompletedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BootCompletedReceiverSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so it injects the receiver only from bindings
   * available in its parent graph.
   */
  @Subcomponent
  public interface BootCompletedReceiverSubcomponent extends AndroidInjector<BootCompletedReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootCompletedReceiver> {}
  }
}
