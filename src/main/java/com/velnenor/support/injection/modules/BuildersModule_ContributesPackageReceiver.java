package com.velnenor.support.injection.modules;

import com.velnenor.support.receivers.PackageReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Provides an Android Injection mechanism for {@link PackageReceiver}. The {@link PackageReceiver} gets access
 * to the dependencies declared for {@link PackageReceiverSubcomponent} once it is injected.
 */
@Module(subcomponents = BuildersModule_ContributesPackageReceiver.PackageReceiverSubcomponent.class)
public abstract class BuildersModule_ContributesPackageReceiver {

    /**
     * Dagger only reads the abstract declarations here and never instantiates this module.
     */
    private BuildersModule_ContributesPackageReceiver() {
        // hide
    }

    /**
     * Provides an Android injector for {@link com.velnenor.support.receivers.PackageReceiver}. The
     * {@link ClassKey} binding maps the receiver class to the factory of this subcomponent.
     */
    @Subcomponent
    public interface PackageReceiverSubcomponent extends AndroidInjector<PackageReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PackageReceiver> {
        }
    }

    /**
     * Puts the factory into the class-keyed injector map used when a PackageReceiver is injected.
     * Another binding with the same key is a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(PackageReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PackageReceiverSubcomponent.Factory factory);

}
