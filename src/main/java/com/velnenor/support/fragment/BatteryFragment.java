/*
 * Drives a battery screen: a wave gauge of the charge level, a remaining-time or charging label,
 * two tip rows (temperature and battery questions), per-app usage since the last full charge, and
 * rows that open power-saving settings or change brightness mode and screen timeout. onStart
 * registers an ACTION_BATTERY_CHANGED receiver and a Settings.System observer. Each battery
 * broadcast redraws the level and tips and, when on battery, requests a remaining-time estimate;
 * it also turns a Stamina content observer on or off through the static WeakHandler. onResume
 * loads app usage on an IO thread, and every Rx observer is added to mCompositeDisposables. onStop
 * undoes the registrations, and the view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.velnenor.support.fragment;

import static android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.adapter.BatteryTipsAdapter;
import com.velnenor.support.adapter.BatteryUsageAdapter;
import com.velnenor.support.adapter.PowerSavingItemAdapter;
import com.velnenor.support.databinding.FragmentBatteryBinding;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.ExceptionLogger;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.KotlinExtensionsKt;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.util.StringUtil;
import com.velnenor.support.util.battery.BatteryRemainingEstimation;
import com.velnenor.support.util.battery.BatteryUsageCheckKt;
import com.velnenor.support.util.battery.BatteryUsageInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements ConnectivityListener and registers itself with the host activity for the lifetime of
 * its view.
 */
public class BatteryFragment extends AbstractTitleFragment implements ConnectivityListener {
    /**
     * FRAGMENT_ID and TAG hold the same fully qualified class name.
     */
    public static final String FRAGMENT_ID = BatteryFragment.class.getName();
    public static final String TAG = BatteryFragment.class.getName();
    /**
     * EXTRA_PLUGGED is 0 when no power source is connected. It is also passed as the default, so a
     * broadcast without the extra counts as running on battery.
     */
    public static final int IS_ON_BATTERY = 0;
    /**
     * Fallback action for addStaminaOrBatterySaver, tried only when STAMINA_ACTION resolves to no
     * activity.
     */
    private static final String BATTERY_SAVER_ACTION = "android.settings.BATTERY_SAVER_SETTINGS";
    private static final String STAMINA_ACTION = "com.velnenor.intent.action.STAMINA_MODE";
    private static final String ULTRA_STAMINA_ACTION = "com.velnenor.intent.action.ULTRA_STAMINA_SETTINGS";
    /**
     * Package name handed to Resources.getIdentifier so that framework resources, not app
     * resources, are looked up.
     */
    private static final String ANDROID_PACKAGE_NAME = "android";
    private static final String MAX_SCREEN_TIMEOUT = "max_screen_timeout";
    /**
     * Used only when the framework resource named by MAX_SCREEN_TIMEOUT is missing and the device
     * runs API 30 or higher; older devices fall back to 0, which means no system cap.
     */
    private static final int MAX_SCREEN_TIMEOUT_LIMIT = 600000; //10m
    private static final int BATTERY_MAX_PROGRESS = 100;
    /**
     * Wave heights chosen by setBatteryItem: LARGE when the level is at or below
     * BATTERY_WARNING_LEVEL_HIGHER_WAVES, MEDIUM up to the low-battery warning level, and the
     * small height above it.
     */
    private static final int BATTERY_WAVE_HEIGHT_LARGE = 20;
    private static final int BATTERY_WAVE_HEIGHT_MEDIUM = 15;
    private static final int BATTERY_WAVE_HEIGHT_HIGHER_THAN_WARNING_LEVEL = 3;
    private static final int BATTERY_WARNING_LEVEL_HIGHER_WAVES = 5;
    private static final int BATTERY_WAVE_CYCLE_TIME_MILLI_SECONDS = 40;
    private static final int BATTERY_WAVE_WIDTH = 40;
    /**
     * 1440 minutes; the static getTimeString splits a minute count into days, hours and minutes
     * with this and HOUR_IN_MINUTES.
     */
    private static final int DAY_IN_MINUTES = 60 * 24;
    private static final int HOUR_IN_MINUTES = 60;
    /**
     * Message codes understood by WeakHandler.handleMessage; they only need to differ from each
     * other.
     */
    private static final int REGISTER_CONTENT_OBSERVER = 123;
    private static final int UNREGISTER_CONTENT_OBSERVER = 124;
    /**
     * Name of the framework integer resource read by getLowBatteryWarningLevel.
     */
    private static final String BATTERY_LOW = "config_lowBatteryWarningLevel";
    /**
     * Keys into mBatteryTipMap; updateTipsList reads them in this order, so FIRST (temperature) is
     * always the top tip row.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    /**
     * Strings that used to refer to time estimation strings
     */
    private static final int[] DAYS_STRING = new int[]{R.string.battery_usm_estimated_time_days_hour,
            R.string.battery_stamina_mode_quick_settings_estimated_time_days_hour_left,
            R.string.battery_stamina_mode_quick_settings_estimated_prolonged_time_days_hour};
    /**
     * ONE_DAY_STRING, HOURS_STRING and MINUTES_STRING follow the same index layout as DAYS_STRING:
     * index 0 normal, 1 'left', 2 the prolonged variant, which has no named constant here.
     */
    private static final int[] ONE_DAY_STRING = new int[]{R.string.battery_usm_estimated_time_day_hour,
            R.string.battery_stamina_mode_quick_settings_estimated_time_day_hour_left,
            R.string.battery_stamina_mode_quick_settings_estimated_prolonged_time_day_hour};
    private static final int[] HOURS_STRING = new int[]{R.string.battery_usm_estimated_time_hour_mins,
            R.string.battery_stamina_mode_quick_settings_estimated_time_hour_mins_left,
            R.string.battery_stamina_mode_quick_settings_estimated_prolonged_time_hour_mins};
    private static final int[] MINUTES_STRING = new int[]{R.string.battery_usm_estimated_time_mins,
            R.string.battery_stamina_mode_quick_settings_estimated_time_mins_left,
            R.string.battery_stamina_mode_quick_settings_estimated_prolonged_time_mins};
    /**
     * The number of milliseconds in a second.
     */
    private static final int MILLISECONDS_PER_SECOND = 1000;
    /**
     * Index to be used when displaying battery estimation strings that do not
     * require any extra information.
     */
    private static final int ESTIMATE_STRING_NORMAL = 0;
    /**
     * Index to be used when displaying battery estimation strings that require
     * {@code %1} to be 'left'.
     */
    private static final int ESTIMATE_STRING_LEFT = 1;
    /**
     * Number of entries in each estimate string array; the static getTimeString resets any larger
     * index to ESTIMATE_STRING_NORMAL instead of reading past the array.
     */
    private static final int MAX_ESTIMATE_STRING_PATTERN = 3;
    /**
     * Static, and replaced on every onAttach. The battery receiver posts register and unregister
     * messages to it, and both content observers run their onChange on it.
     */
    private static WeakHandler sHandler;
    private BroadcastReceiver mBatteryReceiver;
    /**
     * Holds the StaminaObserver between registerObserver and unregisterObserver; it is null
     * whenever mIsRegistered is false.
     */
    private ContentObserver mContentObserver;
    /**
     * Guards registerObserver against registering the Stamina observer twice, since every
     * on-battery broadcast can ask for registration.
     */
    private boolean mIsRegistered;
    /**
     * Read when the battery questions tip is clicked; it must be injected in onAttach before any
     * click can happen.
     */
    @Inject
    FeedbackQuestionsRepository questionsRepo;
    /**
     * click() on this helper must return true before PowerSavingClickObserver launches a settings
     * intent.
     */
    private ClickDelayHelper mClickDelayHelper = new ClickDelayHelper(300);
    /**
     * Map to store BatteryTip List items.
     */
    private Map<Integer, BatteryTip> mBatteryTipMap = new HashMap<>();
    /**
     * Set in onCreateView and cleared in onDestroyView; access it only through getBinding.
     */
    private FragmentBatteryBinding fragmentBinding;
    /**
     * Created in onStart and released in onStop, so Settings changes are observed only while the
     * fragment is started.
     */
    private SettingsContentObserver mSettingsContentObserver;
    /**
     * Written by the battery receiver and read by setBatteryItem, which shows the low-battery icon
     * only while this is false.
     */
    private boolean isCharging;

