/*
 * Binds backup_your_data, a NestedScrollView with two steps, each a LinearLayout plus an included
 * title block. bind finds each included block as a plain View and wraps it with
 * BackupYourDataViewTitleBinding.bind, so this binding exposes nested bindings rather than raw
 * views. Both nested bindings look up the same inner ids. Each searches only beneath its own
 * block, so they resolve to different views.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class BackupYourDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout backupStep;

  /**
   * Nested binding whose getRoot() is the view found under R.id.backup_step_layout.
   */
  @NonNull
  public final BackupYourDataViewTitleBinding backupStepLayout;

  @NonNull
  public final LinearLayout resetStep;

  @NonNull
  public final BackupYourDataViewTitleBinding resetStepLayout;

  private BackupYourDataBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout backupStep,
      @NonNull BackupYourDataViewTitleBinding backupStepLayout,
      @NonNull LinearLayout resetStep,
      @NonNull BackupYourDataViewTitleBinding resetStepLayout) {
    this.rootView = rootView;
    this.backupStep = backupStep;
    this.backupStepLayout = backupStepLayout;
    this.resetStep = resetStep;
    this.resetStepLayout = resetStepLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupYourDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupYourDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.backup_your_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupYourDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backup_step;
      LinearLayout backupStep = ViewBindings.findChildViewById(rootView, id);
      if (backupStep == null) {
        break missingId;
      }

      id = R.id.backup_step_layout;
      // Kept as a plain View because the nested binding type is applied next. Checking null first
      // makes a missing include report this outer id.
      View backupStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupStepLayout == null) {
        break missingId;
      }
      // If the include lacks one of its own children, the nested bind throws its own
      // NullPointerException naming that inner id. That exception leaves this method directly,
      // without the outer message.
      BackupYourDataViewTitleBinding backupStepLayoutBinding = BackupYourDataViewTitleBinding.bind(backupStepLayout);

      id = R.id.reset_step;
      LinearLayout resetStep = ViewBindings.findChildViewById(rootView, id);
      if (resetStep == null) {
        break missingId;
      }

      id = R.id.reset_step_layout;
      View resetStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetStepLayout == null) {
        break missingId;
      }
      // The reset block is bound only after reset_step is found, so a missing reset_step is
      // reported before any problem inside this include.
      BackupYourDataViewTitleBinding resetStepLayoutBinding = BackupYourDataViewTitleBinding.bind(resetStepLayout);

      return new BackupYourDataBinding((NestedScrollView) rootView, backupStep,
          backupStepLayoutBinding, resetStep, resetStepLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
