/*
 * A card button configured by setAction from a DeviceCard. It acts either as a launch button or as
 * a toggle switch, picks the title and optional body string for the card, and hides itself when a
 * needed permission or feature is missing. Cards named with LAUNCH_ get the click listener on the
 * background view; cards named with TOGGLE_ hide the button and pass the card to the toggle
 * switch. Clicks are gated by ClickDelayHelper and forwarded to DeviceCardHandler, with a fallback
 * navigation for the online help card. setAction must run before isRestrictedToOwner, which
 * switches on the stored card.
 */
package com.velnenor.support.views;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.NoNetworkFragment;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;

public class ActionButton extends CardButton {
  public static final String LAUNCH_PREFIX = "LAUNCH_";
  public static final String TOGGLE_PREFIX = "TOGGLE_";

  /**
   * This is the minimum gap in milliseconds given to ClickDelayHelper; the listener acts only when
   * click() returns true.
   */
  private static final long MINIMUM_CLICK_DELAY = 500L;
  private final ClickDelayHelper mClickDelayHelper = new ClickDelayHelper(MINIMUM_CLICK_DELAY);
  private Uri mDataUri;
  private DeviceCard mDeviceCard;

  private OnClickListener mClickListener =
      new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clicks are ignored when the delay helper rejects them, or when no card has been stored
          // yet by setAction.
          if (mClickDelayHelper.click() && mDeviceCard != null) {
            // When DeviceCardHandler returns false, only the online help card has a fallback: it
            // opens NoNetworkFragment, passing the card name under both argument keys. The cast
            // requires the hosting context to be an InDeviceMainActivity.
            if (!DeviceCardHandler.handleDeviceCard(
                getContext(), mDeviceCard, mDataUri, null, getClass().getSimpleName())) {
              if (mDeviceCard == DeviceCard.LAUNCH_ONLINE_HELP) {
                Bundle arguments = new Bundle();
                arguments.putString("deviceCardName", mDeviceCard.name());
                arguments.putString("navigate_from_where", mDeviceCard.name());
                ((InDeviceMainActivity) getContext())
                    .navigateToFragment(NoNetworkFragment.FRAGMENT_ID, arguments);
              }
            }
          }
        }
      };

  /**
   * Constructor used when creating the view from code.
   *
   * @param context Access to application-specific resources
   */
  public ActionButton(Context context) {
    super(context);
  }

  /**
   * Constructor that is called when inflating a view from XML. This is called
   * when a view is being constructed from an XML file, supplying attributes
   * that were specified in the XML file.
   *
   * @param context Access to application-specific resources.
   * @param attrs The attributes of the XML tag that is inflating the view.
   */
  public ActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Whether actions of this card are restricted to owners.
   *
   * @return {@code true} if actions are restricted to owner
   */

  public boolean isRestrictedToOwner() {
    // LAUNCH_FACTORY_RESET_SETTINGS is the only card that returns true.
    switch (mDeviceCard) {
      case LAUNCH_FACTORY_RESET_SETTINGS:
        return true;
      default:
        return false;
    }
  }

  /**
   * Set the action attribute of the button.
   *
   * @param id Device card action id.
   * @param showText Should the text be displayed
   */
  public void setAction(DeviceCard id, boolean showText) {
    // Delegates with a null data URI, which the click handler then passes on to DeviceCardHandler.
    setAction(id, showText, null);
  }

  /**
   * Set the action attribute of the button.
   *
   * @param id Device card action id.
   * @param showText Should the text be displayed
   * @param data Extra data that can be used by the action.
   */
  public void setAction(DeviceCard id, boolean showText, Uri data) {
    mDeviceCard = id;
    mDataUri = data;

    // A prefix test on the enum name decides the mode. A card with neither prefix keeps the toggle
    // switch visible but gets no listener and no toggle setup.
    boolean isLaunchAction = mDeviceCard.name().startsWith(LAUNCH_PREFIX);
    mActionToggleSwitch.setVisibility(isLaunchAction ? View.GONE : View.VISIBLE);

    if (isLaunchAction) {
      findViewById(R.id.background).setOnClickListener(mClickListener);
    } else if (mDeviceCard.name().startsWith(TOGGLE_PREFIX)) {
      mButton.setVisibility(View.GONE);
      findViewById(R.id.background).setClickable(false);
      findViewById(R.id.background).setFocusable(false);
      mActionToggleSwitch.setDeviceCard(mDeviceCard);
    }

    // This default title survives only when a guide case breaks out early; the default branch
    // resets title to 0, which later hides the text.
    int title = R.string.launch_step_by_step_guide;
    int description = 0;

    switch (mDeviceCard) {
      case LAUNCH_FACTORY_RESET_SETTINGS:
        title = R.string.launch_factory_reset_settings;
        break;
      case LAUNCH_APPLICATION_MANAGEMENT:
        title = R.string.launch_application_management;
        break;
      case LAUNCH_FILE_COMMANDER:
        title = R.string.launch_file_manager;
        break;
      case LAUNCH_POWER_SETTINGS:
        title = R.string.launch_power_settings;
        break;
      case LAUNCH_APPLICATION_USAGE:
        title = R.string.launch_application_usage;
        break;
      case LAUNCH_BATTERY_USAGE:
        title = R.string.launch_battery_usage;
        break;
      case LAUNCH_STORAGE_SETTINGS:
        title = R.string.launch_storage_settings;
        break;
      case LAUNCH_WIFI_GUIDE:
        // With WRITE_SECURE_SETTINGS granted, the Wi-Fi guide keeps the step-by-step guide title.
        // When it is denied, control falls into LAUNCH_WIFI_SETTINGS and the card gets
        // launch_wifi_settings.
        if (getContext().checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS)
            == PackageManager.PERMISSION_GRANTED) {
          break;
        }
      case LAUNCH_WIFI_SETTINGS:
        title = R.string.launch_wifi_settings;
        break;
      case LAUNCH_WIFI_ADVANCED_SETTINGS:
        title = R.string.launch_wifi_advanced_settings;
        break;
      case LAUNCH_BLUETOOTH_GUIDE:
        // Bluetooth follows the same pattern: granted keeps the guide title, and denied falls
        // through to launch_bluetooth_settings.
        if (getContext().checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS)
            == PackageManager.PERMISSION_GRANTED) {
          break;
        }
      case LAUNCH_BLUETOOTH_SETTINGS:
        title = R.string.launch_bluetooth_settings;
        break;
      case LAUNCH_WIRELESS_SETTINGS:
        title = R.string.launch_wireless_settings;
        break;
      case LAUNCH_LOCATION_SETTINGS:
        title = R.string.launch_location_settings;
        break;
      case LAUNCH_INPUT_METHOD_SETTINGS:
        title = R.string.launch_input_method_settings;
        break;
      case LAUNCH_SYSTEM_UPDATE_SETTINGS:
        title = R.string.launch_system_update_settings;
        break;
      case LAUNCH_DATA_USAGE:
        title = R.string.launch_data_usage;
        break;
      case LAUNCH_USAGE_INFO:
        title = R.string.launch_usage_info;
        break;
      case LAUNCH_DATA_TRANSFER:
        title = R.string.launch_data_transfer;
        break;
      case LAUNCH_DATA_TRAFFIC:
        title = R.string.launch_data_traffic;
        break;
      case LAUNCH_INTERNET_SETTINGS:
        title = R.string.launch_internet_settings;
        break;
      case LAUNCH_SETTINGS:
        title = R.string.launch_settings;
        break;
      case LAUNCH_ONLINE_HELP:
      // All four of these cards share the generic open label.
      case LAUNCH_DIAGNOSTICS:
      case LAUNCH_CONTACT_SUPPORT:
      case LAUNCH_TRY_THIS_FIRST:
        title = R.string.open;
        break;
      case LAUNCH_MOBILE_NETWORK_SETTINGS:
        title = R.string.launch_mobile_network_settings;
        break;
      case TOGGLE_BLUETOOTH:
        title = R.string.toggle_bt_title;
        break;
      case TOGGLE_NFC:
        title = R.string.toggle_nfc_title;
        description = R.string.toggle_nfc_body;
        break;
      case TOGGLE_STAMINA_MODE:
        title = R.string.toggle_stamina_title;
        description = R.string.toggle_stamina_body;
        break;
      case TOGGLE_WIFI:
        title = R.string.toggle_wifi_title;
        break;
      case LAUNCH_DUPLICATED_CONTACTS:
        title = R.string.find_link_candidates;
        break;
      default:
        title = 0;
    }
    // These checks hide the stamina toggle when its provider gives no cursor, the NFC toggle
    // without WRITE_SECURE_SETTINGS, and the Bluetooth toggle without BLUETOOTH_ADMIN. The text
    // setup below still runs for a hidden view.
    if (mDeviceCard.equals(DeviceCard.TOGGLE_STAMINA_MODE)
        && !doesStaminaModeExist(getContext())) {
      setVisibility(GONE);
    }
    if (mDeviceCard.equals(DeviceCard.TOGGLE_NFC)) {
      if (getContext().checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS)
          != PackageManager.PERMISSION_GRANTED) {
        setVisibility(GONE);
      }
    }
    if (mDeviceCard.equals(DeviceCard.TOGGLE_BLUETOOTH)) {
      if (getContext().checkSelfPermission(Manifest.permission.BLUETOOTH_ADMIN)
          != PackageManager.PERMISSION_GRANTED) {
        setVisibility(GONE);
      }
    }

    // A zero title from the default branch hides both text views even when showText is true. The
    // body is shown only for cards that set a description, which here are the NFC and stamina
    // toggles.
    if (!showText || title == 0) {
      mTitle.setVisibility(View.GONE);
      mBody.setVisibility(View.GONE);
    } else {
      mTitle.setVisibility(View.VISIBLE);
      if (description != 0) {
        mBody.setVisibility(View.VISIBLE);
        mBody.setText(description);
      }
    }
    // Launch cards put their title on the button whatever showText is, while other cards write it
    // to the title view only when text is shown.
    if (mDeviceCard.name().startsWith(LAUNCH_PREFIX)) {
      if (title != 0) {
        mButton.setText(getContext().getString(title));
      }
    } else {
      if (title != 0 && showText) {
        mTitle.setText(getContext().getString(title));
      }
    }
  }

  /**
   * A non-null cursor from the stamina provider is taken to mean the mode exists. A
   * SecurityException, or any other exception from the query, is logged and counted as absent.
   */
  private boolean doesStaminaModeExist(Context context) {
    boolean exists = false;
    Cursor cursor = null;
    try {
      cursor =
          context
              .getContentResolver()
              .query(InDeviceUtils.CONTENT_URI_STAMINA_ENABLED, null, null, null, null);
    } catch (SecurityException se) {
      InDeviceLog.e("Stamina mode requires platform signature", se);
      return false;
    } catch (Exception e) {
      InDeviceLog.e("Stamina mode does not exist", e);
      return false;
    } finally {
      // This block also runs after a catch has returned, but the cursor is still null then, so the
      // false result stands.
      if (cursor != null) {
        exists = true;
        cursor.close();
      }
    }
    return exists;
  }
}