    /**
     * Used to check whether the Stamina, battery saver and Ultra Stamina intents resolve before
     * their rows are shown.
     */
    @Inject
    PackageManager mPackageManager;

    /**
     * Throws instead of returning null, so a callback that arrives after the view is gone fails at
     * once rather than touching a stale layout.
     */
    private FragmentBatteryBinding getBinding() {
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragmentBinding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first because mPackageManager is used during onViewCreated and
        // questionsRepo on tip clicks.
        inject(this);
        // The handler only keeps a weak reference to this fragment.
        sHandler = new WeakHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentBinding = FragmentBatteryBinding.inflate(inflater, container, false);
        ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);

        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set default text of charging state
        setChargingState(".");

        // Each list gets its own vertical layout manager, and nested scrolling is turned off on
        // each.
        getBinding().generalBatteryTips.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().generalBatteryTips.setNestedScrollingEnabled(false);

        getBinding().appsBatteryUsageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().appsBatteryUsageRecyclerView.setNestedScrollingEnabled(false);

        getBinding().powerSaveModeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().powerSaveModeRecyclerView.setNestedScrollingEnabled(false);

        getBinding().powerSaveRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().powerSaveRecyclerView.setNestedScrollingEnabled(false);

        // Must run before onStart, because updateAdditionalPowerSave casts the adapter that
        // initPowerSave installs on powerSaveRecyclerView.
        initPowerSave();

        // Tapping the battery picture logs a click and opens the device power settings through
        // DeviceCardHandler.
        getBinding().batteryInfoRelativeLayout.setOnClickListener(v -> {
            FirebaseHelper.getInstance().logEvent("Click",
                    "Battery icon");
            DeviceCardHandler.handleDeviceCard(getContext(), DeviceCard.LAUNCH_POWER_SETTINGS,
                    null, null, "Battery");
        });

