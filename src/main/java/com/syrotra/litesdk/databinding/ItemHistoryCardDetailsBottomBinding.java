package com.syrotra.litesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrotra.litesdk.R;

/**
 * Typed handles to the views of R.layout.item_history_card_details_bottom. Only bind constructs
 * it, so every field is non-null once an instance exists.
 */
public final class ItemHistoryCardDetailsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNote;

  private ItemHistoryCardDetailsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCardDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCardDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_card_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCardDetailsBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      return new ItemHistoryCardDetailsBottomBinding((LinearLayout) rootView, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
