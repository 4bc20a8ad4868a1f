/*
 * Binds the views of the toolbar_search layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout and passes it to bind. bind looks
 * up each required child by id in a fixed order and throws, naming the first id it cannot find.
 * The root view must be a RelativeLayout because bind casts it. getRoot hands that root back to
 * satisfy the ViewBinding contract.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ToolbarSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final RecyclerView materialSearchContainer;

  @NonNull
  public final ImageView voiceTextSearch;

  private ToolbarSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearSearch,
      @NonNull EditText editTextSearch, @NonNull ImageView imageBack,
      @NonNull ImageView imageSearch, @NonNull LinearLayout linearLayoutSearch,
      @NonNull RecyclerView materialSearchContainer, @NonNull ImageView voiceTextSearch) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.editTextSearch = editTextSearch;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.linearLayoutSearch = linearLayoutSearch;
    this.materialSearchContainer = materialSearchContainer;
    this.voiceTextSearch = voiceTextSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. The parent still
    // supplies layout params, but the method keeps control of attaching. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the binding comes from the same lookup in bind, so both inflate paths
    // behave alike after inflation.
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. After a break it still holds the id that failed,
    // so the error message can name it.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the exception. A
    // binding is returned only when all seven lookups succeed. For example, if image_back is
    // absent, the lookups stop there and image_search is never searched for.
    missingId: {
      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout_search;
      LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      id = R.id.material_search_container;
      RecyclerView materialSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialSearchContainer == null) {
        break missingId;
      }

      id = R.id.voice_text_search;
      ImageView voiceTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // every child was found.
      return new ToolbarSearchBinding((RelativeLayout) rootView, clearSearch, editTextSearch,
          imageBack, imageSearch, linearLayoutSearch, materialSearchContainer, voiceTextSearch);
    }
    // Turns the numeric id into its full resource name, so the message names a readable resource
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
