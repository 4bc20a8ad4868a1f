package com.velnenor.support.injection.modules;

import com.velnenor.support.activities.InDeviceMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for the {@link InDeviceMainActivity} component (AndroidInjector).
 */
@Module(subcomponents = BuildersModule_ContributesInDeviceMainActivity.InDeviceMainActivitySubcomponent.class)
public abstract class BuildersModule_ContributesInDeviceMainActivity {

    /**
     * Dagger only reads the abstract declarations here and never instantiates this module.
     */
    private BuildersModule_ContributesInDeviceMainActivity() {
        // hide
    }

    /**
     * Provides an Android injector for {@link InDeviceMainActivity}. The {@link ClassKey} binding maps the
     * activity class to the factory of this subcomponent.
     */
    @Subcomponent
    public interface InDeviceMainActivitySubcomponent extends AndroidInjector<InDeviceMainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InDeviceMainActivity> {
        }
    }

    /**
     * Puts the factory into the class-keyed injector map used when an InDeviceMainActivity is
     * injected. A second binding with this key is a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(InDeviceMainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InDeviceMainActivitySubcomponent.Factory factory);

}
