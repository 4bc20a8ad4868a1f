/*
 * Binds the category_document_item layout, a LinearLayout holding one text view, to typed fields.
 * inflate builds the tree and calls bind, which uses the root as the content container and looks
 * up only the item text.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CategoryDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the root, filled by cast in bind.
   */
  @NonNull
  public final LinearLayout categoryDocumentContent;

  @NonNull
  public final TextView categoryDocumentItemText;

  private CategoryDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryDocumentContent,
      @NonNull TextView categoryDocumentItemText) {
    this.rootView = rootView;
    this.categoryDocumentContent = categoryDocumentContent;
    this.categoryDocumentItemText = categoryDocumentItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the layout root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.category_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDocumentItemBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before the text
    // lookup.
    LinearLayout categoryDocumentContent = (LinearLayout) rootView;

    int id = R.id.category_document_item_text;
    TextView categoryDocumentItemText = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup no labeled block is needed, since the failing ID is already known when
    // the message is built.
    if (categoryDocumentItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CategoryDocumentItemBinding((LinearLayout) rootView, categoryDocumentContent,
        categoryDocumentItemText);
  }
}
