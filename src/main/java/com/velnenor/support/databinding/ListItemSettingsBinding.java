/*
 * Wraps the list_item_settings layout, a LinearLayout row with a title, a body text, an inner
 * container and a SwitchCompat. The root view is exposed twice: through getRoot and through the
 * settingsContainer field. Inflate creates the view and then calls bind, which resolves the three
 * children and the inner container once. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * settingsContainer and rootView refer to the same view object, so changes made through either
 * field affect the same row.
 */
public final class ListItemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsBody;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final LinearLayout settingsItemContainer;

  @NonNull
  public final SwitchCompat settingsSwitch;

  @NonNull
  public final TextView settingsTitle;

  private ListItemSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView settingsBody,
      @NonNull LinearLayout settingsContainer, @NonNull LinearLayout settingsItemContainer,
      @NonNull SwitchCompat settingsSwitch, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.settingsBody = settingsBody;
    this.settingsContainer = settingsContainer;
    this.settingsItemContainer = settingsItemContainer;
    this.settingsSwitch = settingsSwitch;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself; attaching happens separately, while the
    // parent still sets layout parameters.
    View root = inflater.inflate(R.layout.list_item_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming the absent view. The first missing
    // view in this order is the one reported, for example settings_body before settings_title.
    missingId: {
      id = R.id.settings_body;
      TextView settingsBody = ViewBindings.findChildViewById(rootView, id);
      if (settingsBody == null) {
        break missingId;
      }

      // settingsContainer is the root itself and not a child, so it is cast instead of searched,
      // and id is left unchanged. A root that is not a LinearLayout throws ClassCastException
      // here, before any later lookup runs.
      LinearLayout settingsContainer = (LinearLayout) rootView;

      id = R.id.settings_item_container;
      LinearLayout settingsItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemContainer == null) {
        break missingId;
      }

      // The switch is bound as SwitchCompat, so the layout must use that widget under this id.
      id = R.id.settings_switch;
      SwitchCompat settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through settingsContainer, as a field.
      return new ListItemSettingsBinding((LinearLayout) rootView, settingsBody, settingsContainer,
          settingsItemContainer, settingsSwitch, settingsTitle);
    }
    // Only a failed child lookup reaches this line; the numeric id becomes a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
