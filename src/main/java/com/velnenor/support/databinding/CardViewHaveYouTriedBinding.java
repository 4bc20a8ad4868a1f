/*
 * Wraps a card whose root CardView holds backup-and-reset, reboot-device and newSw rows made of
 * RelativeLayouts, icons, titles and hint texts, plus a title, a description and a last-restart
 * text. inflate builds the view tree and hands its root to bind. bind looks up fourteen child
 * views by ID in a fixed order, stops at the first one missing and throws with its resource name,
 * and otherwise builds the binding. The root is exposed twice, through getRoot and through the
 * public cardView field, and both refer to the same object.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardViewHaveYouTriedBinding implements ViewBinding {
  /**
   * Same object as cardView, since bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView backupAndResetHintText;

  @NonNull
  public final ImageView backupAndResetIcon;

  @NonNull
  public final RelativeLayout backupAndResetLayout;

  @NonNull
  public final TextView backupAndResetTitle;

  /**
   * Not looked up by ID: bind sets it by casting the root itself, so callers can use it and
   * getRoot interchangeably.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView lastRestart;

  @NonNull
  public final RelativeLayout newSwLayout;

  @NonNull
  public final RelativeLayout rebootDeviceLayout;

  @NonNull
  public final ImageView restartIcon;

  @NonNull
  public final TextView restartTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView triedThisDesc;

  @NonNull
  public final TextView updateHintText;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private CardViewHaveYouTriedBinding(@NonNull CardView rootView,
      @NonNull TextView backupAndResetHintText, @NonNull ImageView backupAndResetIcon,
      @NonNull RelativeLayout backupAndResetLayout, @NonNull TextView backupAndResetTitle,
      @NonNull CardView cardView, @NonNull TextView lastRestart,
      @NonNull RelativeLayout newSwLayout, @NonNull RelativeLayout rebootDeviceLayout,
      @NonNull ImageView restartIcon, @NonNull TextView restartTitle, @NonNull TextView title,
      @NonNull TextView triedThisDesc, @NonNull TextView updateHintText,
      @NonNull ImageView updateIcon, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.backupAndResetHintText = backupAndResetHintText;
    this.backupAndResetIcon = backupAndResetIcon;
    this.backupAndResetLayout = backupAndResetLayout;
    this.backupAndResetTitle = backupAndResetTitle;
    this.cardView = cardView;
    this.lastRestart = lastRestart;
    this.newSwLayout = newSwLayout;
    this.rebootDeviceLayout = rebootDeviceLayout;
    this.restartIcon = restartIcon;
    this.restartTitle = restartTitle;
    this.title = title;
    this.triedThisDesc = triedThisDesc;
    this.updateHintText = updateHintText;
    this.updateIcon = updateIcon;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewHaveYouTriedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHaveYouTriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand, so attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_view_have_you_tried, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHaveYouTriedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched. The code
    // after the block reads id to name the missing view.
    missingId: {
      id = R.id.backup_and_reset_hint_text;
      TextView backupAndResetHintText = ViewBindings.findChildViewById(rootView, id);
      if (backupAndResetHintText == null) {
        break missingId;
      }

      id = R.id.backup_and_reset_icon;
      ImageView backupAndResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (backupAndResetIcon == null) {
        break missingId;
      }

      id = R.id.backup_and_reset_layout;
      RelativeLayout backupAndResetLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupAndResetLayout == null) {
        break missingId;
      }

      id = R.id.backup_and_reset_title;
      TextView backupAndResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupAndResetTitle == null) {
        break missingId;
      }

      // The cast runs between the fourth and fifth lookups. If one of the four backup-and-reset
      // views is missing, that is reported as a missing view first; otherwise a root that is not a
      // CardView fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.last_restart;
      TextView lastRestart = ViewBindings.findChildViewById(rootView, id);
      if (lastRestart == null) {
        break missingId;
      }

      id = R.id.new_sw_layout;
      RelativeLayout newSwLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSwLayout == null) {
        break missingId;
      }

      id = R.id.reboot_device_layout;
      RelativeLayout rebootDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rebootDeviceLayout == null) {
        break missingId;
      }

      id = R.id.restart_icon;
      ImageView restartIcon = ViewBindings.findChildViewById(rootView, id);
      if (restartIcon == null) {
        break missingId;
      }

      id = R.id.restart_title;
      TextView restartTitle = ViewBindings.findChildViewById(rootView, id);
      if (restartTitle == null) {
        break missingId;
      }

      // Other card layouts also use R.id.title, but the lookup searches only this root's subtree,
      // so it cannot return another card's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tried_this_desc;
      TextView triedThisDesc = ViewBindings.findChildViewById(rootView, id);
      if (triedThisDesc == null) {
        break missingId;
      }

      id = R.id.update_hint_text;
      TextView updateHintText = ViewBindings.findChildViewById(rootView, id);
      if (updateHintText == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new CardViewHaveYouTriedBinding((CardView) rootView, backupAndResetHintText,
          backupAndResetIcon, backupAndResetLayout, backupAndResetTitle, cardView,
          lastRestart, newSwLayout, rebootDeviceLayout, restartIcon, restartTitle, title,
          triedThisDesc, updateHintText, updateIcon, updateTitle);
    }
    // Example: if restart_icon is absent, the lookups through reboot_device_layout succeed, id is
    // left at R.id.restart_icon, and restart_title through update_title are never checked. The
    // exception names restart_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
