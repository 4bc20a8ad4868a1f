/*
 * Shows two device-system cards: time since the last restart and the date of the last factory data
 * reset. Both card values are filled when the view is created. The restart card shows a warning
 * icon once uptime passes seven days. Taps are throttled by ClickDelayHelper and only handled
 * while the fragment is added. A restart tap opens a reboot dialog, and a reset tap opens a reset
 * screen. Each tap and each resume logs an analytics event.
 */
package com.velnenor.support.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.views.card.SystemCardView;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Fragment for system.
 */
public class SystemFragment extends AbstractTitleFragment implements View.OnClickListener {

    /**
     * Public constant that names this fragment.
     */
    public static final String FRAGMENT_ID = "com.velnenor.support.fragment.SystemFragment";

    @Inject
    PackageManager mPackageManager;

    private ClickDelayHelper mClickDelayHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClickDelayHelper = new ClickDelayHelper();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_system, container, false);
        // One local variable serves both cards: the restart card first, then the factory-reset
        // card.
        SystemCardView systemCardView = view.findViewById(R.id.time_since_last_restart);

        initSetTimeSinceLastRestartCard(systemCardView);

        systemCardView.setIcon(R.drawable.ic_lock_restart);
        systemCardView.setOnClickListener(this);
        systemCardView = view.findViewById(R.id.factory_data_reset);
        systemCardView.setValue(getFactoryDataReset());
        systemCardView.setIcon(R.drawable.ic_settings_backup_restore_black_24dp);
        systemCardView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseHelper.getInstance().logView(getActivity(), "System");
    }

    @Override
    public void onClick(final View v) {
       // The click is handled only when the helper allows it and the fragment is still attached.
       // Rapid repeated taps are ignored.
       if (mClickDelayHelper.click() && isAdded()) {
           switch (v.getId()) {
               case R.id.time_since_last_restart:
                   InDeviceUtils.showRebootDialog(getContext(), "");
                   FirebaseHelper.getInstance().logEvent("Click", "Time since last restart");
                   break;
               case R.id.factory_data_reset:
                   launchFactoryDataReset();
                   FirebaseHelper.getInstance().logEvent("Click", "Factory data reset");
                   break;
               default:
                   break;
           }
       }
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.system_heading_text);
    }

    private void initSetTimeSinceLastRestartCard(final SystemCardView systemCardView) {
        // Uptime comes from SystemClock.elapsedRealtime, which includes deep sleep. The limit is
        // seven days, or 604,800,000 ms. At 604,800,000 ms exactly the icon stays hidden, and one
        // millisecond more shows the orange info icon.
        long currentUpTime = SystemClock.elapsedRealtime();
        String timeSinceLastReboot = InDeviceUtils.getRestartedAgo(getContext());

        if (currentUpTime <= TimeUnit.DAYS.toMillis(7)) {
            systemCardView.setStatusIconVisibility(View.GONE);
        } else {
            systemCardView.setStatusIcon(R.drawable.ic_info_orange);
            systemCardView.setStatusIconContentDescription(getString(R.string
                    .talk_back_time_since_last_restart_warning_icon));
            systemCardView.setStatusIconVisibility(View.VISIBLE);
        }
        systemCardView.setValue(timeSinceLastReboot);
    }

    private String getFactoryDataReset() {
        // The stored timestamp is read as seconds. A value of 86,400 becomes 86,400,000 ms and is
        // shown as a short date in the default locale. A null, zero or negative value shows the
        // not-available text instead.
        Long timestamp = mAnalysisRepository.getFactoryDataResetTimestamp();
        if (timestamp == null || timestamp <= 0) {
            return getString(R.string.information_not_available);
        } else {
            String epochSeconds = DateFormat.getDateInstance(DateFormat.SHORT).format(
                    new Date(TimeUnit.SECONDS.toMillis(timestamp))
            );

            return getString(R.string.device_info_subtitle_factory_reset, epochSeconds);
        }
    }

    private void launchFactoryDataReset() {
        Activity activity = getActivity();
        // A fallback intent is used only when no device-card receiver handles the reset action.
        Intent fdrIntent = new Intent("android.settings.BACKUP_AND_RESET_SETTINGS");
        // The device-card route is tried first. If neither it nor the settings intent can be
        // resolved, the tap does nothing.
        if (DeviceCardHandler.checkIfReceiverExistsForDeviceCardLaunchAction(
                DeviceCard.LAUNCH_RESET_SETTINGS,
                activity)) {
            DeviceCardHandler.handleDeviceCard(activity, DeviceCard.LAUNCH_RESET_SETTINGS,
                    "Troubleshoot and repair, Reset device");
        } else if (InDeviceUtils.checkIfReceiverExist(fdrIntent, mPackageManager)) {
            InDeviceUtils.launchIntent(activity, fdrIntent,
                    activity.getString(R.string.toast_action_not_available));
        }
    }
}
