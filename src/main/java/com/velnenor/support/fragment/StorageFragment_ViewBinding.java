/*
 * Binds StorageFragment's RecyclerView and button from the source layout, failing at once if
 * either is missing or of another type, and clears both on unbind.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velnenor.support.R;

public class StorageFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private StorageFragment target;

  public StorageFragment_ViewBinding(StorageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mStorageRecyclerView = Utils.findRequiredViewAsType(source, R.id.storage_list, "field 'mStorageRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button1, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    StorageFragment target = this.target;
    // The first unbind nulls target before it clears the fields, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStorageRecyclerView = null;
    target.mButton = null;

    super.unbind();
  }
}
