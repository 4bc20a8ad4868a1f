/*
 * Binds the tests screen: a scroll view root containing a wizard view and two included layouts, a
 * survey banner and a recycler list. bind finds each child by id, wraps the two includes in their
 * own bindings straight after finding them, and reuses the root as scrollView. A missing child,
 * whether found missing here or inside an included layout's own bind, ends the process with an
 * exception.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.TestWizardView;

public final class FragmentTestsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TestWizardView prepareUserAboutTests;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a binding, not a view; its bind has already checked the banner's own children.
   */
  @NonNull
  public final SurveyBannerBinding surveyBanner;

  /**
   * The list is reached through the fields of this RecyclerViewBinding, not as a RecyclerView
   * directly.
   */
  @NonNull
  public final RecyclerViewBinding testRecyclerView;

  private FragmentTestsBinding(@NonNull NestedScrollView rootView,
      @NonNull TestWizardView prepareUserAboutTests, @NonNull NestedScrollView scrollView,
      @NonNull SurveyBannerBinding surveyBanner, @NonNull RecyclerViewBinding testRecyclerView) {
    this.rootView = rootView;
    this.prepareUserAboutTests = prepareUserAboutTests;
    this.scrollView = scrollView;
    this.surveyBanner = surveyBanner;
    this.testRecyclerView = testRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.prepare_user_about_tests;
      TestWizardView prepareUserAboutTests = ViewBindings.findChildViewById(rootView, id);
      if (prepareUserAboutTests == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below the
      // root, never the root itself.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.survey_banner;
      View surveyBanner = ViewBindings.findChildViewById(rootView, id);
      if (surveyBanner == null) {
        break missingId;
      }
      // The banner is bound before test_recycler_view is checked, so a fault inside the banner
      // layout is reported first.
      SurveyBannerBinding binding_surveyBanner = SurveyBannerBinding.bind(surveyBanner);

      id = R.id.test_recycler_view;
      View testRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerView == null) {
        break missingId;
      }
      RecyclerViewBinding binding_testRecyclerView = RecyclerViewBinding.bind(testRecyclerView);

      return new FragmentTestsBinding((NestedScrollView) rootView, prepareUserAboutTests,
          scrollView, binding_surveyBanner, binding_testRecyclerView);
    }
    // If survey_banner is missing, the message names it and test_recycler_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
