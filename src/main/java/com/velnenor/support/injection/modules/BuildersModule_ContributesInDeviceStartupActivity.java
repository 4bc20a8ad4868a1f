package com.velnenor.support.injection.modules;

import com.velnenor.support.activities.InDeviceStartupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for the {@link InDeviceStartupActivity} component (AndroidInjector).
 */
@Module(subcomponents = BuildersModule_ContributesInDeviceStartupActivity.InDeviceStartupActivitySubcomponent.class)
public abstract class BuildersModule_ContributesInDeviceStartupActivity {

    /**
     * Dagger only reads the abstract declarations here and never instantiates this module.
     */
    private BuildersModule_ContributesInDeviceStartupActivity() {
        // hide
    }

    /**
     * Provides an Android injector for {@link InDeviceStartupActivity}. The {@link ClassKey} binding maps the
     * activity class to the factory of this subcomponent.
     */
    @Subcomponent
    public interface InDeviceStartupActivitySubcomponent extends AndroidInjector<InDeviceStartupActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InDeviceStartupActivity> {
        }
    }

    /**
     * Puts the factory into the class-keyed injector map used when an InDeviceStartupActivity is
     * injected. Another binding with the same key is a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(InDeviceStartupActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InDeviceStartupActivitySubcomponent.Factory factory);

}
