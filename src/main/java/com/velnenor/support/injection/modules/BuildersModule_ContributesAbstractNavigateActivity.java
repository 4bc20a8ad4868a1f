/*
 * Registers an injector for AbstractNavigateActivity. The binds method puts the subcomponent's
 * factory into a map keyed by that class, and the nested subcomponent performs the member
 * injection when the factory creates it for an activity instance.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.activities.AbstractNavigateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesAbstractNavigateActivity.AbstractNavigateActivitySubcomponent.class
)
public abstract class BuildersModule_ContributesAbstractNavigateActivity {
  /**
   * The private constructor stops instantiation; only the annotations on this class are used.
   */
  private BuildersModule_ContributesAbstractNavigateActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AbstractNavigateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AbstractNavigateActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AbstractNavigateActivitySubcomponent extends AndroidInjector<AbstractNavigateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AbstractNavigateActivity> {}
  }
}
