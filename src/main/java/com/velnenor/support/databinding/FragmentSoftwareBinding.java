/*
 * Binds the software screen: a root scroll view holding a container, an offline card, a progress
 * bar and two cards that reuse the same recycler card layout. bind looks up each child by id in a
 * fixed order, wraps the two card views in their own CardViewRecyclerBinding instances, and reuses
 * the root as scrollView. The first child that is not found stops the process with an exception
 * naming its id, so no partly filled holder is ever returned.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentSoftwareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * androidSoftwareCard and softwareCard are two separate bindings of one included layout. Each
   * wraps a different card view, so their inner fields point into different cards.
   */
  @NonNull
  public final CardViewRecyclerBinding androidSoftwareCard;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardViewRecyclerBinding softwareCard;

  private FragmentSoftwareBinding(@NonNull NestedScrollView rootView,
      @NonNull CardViewRecyclerBinding androidSoftwareCard, @NonNull LinearLayout container,
      @NonNull OfflineCardView offlineCard, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull CardViewRecyclerBinding softwareCard) {
    this.rootView = rootView;
    this.androidSoftwareCard = androidSoftwareCard;
    this.container = container;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.softwareCard = softwareCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoftwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below. With attachToParent true, a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_software, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoftwareBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.android_software_card;
      View androidSoftwareCard = ViewBindings.findChildViewById(rootView, id);
      if (androidSoftwareCard == null) {
        break missingId;
      }
      // The card is bound right after its lookup, so a missing child inside it throws from
      // CardViewRecyclerBinding.bind before the remaining ids here are checked.
      CardViewRecyclerBinding binding_androidSoftwareCard = CardViewRecyclerBinding.bind(androidSoftwareCard);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // scrollView is the root itself, taken by cast with no id check, so at this point id still
      // holds the progress bar's id.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.software_card;
      View softwareCard = ViewBindings.findChildViewById(rootView, id);
      if (softwareCard == null) {
        break missingId;
      }
      CardViewRecyclerBinding binding_softwareCard = CardViewRecyclerBinding.bind(softwareCard);

      return new FragmentSoftwareBinding((NestedScrollView) rootView, binding_androidSoftwareCard,
          container, offlineCard, progressBar, scrollView, binding_softwareCard);
    }
    // For example, if container is found but offline_card is not, id equals R.id.offline_card here
    // and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
