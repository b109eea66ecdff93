/*
 * Gives typed access to the views of the fragment_history_details layout. inflate builds the
 * layout and passes its root to bind, which finds 10 required child views by ID in a fixed order.
 * If every view is found, bind stores them in final public fields. Otherwise it throws an
 * exception naming the first missing resource.
 */
package com.syrotra.litesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrotra.litesdk.R;
import com.syrotra.litesdk.screens.common.presentation.customViews.FromToBlockView;

/**
 * The private constructor means instances come only from bind, which checks every field for null
 * before constructing.
 */
public final class FragmentHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView date;

  @NonNull
  public final FromToBlockView fromToBlockView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout toolbarItems;

  @NonNull
  public final TextView type;

  private FragmentHistoryDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton close, @NonNull TextView date, @NonNull FromToBlockView fromToBlockView,
      @NonNull ImageView image, @NonNull LinearLayout llHeader, @NonNull RecyclerView rvDetails,
      @NonNull ImageButton share, @NonNull TextView status, @NonNull LinearLayout toolbarItems,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.close = close;
    this.date = date;
    this.fromToBlockView = fromToBlockView;
    this.image = image;
    this.llHeader = llHeader;
    this.rvDetails = rvDetails;
    this.share = share;
    this.status = status;
    this.toolbarItems = toolbarItems;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView afterwards. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID in id before searching, so a break leaves id pointing at the view
    // that was not found. Checks run top to bottom, and only the first missing view is named.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fromToBlockView;
      FromToBlockView fromToBlockView = rootView.findViewById(id);
      if (fromToBlockView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      RecyclerView rvDetails = rootView.findViewById(id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbarItems;
      LinearLayout toolbarItems = rootView.findViewById(id);
      if (toolbarItems == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout. Any other root class fails here with
      // ClassCastException even though all child lookups passed.
      return new FragmentHistoryDetailsBinding((CoordinatorLayout) rootView, close, date,
          fromToBlockView, image, llHeader, rvDetails, share, status, toolbarItems, type);
    }
    // Reached only when a lookup returned null. The numeric ID is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