        // EXTRA_LEVEL is used as progress without reading EXTRA_SCALE, so a level of 100 fills the
        // gauge.
        getBinding().waveProgressbar.setMaxProgress(BATTERY_MAX_PROGRESS);
        getBinding().waveProgressbar.setWaveSpeed(BATTERY_WAVE_CYCLE_TIME_MILLI_SECONDS);
    }

    @Override
    public void onStart() {
        FragmentActivity activity = getActivity();
        mBatteryReceiver = new BatteryBroadcastReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive runs right after registration
        // with the current state; the gauge, tips and label fill in without waiting for a change.
        activity.registerReceiver(mBatteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));

        mSettingsContentObserver = new SettingsContentObserver(sHandler);
        // With notifyForDescendants set to true, a change to any Settings.System key, including
        // brightness mode and screen-off timeout, reaches SettingsContentObserver.
        activity.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                mSettingsContentObserver);

        // Rebuilds the brightness and sleep rows, so values or permission changed while the
        // fragment was stopped show up again.
        updateAdditionalPowerSave();
        super.onStart();
    }

    @Override
    public void onResume() {
        // A new usage query starts on each resume; BatteryUsageObserver.onSubscribe adds its
        // Disposable to mCompositeDisposables.
        BatteryUsageCheckKt.getBatteryUsageInfo(getContext().getPackageManager())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BatteryUsageObserver());

        FirebaseHelper.getInstance().logView(getActivity(), "Battery");
        super.onResume();
    }

    @Override
    public void onStop() {
        FragmentActivity activity = getActivity();
        // Teardown mirrors onStart: the Stamina observer, the settings observer and the battery
        // receiver are released. Pending handler messages are then dropped, so no queued REGISTER
        // message re-registers the Stamina observer after stop.
        unregisterObserver();
        activity.getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        mSettingsContentObserver = null;
        activity.unregisterReceiver(mBatteryReceiver);
        mBatteryReceiver = null;
        sHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);

        if (fragmentBinding != null) {
            // After this, getBinding throws until onCreateView inflates a new binding.
            fragmentBinding = null;
        }
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.battery_title);
    }

    /**
     * Adds the adaptive brightness switch only when WRITE_SETTINGS is granted; without it the list
     * gets no row.
     */
    private void addAutoBrightness(List<PowerSavingItem> items) {
        if (isWriteSettingsNotGranted()) {
            return;
        }
        String titleString = getString(R.string.battery_adaptive_brightness);
        String bodyString = getString(R.string.battery_adaptive_brightness_body_v2);
        // The toggle reads the current mode at the moment of the click rather than the switch
        // state, so it always flips what the system holds.
        Updateable toggle = (Updateable<PowerSavingItem.PowerSavingItemSwitchHolder>) newHolder -> {
            boolean isChecked = false;

            // For example, a stored AUTOMATIC mode leads to writing MANUAL; a missing setting
            // reads as 0 and leads to writing AUTOMATIC.
            int mode = readSettingsValue(
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == SCREEN_BRIGHTNESS_MODE_AUTOMATIC /* current status is auto */
                    ? SCREEN_BRIGHTNESS_MODE_MANUAL
                    : SCREEN_BRIGHTNESS_MODE_AUTOMATIC;

            // The switch is moved only when the write succeeds, so a failed write leaves it
            // showing the old state.
            if (writeSettingsValue(Settings.System.SCREEN_BRIGHTNESS_MODE, mode)) {
                isChecked = (mode == SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                newHolder.mSwitch.setChecked(isChecked);
            }
        };

        // The current mode seeds the switch's initial state; a missing setting reads as 0.
        int currentMode = readSettingsValue(Settings.System.SCREEN_BRIGHTNESS_MODE);
        PowerSavingItem item = new PowerSavingItem(Settings.System.SCREEN_BRIGHTNESS_MODE,
                titleString, bodyString, new PowerSavingItem.SwitchItem(currentMode, toggle),
                "Adaptive brightness");
        items.add(item);
    }

    /**
     * Adds the screen sleep seek bar, again only when WRITE_SETTINGS is granted.
     */
    private void addScreenSleepTime(List<PowerSavingItem> items) {
        if (isWriteSettingsNotGranted()) {
            return;
        }
        // Must run before getLastStep and getStepFromScreenOffTime, so the seek bar range already
        // excludes steps above the system or policy cap.
        removeUnusableSteps();

        String titleString = getString(R.string.battery_display_sleep);
        String bodyString = getString(R.string.battery_display_sleep_body);
        Updateable changeScreenSleepTime =
                (Updateable<PowerSavingItem.PowerSavingItemHolder>) this::setScreenSleepTimeItems;

        // The initial thumb position is derived from the current SCREEN_OFF_TIMEOUT in
        // milliseconds, and each change goes through setScreenSleepTimeItems.
        PowerSavingItem item = new PowerSavingItem(Settings.System.SCREEN_OFF_TIMEOUT,
                titleString, null, bodyString,
                new PowerSavingItem.SeekBarItem(
                        ScreenOffHelper.getStepFromScreenOffTime(
                                readSettingsValue(Settings.System.SCREEN_OFF_TIMEOUT)),
                        ScreenOffHelper.getLastStep(), changeScreenSleepTime,
                        getString(R.string.battery_display_sleep_time)),
                "Sleep");

        items.add(item);
    }

    /**
     * A fragment without a context is treated as lacking the permission, so both settings rows are
     * skipped.
     */
    private boolean isWriteSettingsNotGranted() {
        Context context = getContext();
        if (context == null) {
            return true;
        }
        return KotlinExtensionsKt.isPermissionNotGranted(context, Manifest.permission.WRITE_SETTINGS);
    }

    /**
     * STAMINA_ACTION is tried first. If no activity handles it, the battery saver action is used
     * under the same Stamina title and icon. If neither resolves, no row is added.
     */
    private void addStaminaOrBatterySaver(List<PowerSavingItem> items) {
        Intent openSettings = new Intent(STAMINA_ACTION);
        String stamina = getString(R.string.battery_stamina_mode);
        String staminaBody = getString(R.string.battery_stamina_mode_body);

        if (openSettings.resolveActivity(mPackageManager) != null) {
            items.add(new PowerSavingItem(stamina, stamina, staminaBody, openSettings,
                    R.drawable.ic_stamina, "Stamina mode"));

        } else {
            openSettings = new Intent(BATTERY_SAVER_ACTION);
            if (openSettings.resolveActivity(mPackageManager) != null) {
                items.add(new PowerSavingItem(stamina, stamina, staminaBody, openSettings,
                        R.drawable.ic_stamina, "Stamina mode"));
            }
        }
    }

    /**
     * Ultra Stamina is offered only to the device owner user, only when KotlinExtensionsKt reports
     * it available, and only when its settings intent resolves; a detached fragment returns false.
     */
    private boolean shouldShowUltraStamina() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        boolean isOwner = InDeviceUtils.isCurrentUserOwner(context);
        boolean isAvailable = KotlinExtensionsKt.isUltraStaminaModeAvailable(context);
        boolean canLaunch =
                new Intent(ULTRA_STAMINA_ACTION).resolveActivity(mPackageManager) != null;
        return isOwner && isAvailable && canLaunch;
    }

    private PowerSavingItem createUltraStaminaItem() {
        String ultraStamina = getString(R.string.battery_ultra_stamina_mode);
        String ultraStaminaBody = getString(R.string.battery_ultra_stamina_mode_body);
        Intent openUltraStaminaSettings = new Intent(ULTRA_STAMINA_ACTION);
        return new PowerSavingItem(ultraStamina, ultraStamina, ultraStaminaBody,
                openUltraStaminaSettings, R.drawable.ic_ultra_stamina,
                "Ultra stamina mode");
    }


    /**
     * Does nothing when the fragment is not added. The observer joins mCompositeDisposables before
     * subscribing, so it can be disposed with the others, and the minute count is delivered to
     * RemainingTimeObserver on the main thread.
     */
    private void fetchRemainingTime() {
        if (isAdded()) {
            RemainingTimeObserver observer = new RemainingTimeObserver();
            mCompositeDisposables.add(observer);
            BatteryConsumingAppsFetcher.getMinutes(getContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getInteger(0) throws NotFoundException. The
     * catch then uses the value of BATTERY_WAVE_HEIGHT_MEDIUM as the warning level.
     */
    private int getLowBatteryWarningLevel() {
        int batteryLevel;

        try {
            batteryLevel = Resources.getSystem().getInteger(Resources.getSystem()
                    .getIdentifier(BATTERY_LOW, "integer", ANDROID_PACKAGE_NAME));
        } catch (Resources.NotFoundException e) {
            batteryLevel = BATTERY_WAVE_HEIGHT_MEDIUM;
            Log.w(TAG, "Battery level was not found. " + e);
        }

        return batteryLevel;
    }

    /**
     * The click listener is set again on every call, so the label always opens power settings,
     * whatever text it shows.
     */
    private void setChargingState(String chargingStateString) {
        getBinding().chargingStateTitle.setText(chargingStateString);

        getBinding().chargingStateView.setOnClickListener(v -> {
            FirebaseHelper.getInstance().logEvent("Click",
                    "Estimated battery time");
            DeviceCardHandler.handleDeviceCard(getContext(), DeviceCard.LAUNCH_POWER_SETTINGS,
                    null, null, null);
        });
    }

    /**
     * Converts seconds to a plural label. For example, 30 gives a 30-seconds string, 60 a 1-minute
     * string, and 150 gives 2 minutes because integer division drops the remaining 30 seconds.
     */
    private String getTimeString(int duration, Resources res) {
        String text;
        int count;

        if (duration < 60) {
            count = duration;
            text = res.getQuantityString(R.plurals.battery_display_sleep_seconds, count, count);
        } else if (duration == 60) {
            text = res.getQuantityString(R.plurals.battery_display_sleep_minutes, 1, 1);
        } else {
            count = duration / 60;
            text = res.getQuantityString(R.plurals.battery_display_sleep_minutes, count, count);
        }
        return text;
    }

    /**
     * The mode list (Stamina or battery saver, plus Ultra Stamina) is always visible. The
     * brightness and sleep rows go into a second list that stays hidden behind expandClickable.
     */
    private void initPowerSave() {
        List<PowerSavingItem> items = new ArrayList<>();
        addStaminaOrBatterySaver(items);
        if (shouldShowUltraStamina()) {
            items.add(createUltraStaminaItem());
        }

        PowerSavingClickObserver powerSavingClickObserver = new PowerSavingClickObserver();
        mCompositeDisposables.add(powerSavingClickObserver);
        getBinding().powerSaveModeRecyclerView.setAdapter(new PowerSavingItemAdapter(items, powerSavingClickObserver));

        // The expander appears only when at least one settings row was added. Tapping it hides it
        // and reveals the list, and nothing collapses the list again.
        if (setAdditionalPowerSave() > 0) {
            getBinding().expandClickable.setVisibility(View.VISIBLE);
            getBinding().expandClickable.setOnClickListener(v -> {
                getBinding().expandClickable.setVisibility(View.GONE);
                getBinding().powerSaveRecyclerView.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Returns an Action that runs on tip click. The repository is checked at click time, and with
     * no questions loaded an offline snackbar is shown only when the activity exists and the
     * fragment is added.
     */
    private Action navigateToBatteryQuestions() {
        return () -> {
            if (questionsRepo.getBatteryFeedbackQuestions() != null) {
                navigateToFragment(BatteryFeedBackFragment.getFragmentId(), null);
            } else {
                AbstractNavigateActivity activity = getBaseActivity();
                if (activity != null && isAdded()) {
                    SnackbarFunctionsKt.showOfflineSnackbar(activity, null);
                }
            }
        };
    }

    /**
     * Maps EXTRA_HEALTH to the dialog shown on temperature tip click. Overheat and cold get their
     * own dialogs; every other health value, listed or not, gets the normal one.
     */
    private Action showTemperatureTip(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
            case BatteryManager.BATTERY_HEALTH_GOOD:
            case BatteryManager.BATTERY_HEALTH_DEAD:
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return () -> DialogHelperKt.showDialog(getActivity(),
                        DialogResources.BATTERY_TEMPERATURE_NORMAL);
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return () -> DialogHelperKt.showDialog(getActivity(),
                        DialogResources.BATTERY_TEMPERATURE_HOT);
            case BatteryManager.BATTERY_HEALTH_COLD:
                return () -> DialogHelperKt.showDialog(getActivity(),
                        DialogResources.BATTERY_TEMPERATURE_COLD);
        }

        return () -> DialogHelperKt.showDialog(getActivity(),
                DialogResources.BATTERY_TEMPERATURE_NORMAL);
    }

    /**
     * A missing key reads as 0, so callers cannot tell an absent setting from a stored 0.
     * getActivity must be non-null here.
     */
    private int readSettingsValue(String key) {
        try {
            return Settings.System.getInt(getActivity().getContentResolver(), key);
        } catch (Settings.SettingNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns false without a context or when putInt throws SecurityException, which is also
     * logged; otherwise it returns putInt's own result.
     */
    private boolean writeSettingsValue(String key, int newValue) {
        boolean ret = true;
        if (getContext() == null) {
            return false;
        }
        try {
            ret = Settings.System.putInt(getContext().getContentResolver(), key, newValue);
        } catch (SecurityException e) {
            ExceptionLogger.logException(e);
            ret = false;
        }
        return ret;
    }

    /**
     * Registers at most once, guarded by mIsRegistered, and only with a context and the provider
     * permission granted. The ContentChangeObserver joins mCompositeDisposables so its throttled
     * subscription can be disposed.
     */
    private void registerObserver() {
        Context context = getContext();
        if (context != null && !mIsRegistered &&
                KotlinExtensionsKt.isPermissionGranted(context,
                        "com.velnenor.permission.XSSM_PROVIDER")) {
            ContentChangeObserver observer = new ContentChangeObserver();

            mCompositeDisposables.add(observer);

            mContentObserver = new StaminaObserver(sHandler, observer);
            context.getContentResolver()
                    .registerContentObserver(Stamina.CONTENT_URI, true,
                            mContentObserver);
            mIsRegistered = true;
        }
    }

    // The maximum screen timeout is the lower of the system limit (with a fallback) and the
    // device policy limit. Seek bar steps above this value are removed.
    private void removeUnusableSteps() {
        // Held as long because both it and getMaximumTimeToLock are compared in milliseconds.
        long maxScreenTimeout;
        try {
            maxScreenTimeout = Resources.getSystem().getInteger(Resources.getSystem()
                    .getIdentifier(MAX_SCREEN_TIMEOUT, "integer", ANDROID_PACKAGE_NAME));
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "maxScreenTimeout not found. " + e);
            maxScreenTimeout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? MAX_SCREEN_TIMEOUT_LIMIT : 0;
        }
        // getMaximumTimeToLock(null) gives the limit across all device admins, and 0 when none is
        // set. For example, a system cap of 600000 and a policy of 300000 remove every step above
        // 300000; with both at 0 no steps are removed.
        long lockTimeOut = getContext().getSystemService(DevicePolicyManager.class)
                .getMaximumTimeToLock(null);
        if (maxScreenTimeout > 0 && lockTimeOut > 0) {
            ScreenOffHelper.removeUnusableSteps(Math.min(maxScreenTimeout, lockTimeOut));
        } else if (maxScreenTimeout > 0) {
            ScreenOffHelper.removeUnusableSteps(maxScreenTimeout);
        } else if (lockTimeOut > 0) {
            ScreenOffHelper.removeUnusableSteps(lockTimeOut);
        }
    }

    /**
     * Builds and installs the settings list and returns its row count. initPowerSave uses the
     * count to decide whether the expander is shown, and it is 0 when WRITE_SETTINGS is missing.
     */
    private int setAdditionalPowerSave() {
        List<PowerSavingItem> items = new ArrayList<>();
        addAutoBrightness(items);
        addScreenSleepTime(items);

        PowerSavingClickObserver powerSavingClickObserver = new PowerSavingClickObserver();
        mCompositeDisposables.add(powerSavingClickObserver);
        getBinding().powerSaveRecyclerView.setAdapter(new PowerSavingItemAdapter(items, powerSavingClickObserver));

        return items.size();
    }

    /**
     * For example, with a warning level of 15: level 4 gets the warning colour and the large wave;
     * level 12 gets the warning colour and the medium wave, plus the priority icon unless
     * charging; level 50 gets the green colour and the small wave.
     */
    private void setBatteryItem(int batteryLevel) {
        getBinding().waveProgressbar.setCurrent(batteryLevel, "");

        if (batteryLevel <= getLowBatteryWarningLevel()) {
            // The ARGB colour int is turned into a "#"-prefixed hex string because setWaveColor
            // takes a string; an opaque colour yields eight hex digits.
            String color = "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.problems_title_color));
            getBinding().waveProgressbar.setWaveColor(color);
            if (!isCharging) {
                getBinding().iconNotification.setImageDrawable(getResources().getDrawable(R.drawable.ic_priority, null));
                getBinding().iconNotification.setVisibility(View.VISIBLE);
            }
            if (batteryLevel <= BATTERY_WARNING_LEVEL_HIGHER_WAVES) {
                getBinding().waveProgressbar.setWave(BATTERY_WAVE_HEIGHT_LARGE, BATTERY_WAVE_WIDTH);
            } else {
                getBinding().waveProgressbar.setWave(BATTERY_WAVE_HEIGHT_MEDIUM, BATTERY_WAVE_WIDTH);
            }
        } else {
            String color = "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.color_green));
            getBinding().waveProgressbar.setWaveColor(color);
            getBinding().waveProgressbar.setWave(BATTERY_WAVE_HEIGHT_HIGHER_THAN_WARNING_LEVEL, BATTERY_WAVE_WIDTH);
        }
    }

    /**
     * holder.mValue is a seek bar step. It is converted to milliseconds, written to
     * SCREEN_OFF_TIMEOUT, and converted again and divided by 1000 for the label, so the text
     * follows the step even if the write fails.
     */
    private void setScreenSleepTimeItems(PowerSavingItem.PowerSavingItemHolder<Integer> holder) {

        updateSystemScreenOffSetting(
                ScreenOffHelper.getScreenOffTime(holder.mValue));

        String duration = getTimeString(ScreenOffHelper.getScreenOffTime(holder.mValue) / 1000, getResources());

        // The item's format string receives the plural duration text through String.format.
        String screenTextString = holder.mItem.getSeekBarItem().getStringToUpdate();
        holder.mTextView.setText(String.format(screenTextString, duration));
    }

    private void updateSystemScreenOffSetting(int msScreenOffTime) {
        writeSettingsValue(Settings.System.SCREEN_OFF_TIMEOUT, msScreenOffTime);
    }

    /**
     * Rebuilds both tip rows on every battery broadcast and then refreshes the list.
     */
    private void setTipItems(Intent batteryStatusIntent) {

        int batteryTemperature = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

        // The temperature is given in tenths of a degree; round it to whole degrees
        int roundedTemperature = Math.round(batteryTemperature / 10f);
        final String strTemperatureValue = roundedTemperature + "\u00B0";
        BatteryTip batteryTipTemperature;

        final int health = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
        // Health chooses the thermometer icon and the secondary info icon (-1 means none).
        // Overheat and cold also log an analytics event, so each broadcast in those states logs
        // again.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                batteryTipTemperature = new BatteryTip(R.drawable.ic_termometer_green, -1,
                        getString(R.string.battery_list_object_sub_header),
                        strTemperatureValue, showTemperatureTip(health),
                        "Battery temperature");
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                batteryTipTemperature = new BatteryTip(R.drawable.ic_termometer_red, R.drawable.ic_info_orange,
                        getString(R.string.battery_list_object_sub_header),
                        strTemperatureValue, showTemperatureTip(health),
                        "Battery temperature");
                FirebaseHelper.getInstance().logEvent("battery_hot");
                break;
            case BatteryManager.BATTERY_HEALTH_COLD:
                batteryTipTemperature = new BatteryTip(R.drawable.ic_termometer_blue, R.drawable.ic_info_orange,
                        getString(R.string.battery_list_object_sub_header),
                        strTemperatureValue, showTemperatureTip(health),
                        "Battery temperature");
                FirebaseHelper.getInstance().logEvent("battery_cold");
                break;
            default:
                batteryTipTemperature = new BatteryTip(R.drawable.ic_termometer_green, -1,
                        getString(R.string.battery_list_object_sub_header),
                        strTemperatureValue, showTemperatureTip(health),
                        "Battery temperature");
                break;
        }

        // Overwriting the same two keys keeps the map at exactly two entries however many
        // broadcasts arrive.
        mBatteryTipMap.put(FIRST, batteryTipTemperature);

        BatteryTip batteryTipDashboard = new BatteryTip(R.drawable.ic_baseline_battery_alert,
                getString(R.string.dashboard_battery_question_title),
                getString(R.string.dashboard_battery_question_sub_title),
                navigateToBatteryQuestions(), "Battery issues");

        mBatteryTipMap.put(SECOND, batteryTipDashboard);
        updateTipsList();
    }

    /**
     * Unregisters only what registerObserver registered; a second call finds mIsRegistered false
     * and does nothing.
     */
    private void unregisterObserver() {
        Context context = getContext();
        if (context != null) {
            if (mIsRegistered) {
                context.getContentResolver()
                        .unregisterContentObserver(mContentObserver);
                mIsRegistered = false;
                mContentObserver = null;
            }
        }
    }

    /**
     * Rebuilds the two settings rows and pushes them into the adapter that setAdditionalPowerSave
     * installed, so it must not run before initPowerSave.
     */
    private void updateAdditionalPowerSave() {
        List<PowerSavingItem> items = new ArrayList<>();
        addAutoBrightness(items);
        addScreenSleepTime(items);

        PowerSavingItemAdapter adapter = (PowerSavingItemAdapter) getBinding().powerSaveRecyclerView.getAdapter();
        adapter.setData(items);
    }

    /**
     * Expects both FIRST and SECOND in mBatteryTipMap, which setTipItems fills before calling
     * here. The adapter is reused when present, and a new click observer is attached on every
     * call.
     */
    private void updateTipsList() {
        List<BatteryTip> items = new ArrayList<>();
        items.add(mBatteryTipMap.get(FIRST));
        items.add(mBatteryTipMap.get(SECOND));
        BatteryTipsAdapter adapter = (BatteryTipsAdapter) getBinding().generalBatteryTips.getAdapter();
        if (adapter == null) {
            adapter = new BatteryTipsAdapter(items);
        } else {
            adapter.setData(items);
        }

        BatteryTipsObserver clickObserver = new BatteryTipsObserver();
        mCompositeDisposables.add(clickObserver);
        adapter.setClickObserver(clickObserver);
        getBinding().generalBatteryTips.setAdapter(adapter);
    }

    /**
     * Shows the usage list with its headers and hides the no-usage message.
     */
    private void showBatteryUsage() {
        getBinding().appsBatteryUsageRecyclerView.setVisibility(View.VISIBLE);
        getBinding().appsBatteryUsageTitle.setVisibility(View.VISIBLE);
        getBinding().appsBatteryUsageSubtitle.setVisibility(View.VISIBLE);
        getBinding().appsBatteryUsageNoUsage.setVisibility(View.GONE);
    }

    private void hideBatteryUsage(String formattedTime) {
        // A null formattedTime hides the whole battery usage section
        if (formattedTime != null) {
            getBinding().appsBatteryUsageRecyclerView.setVisibility(View.GONE);
            getBinding().appsBatteryUsageTitle.setVisibility(View.VISIBLE);
            getBinding().appsBatteryUsageSubtitle.setVisibility(View.VISIBLE);
            getBinding().appsBatteryUsageNoUsage.setVisibility(View.VISIBLE);
            // The views have already been switched at this point; only the message text is skipped
            // when the context is gone.
            if (getContext() == null) return;
            String batteryUsage = getContext().getString(
                    R.string.battery_dialog_no_battery_data_since_fully_charged, formattedTime);
            getBinding().appsBatteryUsageNoUsage.setText(batteryUsage);
        } else {
            getBinding().appsBatteryUsageRecyclerView.setVisibility(View.GONE);
            getBinding().appsBatteryUsageTitle.setVisibility(View.GONE);
            getBinding().appsBatteryUsageSubtitle.setVisibility(View.GONE);
            getBinding().appsBatteryUsageNoUsage.setVisibility(View.GONE);
            getBinding().appsBatteryUsageNoUsage.setText("");
        }
    }

    /**
     * Splits a time in minutes into days, hours and minutes and formats it.
     *
     * @param res            to get String Resource
     * @param totalMinutes    to be displayed in formatted means
     * @param estimateString a index to specify what kind of string is expected
     */
    private static String getTimeString(Resources res, int totalMinutes, int estimateString) {
        // Get time in days, hours and minutes.
        final int days = totalMinutes / DAY_IN_MINUTES;
        // For example, 1565 minutes gives 1 day with 125 minutes left over, that is 2 hours and 5
        // minutes, and the one-day string is then filled with 2 hours.
        final int partialDayInMinutes = totalMinutes - days * DAY_IN_MINUTES;
        final int hours = partialDayInMinutes / HOUR_IN_MINUTES;
        final int minutes = partialDayInMinutes - hours * HOUR_IN_MINUTES;

        // Out-of-range indices fall back to the normal pattern instead of reading past the end of
        // the arrays.
        if (estimateString >= MAX_ESTIMATE_STRING_PATTERN) {
            estimateString = ESTIMATE_STRING_NORMAL;
        }

        // For example, 3000 minutes gives 2 days and 2 hours. Minutes are dropped whenever days
        // are shown, and 45 minutes reaches the minutes-only string.
        if (1 < days) {
            return res.getString(DAYS_STRING[estimateString], days, hours);
        } else if (days == 1) {
            return res.getString(ONE_DAY_STRING[estimateString], hours);
        } else if (hours > 0) {
            return res.getString(HOURS_STRING[estimateString], hours, minutes);
        } else {
            return res.getString(MINUTES_STRING[estimateString], minutes);
        }
    }

    /**
     * Each content change pushes a placeholder object into the subject. throttleFirst passes the
     * first event and drops the rest for 30 seconds, so a burst of provider updates triggers only
     * one remaining-time fetch.
     */
    private static class StaminaObserver extends ContentObserver {
        PublishSubject<Object> mPublishSubject;
        Object dummy = new Object();

        public StaminaObserver(Handler handler, ContentChangeObserver observer) {
            super(handler);
            mPublishSubject = PublishSubject.create();
            // The subscription is made once, in the constructor, and ends when the
            // ContentChangeObserver is disposed through mCompositeDisposables.
            mPublishSubject.throttleFirst(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            mPublishSubject.onNext(dummy);
        }
    }

    /**
     * Holds the fragment through a WeakReference so that queued messages do not keep it reachable.
     */
    private static class WeakHandler extends Handler {

        private WeakReference<BatteryFragment> mFragment;

        public WeakHandler(BatteryFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            // A collected fragment yields null, and the message is then ignored.
            BatteryFragment fragment = mFragment.get();
            switch (inputMessage.what) {
                case REGISTER_CONTENT_OBSERVER:
                    if (fragment != null) {
                        fragment.registerObserver();
                    }
                    break;
                case UNREGISTER_CONTENT_OBSERVER:
                    if (fragment != null) {
                        fragment.unregisterObserver();
                    }
                    break;
            }
        }
    }

    private class BatteryBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent batteryStatusIntent) {
            // A plugged value of 0, or a missing extra, is the on-battery case.
            if (batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, IS_ON_BATTERY) == IS_ON_BATTERY) {
                // Not charging
                if (BatteryConsumingAppsFetcher.isStaminaAvailable(context)) {
                    // Registration is requested on every broadcast while Stamina is available;
                    // registerObserver's own guard keeps it to one observer.
                    sHandler.sendEmptyMessage(REGISTER_CONTENT_OBSERVER);
                }

                // Each on-battery broadcast starts a new estimate fetch, and the label updates
                // when RemainingTimeObserver receives it.
                fetchRemainingTime();
                isCharging = false;
                getBinding().iconNotification.setVisibility(View.GONE);
            } else {
                // While charging, the Stamina observer is released and the label switches to the
                // charging text.
                sHandler.sendEmptyMessage(UNREGISTER_CONTENT_OBSERVER);

                setChargingState(getString(R.string.battery_estimated_battery_time_charging));
                isCharging = true;
                getBinding().iconNotification.setImageDrawable(getResources().getDrawable(R.drawable.ic_charging_light, null));
                getBinding().iconNotification.setVisibility(View.VISIBLE);
            }

            // A missing level is read as 0, which the gauge then treats as below the warning
            // level.
            final int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            getBinding().textBattery.setText(level + "%");
            setBatteryItem(level);
            setTipItems(batteryStatusIntent);
        }
    }

    // OBSERVERS-------------------------------------------------------------------------------

    private class SettingsContentObserver extends ContentObserver {

        /**
         * Runs onChange on the handler passed in, here sHandler, on the main looper.
         */
        public SettingsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Map<String, Boolean> settingsInteractionMap =
                    ((PowerSavingItemAdapter) getBinding().powerSaveRecyclerView.getAdapter()).getInteractionMap();

            // The last path segment of a Settings.System URI is the setting key. Rows are rebuilt
            // only when the adapter's interaction map holds that key with false; absent keys or
            // true values leave the rows as they are.
            String key = uri.getLastPathSegment();
            if (settingsInteractionMap.containsKey(key) && !settingsInteractionMap.get(key))
                updateAdditionalPowerSave();
        }
    }
    /**
     * Turns the fetched minute count into the charging-state label; on error it shows the
     * press-for-info text.
     */
    private class RemainingTimeObserver extends DefaultObserver<Integer> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            setChargingState(getString(R.string.battery_estimated_battery_time_press_for_info));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Completion refreshes the tip list from the current contents of mBatteryTipMap.
            updateTipsList();
        }


        @Override
        public void onNext(Integer mRemainingMinutes) {
            if (isAdded()) {
                // A count of zero or less shows the press-for-info text. On API 29 and later
                // BatteryRemainingEstimation formats positive counts; earlier versions use the
                // static getTimeString with the 'left' pattern.
                if (mRemainingMinutes > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setChargingState(BatteryRemainingEstimation.getTimeString(getContext(), mRemainingMinutes));
                    } else {
                        setChargingState(getTimeString(getResources(), mRemainingMinutes, ESTIMATE_STRING_LEFT));
                    }
                } else {
                    setChargingState(getString(R.string.battery_estimated_battery_time_press_for_info));
                }
            }
        }
    }

    /**
     * Each throttled Stamina change triggers a new remaining-time fetch.
     */
    private class ContentChangeObserver extends DefaultObserver<Object> {

        @Override
        public void onNext(Object o) {
            fetchRemainingTime();
        }
    }

    /**
     * Receives the usage query started in onResume, and holds its Disposable in
     * mCompositeDisposables.
     */
    private class BatteryUsageObserver implements SingleObserver<BatteryUsageInfo> {

        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposables.add(d);
        }

        @Override
        public void onSuccess(BatteryUsageInfo batteryUsageInfo) {
            List<AppBatteryUsage> items = new ArrayList<>();
            // With no apps listed, the section shows the time since the last charge when
            // StringUtil can format it, and hides entirely when the result is null.
            if (batteryUsageInfo.getAppBatteryUsageList().size() == 0) {
                CharSequence elapsed = StringUtil.formatElapsedTime(getContext(),
                        batteryUsageInfo.getTimeSinceLastCharge(), false);
                if (elapsed == null) {
                    hideBatteryUsage(null);
                } else {
                    hideBatteryUsage(elapsed.toString());
                }
            } else {
                items.addAll(batteryUsageInfo.getAppBatteryUsageList());
                showBatteryUsage();
            }

            // A new adapter is set even when the list is empty, so rows from an earlier result do
            // not remain.
            BatteryUsageClickObserver batteryUseAppObserver = new BatteryUsageClickObserver();
            mCompositeDisposables.add(batteryUseAppObserver);
            BatteryUsageAdapter batteryUsageAdapter = new BatteryUsageAdapter(items, batteryUseAppObserver);
            getBinding().appsBatteryUsageRecyclerView.setAdapter(batteryUsageAdapter);
        }

        @Override
        public void onError(Throwable e) {
            // Any query failure hides the whole usage section.
            hideBatteryUsage(null);
        }
    }

    private class PowerSavingClickObserver extends DefaultObserver<PowerSavingItem> {

        @Override
        public void onNext(PowerSavingItem item) {
            // Rows without an intent are ignored. Clicks are also dropped when
            // mClickDelayHelper.click() returns false or the fragment is detached.
            if (isAdded() && item.mIntent != null && mClickDelayHelper.click()) {
                InDeviceUtils.launchIntent(getActivity(), item.mIntent,
                        getString(R.string.toast_action_not_available));
                FirebaseHelper.getInstance().logEvent("Click", item.mFirebaseName);
            }
        }
    }

    private class BatteryTipsObserver extends DefaultObserver<BatteryTip> {

        @Override
        public void onNext(BatteryTip item) {
            // Runs the tip's Action, either a temperature dialog or battery question navigation,
            // only while the fragment is added.
            if (isAdded() && item.action != null) {
                item.action.execute();
                FirebaseHelper.getInstance().logEvent("Click",
                        item.firebaseName);
            }
        }
    }

    private class BatteryUsageClickObserver extends DefaultObserver<AppBatteryUsage> {

        @Override
        public void onNext(AppBatteryUsage item) {
            if (isAdded()) {
                FirebaseHelper.getInstance().logEvent("Click",
                        "Consuming app");

                // Opens the system app details screen for the clicked package; launchIntent
                // receives the message to show when the action is not available.
                Intent batteryUsageIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + item.getPackageName()));
                InDeviceUtils.launchIntent(getActivity(), batteryUsageIntent,
                        getString(R.string.toast_action_not_available));
            }
        }
    }
}
