/*
 * Binds eight CheckBoxes and two TextViews from the disclaimer_dlg_cta layout under a
 * NestedScrollView root. inflate builds the tree detached, optionally adds it to parent, and hands
 * it to bind. bind resolves the ten ids one at a time in the order the fields are declared. The
 * first null ends the search, so an error reports exactly one id even when several are missing.
 * Only when all ten are found is the private constructor called, and the root is cast at that
 * point.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class DisclaimerDlgCtaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each of the eight CheckBox fields refers to a widget inside the bound tree. The binding holds
   * no checked state of its own; reading or changing a box goes through these widget objects.
   */
  @NonNull
  public final CheckBox ctaCreateContact;

  @NonNull
  public final CheckBox ctaReadImeiXperiaIdCheckbox;

  @NonNull
  public final CheckBox ctaRememberSelectionCheckbox;

  @NonNull
  public final CheckBox ctaTurnOnBluetooth;

  @NonNull
  public final CheckBox ctaTurnOnLocationServicesCheckbox;

  @NonNull
  public final CheckBox ctaTurnOnNfc;

  @NonNull
  public final CheckBox ctaTurnOnWifiCheckbox;

  @NonNull
  public final CheckBox ctaWifiMobileDataCheckbox;

  /**
   * Both message TextViews are required. denyAccessMessage is looked up before denyAccessMessage2,
   * and both are searched after all the check boxes.
   */
  @NonNull
  public final TextView denyAccessMessage;

  @NonNull
  public final TextView denyAccessMessage2;

  /**
   * Private and taking all ten views in declaration order, so an instance only exists after bind
   * has found every one of them.
   */
  private DisclaimerDlgCtaBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox ctaCreateContact, @NonNull CheckBox ctaReadImeiXperiaIdCheckbox,
      @NonNull CheckBox ctaRememberSelectionCheckbox, @NonNull CheckBox ctaTurnOnBluetooth,
      @NonNull CheckBox ctaTurnOnLocationServicesCheckbox, @NonNull CheckBox ctaTurnOnNfc,
      @NonNull CheckBox ctaTurnOnWifiCheckbox, @NonNull CheckBox ctaWifiMobileDataCheckbox,
      @NonNull TextView denyAccessMessage, @NonNull TextView denyAccessMessage2) {
    this.rootView = rootView;
    this.ctaCreateContact = ctaCreateContact;
    this.ctaReadImeiXperiaIdCheckbox = ctaReadImeiXperiaIdCheckbox;
    this.ctaRememberSelectionCheckbox = ctaRememberSelectionCheckbox;
    this.ctaTurnOnBluetooth = ctaTurnOnBluetooth;
    this.ctaTurnOnLocationServicesCheckbox = ctaTurnOnLocationServicesCheckbox;
    this.ctaTurnOnNfc = ctaTurnOnNfc;
    this.ctaTurnOnWifiCheckbox = ctaTurnOnWifiCheckbox;
    this.ctaWifiMobileDataCheckbox = ctaWifiMobileDataCheckbox;
    this.denyAccessMessage = denyAccessMessage;
    this.denyAccessMessage2 = denyAccessMessage2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerDlgCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerDlgCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned; parent, when non-null, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.disclaimer_dlg_cta, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerDlgCtaBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so it survives the break and can be read by
    // getResourceName afterwards.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both cta_turn_on_nfc and deny_access_message
      // are absent, the search stops at cta_turn_on_nfc, the sixth of ten, and only that name
      // appears in the message.
      id = R.id.cta_create_contact;
      CheckBox ctaCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (ctaCreateContact == null) {
        break missingId;
      }

      id = R.id.cta_read_imei_xperia_id_checkbox;
      CheckBox ctaReadImeiXperiaIdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ctaReadImeiXperiaIdCheckbox == null) {
        break missingId;
      }

      id = R.id.cta_remember_selection_checkbox;
      CheckBox ctaRememberSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ctaRememberSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.cta_turn_on_bluetooth;
      CheckBox ctaTurnOnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ctaTurnOnBluetooth == null) {
        break missingId;
      }

      id = R.id.cta_turn_on_location_services_checkbox;
      CheckBox ctaTurnOnLocationServicesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ctaTurnOnLocationServicesCheckbox == null) {
        break missingId;
      }

      id = R.id.cta_turn_on_nfc;
      CheckBox ctaTurnOnNfc = ViewBindings.findChildViewById(rootView, id);
      if (ctaTurnOnNfc == null) {
        break missingId;
      }

      id = R.id.cta_turn_on_wifi_checkbox;
      CheckBox ctaTurnOnWifiCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ctaTurnOnWifiCheckbox == null) {
        break missingId;
      }

      id = R.id.cta_wifi_mobile_data_checkbox;
      CheckBox ctaWifiMobileDataCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ctaWifiMobileDataCheckbox == null) {
        break missingId;
      }

      // The two text views are searched only after all eight check boxes were found.
      id = R.id.deny_access_message;
      TextView denyAccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (denyAccessMessage == null) {
        break missingId;
      }

      id = R.id.deny_access_message2;
      TextView denyAccessMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (denyAccessMessage2 == null) {
        break missingId;
      }

      // The NestedScrollView cast follows the lookups, so a root of another type throws
      // ClassCastException rather than a missing-id error.
      return new DisclaimerDlgCtaBinding((NestedScrollView) rootView, ctaCreateContact,
          ctaReadImeiXperiaIdCheckbox, ctaRememberSelectionCheckbox, ctaTurnOnBluetooth,
          ctaTurnOnLocationServicesCheckbox, ctaTurnOnNfc, ctaTurnOnWifiCheckbox,
          ctaWifiMobileDataCheckbox, denyAccessMessage, denyAccessMessage2);
    }
    // getResourceName maps the stored int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
