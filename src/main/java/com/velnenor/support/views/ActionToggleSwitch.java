/*
 * Keeps a Switch tied to one device setting named by a toggle device card (WiFi, Bluetooth, NFC or
 * Stamina mode). setDeviceCard installs a change listener that applies user flips to the setting,
 * then syncStateAndRegisterObserver reads the current value and subscribes to its changes.
 * Broadcasts and content-observer callbacks update the switch through the private setChecked
 * overload, which raises mToggleTriggeredProgrammatically so the listener skips that change
 * instead of applying it again. Failed or refused changes are rolled back the same way.
 * Subscriptions are made on attach or when the card is set, and released on detach.
 */
package com.velnenor.support.views;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Switch;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;

/**
 * A switch that toggles a device setting (WiFi, Bluetooth, NFC or Stamina mode) for a toggle device card
 * and keeps its checked state in sync with the actual setting.
 */
public class ActionToggleSwitch extends Switch {
    private DeviceCard mDeviceCard;
    private ContentObserver mContentObserver;
    private BroadcastReceiver mReceiver;
    /**
     * Set just before a code-driven super.setChecked and cleared by the change listener in the
     * callback that follows, so the listener can tell code-driven changes from user taps. It is
     * only set when the checked state really changes, so a callback always comes to clear it.
     */
    private boolean mToggleTriggeredProgrammatically;

    /**
     * Gates the non-automatic branch of setChecked; a change goes through only when click()
     * accepts it.
     */
    private ClickDelayHelper mClickDelayHelper = new ClickDelayHelper();

    public ActionToggleSwitch(Context context) {
        super(context);
    }

    public ActionToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionToggleSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActionToggleSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binds the listener and syncs at once, so a call made while already attached takes effect
     * without waiting for onAttachedToWindow. The activity is resolved once here and reused by
     * every later toggle.
     */
    public void setDeviceCard(DeviceCard deviceCard) {
        this.mDeviceCard = deviceCard;

        final Activity activity = InDeviceUtils.scanForActivity(getContext());

        setOnCheckedChangeListener((switchView, checked) -> {
            // User-driven change: log it, then apply it to this card's setting; a card outside the
            // four toggles is only logged.
            if (!mToggleTriggeredProgrammatically) {
                FirebaseHelper.getInstance().logEvent("setting_toggled", deviceCard.name() + (checked ? " on" : " off"));
                switch (deviceCard) {
                    case TOGGLE_WIFI:
                        toggleWifi(activity, checked);
                        break;
                    case TOGGLE_BLUETOOTH:
                        toggleBluetooth(activity, checked);
                        break;
                    case TOGGLE_NFC:
                        toggleNfc(activity, checked);
                        break;
                    case TOGGLE_STAMINA_MODE:
                        setStaminaModeEnabled(activity, checked);
                        break;
                }
            } else {
                // Code-driven change: consume the flag so the next user tap is handled again.
                mToggleTriggeredProgrammatically = false;
            }
        });

        syncStateAndRegisterObserver();
    }

    /**
     * Writes the Stamina flag through the provider behind CONTENT_URI_STAMINA_ENABLED. Unlike the
     * other toggles, nothing here rolls the switch back; its state follows the provider only
     * through the content observer.
     */
    private void setStaminaModeEnabled(Context context, boolean enabled) {
        ContentValues values = new ContentValues(1);
        values.put("enabled", enabled);
        try {
            context.getContentResolver().update(InDeviceUtils.CONTENT_URI_STAMINA_ENABLED, values, null, null);
        } catch (SecurityException securityException) {
            // Show device card if user hasn't approved needed permission
            DeviceCardHandler.handleDeviceCard(context, DeviceCard.LAUNCH_POWER_SETTINGS, "Optimize device card");
        } catch (IllegalArgumentException argumentException) {
            InDeviceLog.e("Stamina mode does not exist", argumentException);
        }
    }

