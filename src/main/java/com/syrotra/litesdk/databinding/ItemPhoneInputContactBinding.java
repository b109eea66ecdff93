/*
 * Binds item_phone_input_contact. bind finds five views under the LinearLayout root (isSyrotra,
 * name, phone, userAvatar and userName) and keeps them in final fields; inflate creates the tree
 * and then calls bind. A layout missing any of them fails at bind time with the resource name of
 * the first one missing, not later at use.
 */
package com.syrotra.litesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrotra.litesdk.R;

public final class ItemPhoneInputContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isSyrotra;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  private ItemPhoneInputContactBinding(@NonNull LinearLayout rootView, @NonNull TextView isSyrotra,
      @NonNull TextView name, @NonNull TextView phone, @NonNull ImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.isSyrotra = isSyrotra;
    this.name = name;
    this.phone = phone;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneInputContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from the parent; it is added below only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_input_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneInputContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the missing view's ID for getResourceName.
    missingId: {
      id = R.id.isSyrotra;
      TextView isSyrotra = rootView.findViewById(id);
      if (isSyrotra == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // This one is an ImageView, unlike the four TextViews; a view of another class with this ID
      // throws ClassCastException at this assignment.
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Also casts the root, which must be a LinearLayout.
      return new ItemPhoneInputContactBinding((LinearLayout) rootView, isSyrotra, name, phone,
          userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
