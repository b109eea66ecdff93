/*
 * Binds the from_to_loader layout. inflate creates the view tree, and bind looks up its two
 * skeleton views by ID, failing with the name of the first missing one. getRoot hands back the
 * LinearLayout root.
 */
package com.syrotra.litesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrotra.litesdk.R;

public final class FromToLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View skeletonFrom;

  @NonNull
  public final View skeletonTo;

  private FromToLoaderBinding(@NonNull LinearLayout rootView, @NonNull View skeletonFrom,
      @NonNull View skeletonTo) {
    this.rootView = rootView;
    this.skeletonFrom = skeletonFrom;
    this.skeletonTo = skeletonTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromToLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromToLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked; attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.from_to_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromToLoaderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID just looked up, so a break leaves it pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.skeletonFrom;
      View skeletonFrom = rootView.findViewById(id);
      if (skeletonFrom == null) {
        break missingId;
      }

      id = R.id.skeletonTo;
      View skeletonTo = rootView.findViewById(id);
      if (skeletonTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FromToLoaderBinding((LinearLayout) rootView, skeletonFrom, skeletonTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