    /**
     * Reads the first row's enabled column as text; Boolean.valueOf gives true only for "true" in
     * any letter case, so "1" reads as false. Any failure is logged and counts as off, and the
     * cursor is closed on every path.
     */
    private boolean isStaminaModeEnabled(Context context) {
        Cursor cursor = null;
        boolean isStaminaModeEnabled = false;
        try {
            cursor = context.getContentResolver().query(InDeviceUtils.CONTENT_URI_STAMINA_ENABLED, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                isStaminaModeEnabled = Boolean.valueOf(cursor.getString(cursor.getColumnIndex("enabled")));
            }
        } catch (SecurityException e) {
            InDeviceLog.e("Stamina mode requires platform signature", e);
        } catch (Exception e) {
            InDeviceLog.e("Stamina mode does not exist", e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isStaminaModeEnabled;
    }

    /**
     * Without WRITE_SECURE_SETTINGS the setting can't be changed, so the tap is undone (a flip to
     * on goes back to off) without running the listener's action again.
     */
    private void toggleNfc(Activity activity, boolean enable) {
        // Check if the app has permission to change secure settings to be able to toggle NFC on/off.
        if(activity.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) ==
                PackageManager.PERMISSION_GRANTED) {
            toggleDeviceFeature(activity, enable, "TURN_ON_NFC", (bool) -> InDeviceUtils.setNfcEnabled(activity, bool));
        } else {
            setChecked(!enable, true);
        }

    }

    private void toggleBluetooth(Activity activity, boolean enable) {
        // Bluetooth and WiFi share toggleDeviceFeature, each with its own CTA request key and
        // setter.
        toggleDeviceFeature(activity, enable, "TURN_ON_BLUETOOTH", this::setBluetoothEnabled);
    }

    private void toggleWifi(Activity activity, boolean enable) {
        toggleDeviceFeature(activity, enable, "TURN_ON_WIFI", (bool) -> setWifiEnabled(activity, bool));
    }

    /**
     * Returns the adapter's own answer, or false when the device has no Bluetooth adapter, which
     * makes toggleDeviceFeature roll the switch back.
     */
    private boolean setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (enabled) {
                return bluetoothAdapter.enable();
            }
            return bluetoothAdapter.disable();
        }
        return false;
    }

    /**
     * Counts as success whenever the WifiManager call returns without throwing; an exception,
     * including one from a missing service, is logged and gives false so the caller rolls back.
     */
    private boolean setWifiEnabled(Context context, boolean enabled) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(enabled);
            return true;
        } catch (Exception e) {
            InDeviceLog.e("Failed to set WiFi enabled to" + enabled, e);
            return false;
        }
    }

    /**
     * Turning on goes through a CTA permission request first; the switch is set back to off if the
     * request is refused or the setter returns false. Turning off calls the setter directly and
     * sets the switch back to on if it returns false. The activity must be a CTAActivity, since it
     * is cast to one.
     */
    private void toggleDeviceFeature(Activity activity, boolean enable, String ctaRequest, DeviceFeature feature) {
        if (enable) {
            CTA.getInstance(activity).requestPermission((CTAActivity) activity, ctaRequest, -1, (permissionOfValueApproved, callbackActivity) -> {
                // Drop the result if the view was detached while the request was open; detach has
                // already removed the receivers that keep it in sync.
                if (!isAttachedToWindow())
                    return;

                if (permissionOfValueApproved) {
                    if (!feature.setEnabled(true)) {
                        setChecked(false, true);
                    }
                } else {
                    setChecked(false, true);
                }
            }, true);
        } else {
            if (!feature.setEnabled(false)) {
                setChecked(true, true);
            }
        }
    }

    private interface DeviceFeature {
        boolean setEnabled(boolean enabled);
    }

    /**
     * Called from both setDeviceCard and onAttachedToWindow; the null checks in the register
     * methods keep the two calls from registering twice.
     */
    private void syncStateAndRegisterObserver() {
        // Nothing to sync before a card is set, or for cards that are not toggles.
        if (mDeviceCard == null || !mDeviceCard.name().startsWith("TOGGLE_")) {
            return;
        }
        switch (mDeviceCard) {
            case TOGGLE_WIFI:
                setChecked(isWifiEnabled(getContext()), true);
                registerBroadcastReceiver(WifiManager.WIFI_STATE_CHANGED_ACTION);
                break;
            case TOGGLE_BLUETOOTH:
                setChecked(isBluetoothEnabled(), true);
                registerBroadcastReceiver(BluetoothAdapter.ACTION_STATE_CHANGED);
                break;
            case TOGGLE_NFC:
                // If needed permission has been approved, sync nfc state
                if(getContext().checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) ==
                        PackageManager.PERMISSION_GRANTED) {
                    setChecked(InDeviceUtils.isNfcEnabled(getContext()), true);
                    registerBroadcastReceiver(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
                }
                break;
            case TOGGLE_STAMINA_MODE:
                setChecked(isStaminaModeEnabled(getContext()), true);
                registerStaminaContentObserver();
                break;
        }
    }

    private boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private boolean isWifiEnabled(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager != null && wifiManager.isWifiEnabled();
        } catch (Exception e) {
            InDeviceLog.e("Failed to check if WiFi is enabled.", e);
        }
        return false;
    }

    /**
     * Acts only when the state differs, so a no-op leaves no callback and no stray flag. With
     * triggerAutomatically the flag marks the change as code-driven; without it the change must
     * pass the click helper and then reaches the listener like a user tap.
     */
    private void setChecked(boolean isChecked, boolean triggerAutomatically) {
        if (isChecked() != isChecked) {
            if (triggerAutomatically) {
                mToggleTriggeredProgrammatically = true;
                super.setChecked(isChecked);
            } else {
                if (mClickDelayHelper.click()) {
                    super.setChecked(isChecked);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-sync on every attach, since the setting may have changed while nothing was
        // registered.
        syncStateAndRegisterObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both subscriptions are unregistered and cleared, so the next attach creates and
        // registers them again.
        if (mContentObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(mContentObserver);
            mContentObserver = null;
        }
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private void registerStaminaContentObserver() {
        if (mContentObserver == null) {
            final Context context = getContext();
            // new Handler() binds to the registering thread's looper, for a view its UI thread, so
            // onChange can update the switch directly.
            mContentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    ActionToggleSwitch.this.setChecked(isStaminaModeEnabled(context), true);
                }
            };
            context.getContentResolver().registerContentObserver(InDeviceUtils.CONTENT_URI_STAMINA_ENABLED, false, mContentObserver);
        }
    }

    private void registerBroadcastReceiver(String action) {
        // One receiver per attachment, filtered on the action of the first call; later calls while
        // it exists register nothing.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Each branch also requires the matching card, so an event only moves the
                    // switch while the card still names that setting.
                    if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action) && ActionToggleSwitch.this.mDeviceCard == DeviceCard.TOGGLE_WIFI) {
                        // A missing state extra defaults to WIFI_STATE_DISABLING, which only
                        // disables the switch until a later broadcast.
                        handleWifiStateChanged(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING));
                    } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) && ActionToggleSwitch.this.mDeviceCard == DeviceCard.TOGGLE_BLUETOOTH) {
                        handleBluetoothStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
                    } else if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(action) && ActionToggleSwitch.this.mDeviceCard == DeviceCard.TOGGLE_NFC) {
                        handleNfcStateChanged(intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF));
                    }
                }
            };
            // API 34 and later require an explicit export flag for context-registered receivers;
            // these actions are system broadcasts, so the receiver is exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getContext().registerReceiver(mReceiver, new IntentFilter(action), Context.RECEIVER_EXPORTED);
            } else {
                getContext().registerReceiver(mReceiver, new IntentFilter(action));
            }
        }
    }

    /**
     * Stable states set the switch and re-enable it; transitional states only disable it, keeping
     * the old checked state so it can't be tapped mid-change; unknown states count as off.
     */
    private void handleNfcStateChanged(int nfcAdapterState) {
        switch (nfcAdapterState) {
            case NfcAdapter.STATE_ON:
                setChecked(true, true);
                setEnabled(true);
                break;
            case NfcAdapter.STATE_OFF:
                setChecked(false, true);
                setEnabled(true);
                break;
            case NfcAdapter.STATE_TURNING_OFF:
            case NfcAdapter.STATE_TURNING_ON:
                setEnabled(false);
                break;
            default:
                setChecked(false, true);
                setEnabled(true);
                break;
        }
    }

    /**
     * Same mapping for Bluetooth; a missing extra reads as STATE_OFF.
     */
    private void handleBluetoothStateChanged(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                setChecked(true, true);
                setEnabled(true);
                break;
            case BluetoothAdapter.STATE_OFF:
                setChecked(false, true);
                setEnabled(true);
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
            case BluetoothAdapter.STATE_TURNING_ON:
                setEnabled(false);
                break;
            default:
                setChecked(false, true);
                setEnabled(true);
        }
    }

    /**
     * Same mapping for WiFi; WIFI_STATE_UNKNOWN or any other value falls to the default and counts
     * as off.
     */
    private void handleWifiStateChanged(int wifiState) {
        switch (wifiState) {
            case WifiManager.WIFI_STATE_ENABLED:
                setChecked(true, true);
                setEnabled(true);
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                setChecked(false, true);
                setEnabled(true);
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                setEnabled(false);
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                setEnabled(false);
                break;
            default:
                setChecked(false, true);
                setEnabled(true);
        }
    }
}
