/*
 * Extends the base title-fragment binding with the battery screen's views: tip, usage and
 * power-save lists, percentage and charging texts, a wave progress view and several plain views.
 * The base constructor runs first and fills its optional shared fields. Each battery view is then
 * found with a required lookup, which throws if the id is missing or the view has the wrong type
 * and names the field in the message. unbind() clears the battery fields and then calls the base
 * unbind(), so one call releases both layers.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.views.WaveProgressView;

public class BatteryFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  /**
   * Separate from the base class's private target, so each layer checks and clears its own
   * reference.
   */
  private BatteryFragment target;

  public BatteryFragment_ViewBinding(BatteryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBatteryTips = Utils.findRequiredViewAsType(source, R.id.general_battery_tips, "field 'mBatteryTips'", RecyclerView.class);
    target.mBatteryPercent = Utils.findRequiredViewAsType(source, R.id.text_battery, "field 'mBatteryPercent'", TextView.class);
    // Bound as a plain View, so its presence is checked but not its type.
    target.mClickableExpand = Utils.findRequiredView(source, R.id.expandClickable, "field 'mClickableExpand'");
    target.mBatteryUsageRecyclerView = Utils.findRequiredViewAsType(source, R.id.apps_battery_usage_recycler_view, "field 'mBatteryUsageRecyclerView'", RecyclerView.class);
    target.mBatteryUsageTitle = Utils.findRequiredViewAsType(source, R.id.apps_battery_usage_title, "field 'mBatteryUsageTitle'", TextView.class);
    target.mBatteryUsageSubtitle = Utils.findRequiredViewAsType(source, R.id.apps_battery_usage_subtitle, "field 'mBatteryUsageSubtitle'", TextView.class);
    target.mBatteryUsageNoData = Utils.findRequiredViewAsType(source, R.id.apps_battery_usage_no_usage, "field 'mBatteryUsageNoData'", TextView.class);
    target.mIconNotification = Utils.findRequiredViewAsType(source, R.id.icon_notification, "field 'mIconNotification'", ImageView.class);
    target.mPowerSave = Utils.findRequiredViewAsType(source, R.id.power_save_recycler_view, "field 'mPowerSave'", RecyclerView.class);
    target.mPowerSaveMode = Utils.findRequiredViewAsType(source, R.id.power_save_mode_recycler_view, "field 'mPowerSaveMode'", RecyclerView.class);
    target.mWaveProgress = Utils.findRequiredViewAsType(source, R.id.waveProgressbar, "field 'mWaveProgress'", WaveProgressView.class);
    target.mChargingState = Utils.findRequiredViewAsType(source, R.id.charging_state_title, "field 'mChargingState'", TextView.class);
    target.mChargingStateView = Utils.findRequiredView(source, R.id.charging_state_view, "field 'mChargingStateView'");
  }

  @Override
  public void unbind() {
    BatteryFragment target = this.target;
    // A second call to unbind() throws here, before super.unbind() is reached, so the base fields
    // are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBatteryTips = null;
    target.mBatteryPercent = null;
    target.mClickableExpand = null;
    target.mBatteryUsageRecyclerView = null;
    target.mBatteryUsageTitle = null;
    target.mBatteryUsageSubtitle = null;
    target.mBatteryUsageNoData = null;
    target.mIconNotification = null;
    target.mPowerSave = null;
    target.mPowerSaveMode = null;
    target.mWaveProgress = null;
    target.mChargingState = null;
    target.mChargingStateView = null;

    super.unbind();
  }
}
