/*
 * Checks that the installed-apps help list shows only apps that are installed, and that opening
 * one leads through its category to a topic page and a topic's text. One package is installed with
 * the label Camera before the app starts; the test then walks Learn more, the apps list, the app,
 * a category and a topic.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Test;

/** Learn more, Apps for your device: help topics of the installed apps; a view opens its contents and a topic. */
public class TopicHelpFragmentTest extends HelpScreens {

    @Test
    public void installedAppsListTheirTopics() {
        // A fake package that only has a non-localized label is enough for the list to show it as
        // "Camera"; no package labelled Messages is installed, so that entry must be missing.
        PackageInfo camera = new PackageInfo();
        camera.packageName = "com.example.camera";
        camera.applicationInfo = new ApplicationInfo();
        camera.applicationInfo.packageName = camera.packageName;
        camera.applicationInfo.nonLocalizedLabel = "Camera";
        shadowOf(context().getPackageManager()).installPackage(camera);

        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.learn_more_title));
        see(activity, activity.getString(R.string.device_apps_title));
        tap(activity, activity.getString(R.string.device_apps_title));
        see(activity, "Camera");
        assertFalse("app not installed", shows(activity, "Messages"));
        tap(activity, "Camera");
        see(activity, "Taking photos");
        tap(activity, "Taking photos");
        see(activity, "Camera help");
        assertTrue(shows(activity, "Pick a topic."));
        assertTrue(shows(activity, "Blurry photos"));
        tap(activity, "Low light");
        see(activity, "Use night mode and hold the phone still.");
    }
}
