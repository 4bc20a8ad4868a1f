/*
 * Binds the test_phone layout: a RelativeLayout root containing eighteen required views, namely
 * five TextViews, three FrameLayouts, a nested RelativeLayout, five Buttons and four
 * LinearLayouts. inflate creates the view tree and bind resolves each of the eighteen ids under
 * the root in field order, failing on the first absent one, before the private constructor stores
 * them. The fields are final and set only there, so holding an instance means every view was
 * present when it was bound.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class TestPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView bodyTextBold;

  /**
   * Read from body_text_container; several fields here are camel-cased forms of snake_case ids,
   * such as colorText from color_text and progressText from progress_text.
   */
  @NonNull
  public final FrameLayout bodyTextContainer;

  /**
   * Typed as RelativeLayout, so the view under buttonBarHolder must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonBarHolder;

  /**
   * Five Button fields follow, each resolved from the id of the same name.
   */
  @NonNull
  public final Button buttonTestDone;

  @NonNull
  public final Button buttonTestFailed;

  @NonNull
  public final Button buttonTestLearnMore;

  @NonNull
  public final Button buttonTestNext;

  @NonNull
  public final Button buttonTestPassed;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout testContent;

  @NonNull
  public final FrameLayout testContentDisplay;

  /**
   * The three button bar LinearLayouts are bound independently; bind does not check how they nest
   * within buttonBarHolder.
   */
  @NonNull
  public final LinearLayout testDoneButtonBar;

  @NonNull
  public final LinearLayout testEvaluationButtonBar;

  @NonNull
  public final LinearLayout testNextButtonBar;

  @NonNull
  public final LinearLayout textHolder;

  /**
   * Takes the root plus the eighteen views in the same order bind resolves them; only bind calls
   * it.
   */
  private TestPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView bodyTextBold, @NonNull FrameLayout bodyTextContainer,
      @NonNull RelativeLayout buttonBarHolder, @NonNull Button buttonTestDone,
      @NonNull Button buttonTestFailed, @NonNull Button buttonTestLearnMore,
      @NonNull Button buttonTestNext, @NonNull Button buttonTestPassed,
      @NonNull TextView colorText, @NonNull TextView headerText, @NonNull TextView progressText,
      @NonNull FrameLayout testContent, @NonNull FrameLayout testContentDisplay,
      @NonNull LinearLayout testDoneButtonBar, @NonNull LinearLayout testEvaluationButtonBar,
      @NonNull LinearLayout testNextButtonBar, @NonNull LinearLayout textHolder) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bodyTextBold = bodyTextBold;
    this.bodyTextContainer = bodyTextContainer;
    this.buttonBarHolder = buttonBarHolder;
    this.buttonTestDone = buttonTestDone;
    this.buttonTestFailed = buttonTestFailed;
    this.buttonTestLearnMore = buttonTestLearnMore;
    this.buttonTestNext = buttonTestNext;
    this.buttonTestPassed = buttonTestPassed;
    this.colorText = colorText;
    this.headerText = headerText;
    this.progressText = progressText;
    this.testContent = testContent;
    this.testContentDisplay = testContentDisplay;
    this.testDoneButtonBar = testDoneButtonBar;
    this.testEvaluationButtonBar = testEvaluationButtonBar;
    this.testNextButtonBar = testNextButtonBar;
    this.textHolder = textHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root, so root stays the inflated RelativeLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.test_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the first in this sequence,
      // starting with bodyText, decides the message.
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bodyTextBold;
      TextView bodyTextBold = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextBold == null) {
        break missingId;
      }

      id = R.id.body_text_container;
      // FrameLayout lookups cast on assignment just like the TextViews, so a change of element
      // type in the layout shows up here as ClassCastException rather than a null.
      FrameLayout bodyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextContainer == null) {
        break missingId;
      }

      id = R.id.buttonBarHolder;
      RelativeLayout buttonBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarHolder == null) {
        break missingId;
      }

      id = R.id.buttonTestDone;
      Button buttonTestDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestDone == null) {
        break missingId;
      }

      id = R.id.buttonTestFailed;
      Button buttonTestFailed = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestFailed == null) {
        break missingId;
      }

      id = R.id.buttonTestLearnMore;
      Button buttonTestLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestLearnMore == null) {
        break missingId;
      }

      id = R.id.buttonTestNext;
      Button buttonTestNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestNext == null) {
        break missingId;
      }

      id = R.id.buttonTestPassed;
      Button buttonTestPassed = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestPassed == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // testContent and testContentDisplay are separate FrameLayouts with distinct ids, and both
      // must exist.
      id = R.id.testContent;
      FrameLayout testContent = ViewBindings.findChildViewById(rootView, id);
      if (testContent == null) {
        break missingId;
      }

      id = R.id.testContentDisplay;
      FrameLayout testContentDisplay = ViewBindings.findChildViewById(rootView, id);
      if (testContentDisplay == null) {
        break missingId;
      }

      id = R.id.testDoneButtonBar;
      LinearLayout testDoneButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (testDoneButtonBar == null) {
        break missingId;
      }

      id = R.id.testEvaluationButtonBar;
      LinearLayout testEvaluationButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (testEvaluationButtonBar == null) {
        break missingId;
      }

      id = R.id.testNextButtonBar;
      LinearLayout testNextButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (testNextButtonBar == null) {
        break missingId;
      }

      id = R.id.textHolder;
      LinearLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above breaks out on null.
      return new TestPhoneBinding((RelativeLayout) rootView, bodyText, bodyTextBold,
          bodyTextContainer, buttonBarHolder, buttonTestDone, buttonTestFailed, buttonTestLearnMore,
          buttonTestNext, buttonTestPassed, colorText, headerText, progressText, testContent,
          testContentDisplay, testDoneButtonBar, testEvaluationButtonBar, testNextButtonBar,
          textHolder);
    }
    // Because id is reassigned before each lookup, it names the view that failed; for a layout
    // lacking only textHolder, all seventeen earlier lookups pass and the message names
    // textHolder's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
