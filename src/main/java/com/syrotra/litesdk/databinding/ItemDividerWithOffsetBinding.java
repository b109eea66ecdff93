/*
 * Binds the item_divider_with_offset layout, which has no child views to look up: inflate creates
 * the tree, and bind only wraps its FrameLayout root.
 */
package com.syrotra.litesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrotra.litesdk.R;

public final class ItemDividerWithOffsetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDividerWithOffsetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerWithOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_divider_with_offset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerWithOffsetBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop Java callers from passing null, so null is checked
    // here and reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerWithOffsetBinding((FrameLayout) rootView);
  }
}
