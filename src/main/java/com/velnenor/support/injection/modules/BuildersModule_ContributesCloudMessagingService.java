package com.velnenor.support.injection.modules;

import com.velnenor.support.service.cloudMessaging.CloudMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for the {@link CloudMessagingService} component (AndroidInjector)
 */
@Module(subcomponents = BuildersModule_ContributesCloudMessagingService.CloudMessagingServiceSubcomponent.class)
public abstract class BuildersModule_ContributesCloudMessagingService {
    private BuildersModule_ContributesCloudMessagingService() {
    }

    /**
     * Subcomponent interface returning an {@link AndroidInjector} builder for
     * {@link CloudMessagingService}
     */
    @Subcomponent
    public interface CloudMessagingServiceSubcomponent extends
            AndroidInjector<CloudMessagingService> {

        /**
         * The factory to create the {@link AndroidInjector} builder for {@link CloudMessagingService}
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CloudMessagingService> {
        }
    }

    /**
     * Binds a new {@link AndroidInjector} for CloudMessagingService
     *
     * @param factory The factory for building the AndroidInjector subcomponent
     * @return The AndroidInjector component
     */
    @Binds
    @IntoMap
    @ClassKey(CloudMessagingService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CloudMessagingServiceSubcomponent.Factory factory);
}
