/*
 * Keeps the screen on and forces full brightness for a test fragment, saving the user's brightness
 * on the first request and writing it back on release. Keep-screen-on toggles a window flag on the
 * UI thread, while brightness goes through system settings via the fragment's context, and each
 * step silently does nothing when the fragment has no activity or context. The brightness-mode
 * branches never run because the mode check always returns false.
 */
package com.velnenor.diagnostics.tests;

import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class TestScreenConfiguratorImpl implements TestScreenConfigurator {
    /**
     * Top of the 0 to 255 system brightness range.
     */
    private static final int MAX_BRIGHTNESS_VALUE = 255;

    private final Fragment mFragment;

    /**
     * Values saved before the first max request; null means nothing is saved, so repeated requests
     * keep the original value, and release restores it once and then clears it.
     */
    private Integer mScreenBrightnessValueBeforeMax = null;
    private Integer mScreenBrightnessModeBeforeChange = null;

    public TestScreenConfiguratorImpl(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void requestKeepScreenOn() {
        final FragmentActivity activity = mFragment.getActivity();
        if (activity == null) {
            return;
        }
        // Window flags must be changed on the UI thread, so the change is posted there.
        activity.runOnUiThread(() -> activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    @Override
    public void releaseKeepScreenOn() {
        final FragmentActivity activity = mFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    @Override
    public void requestMaxScreenBrightness() {
        if (isChangeBrightnessModeRequired() && mScreenBrightnessModeBeforeChange == null) {
            mScreenBrightnessModeBeforeChange = readSystemSettingValue(Settings.System.SCREEN_BRIGHTNESS_MODE);
        }
        if (mScreenBrightnessValueBeforeMax == null) {
            mScreenBrightnessValueBeforeMax = readSystemSettingValue(Settings.System.SCREEN_BRIGHTNESS);
        }
        if (isChangeBrightnessModeRequired()) {
            setSystemSettingsValue(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
        // Written even when the previous value could not be saved.
        setSystemSettingsValue(Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS_VALUE);
    }

    @Override
    public void releaseMaxScreenBrightness() {
        if (isChangeBrightnessModeRequired() && mScreenBrightnessModeBeforeChange != null) {
            setSystemSettingsValue(Settings.System.SCREEN_BRIGHTNESS_MODE, mScreenBrightnessModeBeforeChange);
            mScreenBrightnessModeBeforeChange = null;
        }
        if (mScreenBrightnessValueBeforeMax != null) {
            setSystemSettingsValue(Settings.System.SCREEN_BRIGHTNESS, mScreenBrightnessValueBeforeMax);
            mScreenBrightnessValueBeforeMax = null;
        }
    }

    private Integer readSystemSettingValue(final String setting) {
        final Context context = mFragment.getContext();
        if (context == null) {
            return null;
        }
        // A -1 default marks a missing setting and becomes null, so nothing is saved and a later
        // release leaves brightness at maximum.
        final int value = Settings.System.getInt(context.getContentResolver(), setting, -1);
        if (value != -1) {
            return value;
        }
        return null;
    }

    private void setSystemSettingsValue(final String setting, final int value) {
        final Context context = mFragment.getContext();
        if (context == null) {
            return;
        }
        Settings.System.putInt(context.getContentResolver(), setting, value);
    }

    // The brightness mode is currently never changed.
    private boolean isChangeBrightnessModeRequired() {
        return false;
    }
}
