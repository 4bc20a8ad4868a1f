/*
 * Binds the topic-help layout, whose root is a ViewSwitcher, to typed fields for its list, offline
 * card and progress bar. bind resolves three children by id and then reuses the root itself as
 * viewSwitcher, so getRoot() and viewSwitcher return the same object. inflate only builds the tree
 * and delegates to bind.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentTopicHelpBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar topicHelpProgressbar;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private FragmentTopicHelpBinding(@NonNull ViewSwitcher rootView,
      @NonNull RecyclerView listView, @NonNull OfflineCardView offlineCard,
      @NonNull ProgressBar topicHelpProgressbar, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.listView = listView;
    this.offlineCard = offlineCard;
    this.topicHelpProgressbar = topicHelpProgressbar;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done separately so that root stays the
    // ViewSwitcher itself, which bind casts.
    View root = inflater.inflate(R.layout.fragment_topic_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure path can name whichever view was
      // absent.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.topic_help_progressbar;
      ProgressBar topicHelpProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (topicHelpProgressbar == null) {
        break missingId;
      }

      // No lookup is needed for the switcher because it is the layout root, so it cannot be
      // missing, but this cast throws ClassCastException if the root is some other class.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      return new FragmentTopicHelpBinding((ViewSwitcher) rootView, listView, offlineCard,
          topicHelpProgressbar, viewSwitcher);
    }
    // Reached only through a break; converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
