/*
 * Wraps the views of the battery screen layout in typed fields, so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds every required child by id and stops at the first absent one, throwing with its name;
 * otherwise it passes all of them, with the root, to the private constructor. The resulting object
 * keeps no state beyond these final references, and getRoot returns the same LinearLayout that
 * bind received.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.WaveProgressView;

/**
 * As a ViewBinding it exposes the root through getRoot, and every public field is final and set
 * once by the constructor, so an instance always refers to the same views.
 */
public final class FragmentBatteryBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appsBatteryUsageNoUsage;

  @NonNull
  public final RecyclerView appsBatteryUsageRecyclerView;

  @NonNull
  public final TextView appsBatteryUsageSubtitle;

  @NonNull
  public final TextView appsBatteryUsageTitle;

  @NonNull
  public final FrameLayout batteryInfoFrameLayout;

  @NonNull
  public final RelativeLayout batteryInfoRelativeLayout;

  @NonNull
  public final TextView chargingStateTitle;

  @NonNull
  public final LinearLayout chargingStateView;

  @NonNull
  public final TextView expandClickable;

  @NonNull
  public final RecyclerView generalBatteryTips;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final RecyclerView powerSaveModeRecyclerView;

  @NonNull
  public final TextView powerSaveModeTitle;

  @NonNull
  public final RecyclerView powerSaveRecyclerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textBattery;

  /**
   * As with every field, the view under this id must really be of the declared class:
   * findChildViewById's generic result is cast on assignment in bind, so a view of a different
   * class fails there with ClassCastException.
   */
  @NonNull
  public final WaveProgressView waveProgressbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appsBatteryUsageNoUsage, @NonNull RecyclerView appsBatteryUsageRecyclerView,
      @NonNull TextView appsBatteryUsageSubtitle, @NonNull TextView appsBatteryUsageTitle,
      @NonNull FrameLayout batteryInfoFrameLayout,
      @NonNull RelativeLayout batteryInfoRelativeLayout, @NonNull TextView chargingStateTitle,
      @NonNull LinearLayout chargingStateView, @NonNull TextView expandClickable,
      @NonNull RecyclerView generalBatteryTips, @NonNull ImageView iconNotification,
      @NonNull RecyclerView powerSaveModeRecyclerView, @NonNull TextView powerSaveModeTitle,
      @NonNull RecyclerView powerSaveRecyclerView, @NonNull NestedScrollView scrollview,
      @NonNull TextView textBattery, @NonNull WaveProgressView waveProgressbar) {
    this.rootView = rootView;
    this.appsBatteryUsageNoUsage = appsBatteryUsageNoUsage;
    this.appsBatteryUsageRecyclerView = appsBatteryUsageRecyclerView;
    this.appsBatteryUsageSubtitle = appsBatteryUsageSubtitle;
    this.appsBatteryUsageTitle = appsBatteryUsageTitle;
    this.batteryInfoFrameLayout = batteryInfoFrameLayout;
    this.batteryInfoRelativeLayout = batteryInfoRelativeLayout;
    this.chargingStateTitle = chargingStateTitle;
    this.chargingStateView = chargingStateView;
    this.expandClickable = expandClickable;
    this.generalBatteryTips = generalBatteryTips;
    this.iconNotification = iconNotification;
    this.powerSaveModeRecyclerView = powerSaveModeRecyclerView;
    this.powerSaveModeTitle = powerSaveModeTitle;
    this.powerSaveRecyclerView = powerSaveRecyclerView;
    this.scrollview = scrollview;
    this.textBattery = textBattery;
    this.waveProgressbar = waveProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and nothing is attached.
   */
  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // stops it from attaching, so whether the root is attached depends only on attachToParent.
    View root = inflater.inflate(R.layout.fragment_battery, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so bind sees the same tree either way; the lookups search
    // below the root, never above it.
    return bind(root);
  }

  /**
   * Looks up the seventeen children in a fixed order and returns a binding only when all are
   * found; the root itself is not matched against any id but must be a LinearLayout.
   */
  @NonNull
  public static FragmentBatteryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id left at the failing lookup. For example, if charging_state_view, the eighth id, has
    // no view, the first seven lookups succeed, id holds that id, and no later lookups run.
    missingId: {
      id = R.id.apps_battery_usage_no_usage;
      TextView appsBatteryUsageNoUsage = ViewBindings.findChildViewById(rootView, id);
      if (appsBatteryUsageNoUsage == null) {
        break missingId;
      }

      id = R.id.apps_battery_usage_recycler_view;
      RecyclerView appsBatteryUsageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsBatteryUsageRecyclerView == null) {
        break missingId;
      }

      id = R.id.apps_battery_usage_subtitle;
      TextView appsBatteryUsageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appsBatteryUsageSubtitle == null) {
        break missingId;
      }

      id = R.id.apps_battery_usage_title;
      TextView appsBatteryUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsBatteryUsageTitle == null) {
        break missingId;
      }

      id = R.id.battery_info_frame_layout;
      FrameLayout batteryInfoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfoFrameLayout == null) {
        break missingId;
      }

      id = R.id.battery_info_relative_layout;
      RelativeLayout batteryInfoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.charging_state_title;
      TextView chargingStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingStateTitle == null) {
        break missingId;
      }

      id = R.id.charging_state_view;
      LinearLayout chargingStateView = ViewBindings.findChildViewById(rootView, id);
      if (chargingStateView == null) {
        break missingId;
      }

      id = R.id.expandClickable;
      TextView expandClickable = ViewBindings.findChildViewById(rootView, id);
      if (expandClickable == null) {
        break missingId;
      }

      id = R.id.general_battery_tips;
      RecyclerView generalBatteryTips = ViewBindings.findChildViewById(rootView, id);
      if (generalBatteryTips == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.power_save_mode_recycler_view;
      RecyclerView powerSaveModeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (powerSaveModeRecyclerView == null) {
        break missingId;
      }

      id = R.id.power_save_mode_title;
      TextView powerSaveModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (powerSaveModeTitle == null) {
        break missingId;
      }

      id = R.id.power_save_recycler_view;
      RecyclerView powerSaveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (powerSaveRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_battery;
      TextView textBattery = ViewBindings.findChildViewById(rootView, id);
      if (textBattery == null) {
        break missingId;
      }

      id = R.id.waveProgressbar;
      WaveProgressView waveProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (waveProgressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // seventeen children were found.
      return new FragmentBatteryBinding((LinearLayout) rootView, appsBatteryUsageNoUsage,
          appsBatteryUsageRecyclerView, appsBatteryUsageSubtitle, appsBatteryUsageTitle,
          batteryInfoFrameLayout, batteryInfoRelativeLayout, chargingStateTitle, chargingStateView,
          expandClickable, generalBatteryTips, iconNotification, powerSaveModeRecyclerView,
          powerSaveModeTitle, powerSaveRecyclerView, scrollview, textBattery, waveProgressbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the example above
    // reports something of the form package:id/charging_state_view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so once it is added the next call may report
    // another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
