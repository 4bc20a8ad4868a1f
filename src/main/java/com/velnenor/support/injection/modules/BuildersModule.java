/*
 * Declares which Android components receive member injection. Each abstract method marked
 * ContributesAndroidInjector yields a subcomponent and an injector factory keyed by the returned
 * class, as the BuildersModule_Contributes classes in this package show. The list covers three
 * activities, three receivers and one messaging service.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.receivers.AutoActivateBroadcastReceiver;
import com.velnenor.support.receivers.BootCompletedReceiver;
import com.velnenor.support.receivers.PackageReceiver;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class BuildersModule {

    @ContributesAndroidInjector
    abstract InDeviceMainActivity contributesInDeviceMainActivity();

    @ContributesAndroidInjector
    abstract InDeviceStartupActivity contributesInDeviceStartupActivity();

    /**
     * dagger.android looks injectors up by the instance's runtime class, so this entry serves only
     * objects whose class is exactly AbstractNavigateActivity; a subclass needs its own entry.
     */
    @ContributesAndroidInjector
    abstract AbstractNavigateActivity contributesAbstractNavigateActivity();

    @ContributesAndroidInjector
    abstract AutoActivateBroadcastReceiver contributesAutoActivateBroadcastReceiver();

    @ContributesAndroidInjector
    abstract PackageReceiver contributesPackageReceiver();

    @ContributesAndroidInjector
    abstract BootCompletedReceiver contributesBootCompletedReceiver();

    @ContributesAndroidInjector
    abstract CloudMessagingService contributesCloudMessagingService();
}
