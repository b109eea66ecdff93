/*
 * Gives typed access to the views of the fragment_exchange layout. Callers get an instance from
 * inflate, which builds the layout and then hands the root to bind, or from bind directly on a
 * view tree that already exists. bind looks up each of the 24 required child views by ID in a
 * fixed order and stores them in final public fields. The skeleton view is wrapped in its own
 * FromToLoaderBinding rather than stored as a plain view. A missing ID stops construction with an
 * exception that names the resource, so a caller never receives a half-filled instance.
 */
package com.syrotra.litesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syrotra.litesdk.R;
import com.syrotra.litesdk.screens.common.presentation.customViews.WalletView;
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountView;
import com.syrotra.litesdk.screens.common.presentation.customViews.minMax.MinMaxView;

/**
 * Every field is assigned once in the private constructor. An instance therefore reflects the view
 * tree it was bound to and is not updated if views are later added or replaced.
 */
public final class FragmentExchangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is CoordinatorLayout because bind
   * casts the root view to that class before calling the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView exchangeRate;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAddInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExchangeRate;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llMinMaxError;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final MinMaxView minMaxView;

  @NonNull
  public final ProgressBar rateProgress;

  @NonNull
  public final ProgressBar rateProgressLoading;

  @NonNull
  public final ScrollView scrollViewMain;

  /**
   * A nested binding over the included loader layout, not a single View. Callers reach the
   * loader's inner views through this object.
   */
  @NonNull
  public final FromToLoaderBinding skeleton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView ttMinMaxError;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvPairsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WalletView walletFrom;

  @NonNull
  public final WalletView walletTo;

  /**
   * Private, so the static bind method is the only way to create an instance. That guarantees each
   * non-null field has been checked before it is stored.
   */
  private FragmentExchangeBinding(@NonNull CoordinatorLayout rootView, @NonNull AmountView amountView,
      @NonNull Button btnExchange, @NonNull FrameLayout container, @NonNull TextView exchangeRate,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llAddInfo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llExchangeRate, @NonNull LinearLayout llFrom,
      @NonNull LinearLayout llMinMaxError, @NonNull LinearLayout llTo, @NonNull MinMaxView minMaxView,
      @NonNull ProgressBar rateProgress, @NonNull ProgressBar rateProgressLoading,
      @NonNull ScrollView scrollViewMain, @NonNull FromToLoaderBinding skeleton,
      @NonNull TextView time, @NonNull TextView ttMinMaxError, @NonNull TextView tvCoinsCount,
      @NonNull TextView tvPairsCount, @NonNull TextView tvTitle, @NonNull WalletView walletFrom,
      @NonNull WalletView walletTo) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.btnExchange = btnExchange;
    this.container = container;
    this.exchangeRate = exchangeRate;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.llAddInfo = llAddInfo;
    this.llBottom = llBottom;
    this.llExchangeRate = llExchangeRate;
    this.llFrom = llFrom;
    this.llMinMaxError = llMinMaxError;
    this.llTo = llTo;
    this.minMaxView = minMaxView;
    this.rateProgress = rateProgress;
    this.rateProgressLoading = rateProgressLoading;
    this.scrollViewMain = scrollViewMain;
    this.skeleton = skeleton;
    this.time = time;
    this.ttMinMaxError = ttMinMaxError;
    this.tvCoinsCount = tvCoinsCount;
    this.tvPairsCount = tvPairsCount;
    this.tvTitle = tvTitle;
    this.walletFrom = walletFrom;
    this.walletTo = walletTo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is inflated without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to resolve the root's
    // layout parameters, and attaching is done by hand below so that bind sees the detached root.
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned instance holds the same root that is now
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message then reports.
    int id;
    // Each lookup sets id, searches the root and its descendants, and breaks out on null. Checks
    // run top to bottom, so when several views are missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.amountView;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this ID but of another class fails with ClassCastException rather than reaching the
      // null check.
      AmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      Button btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exchangeRate;
      TextView exchangeRate = rootView.findViewById(id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llAddInfo;
      LinearLayout llAddInfo = rootView.findViewById(id);
      if (llAddInfo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llExchangeRate;
      LinearLayout llExchangeRate = rootView.findViewById(id);
      if (llExchangeRate == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = rootView.findViewById(id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llMinMaxError;
      LinearLayout llMinMaxError = rootView.findViewById(id);
      if (llMinMaxError == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = rootView.findViewById(id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.minMaxView;
      MinMaxView minMaxView = rootView.findViewById(id);
      if (minMaxView == null) {
        break missingId;
      }

      id = R.id.rateProgress;
      ProgressBar rateProgress = rootView.findViewById(id);
      if (rateProgress == null) {
        break missingId;
      }

      id = R.id.rateProgressLoading;
      ProgressBar rateProgressLoading = rootView.findViewById(id);
      if (rateProgressLoading == null) {
        break missingId;
      }

      id = R.id.scrollViewMain;
      ScrollView scrollViewMain = rootView.findViewById(id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Looked up as a plain View because its type is decided by the nested binding created next.
      View skeleton = rootView.findViewById(id);
      if (skeleton == null) {
        break missingId;
      }
      // Runs before the time lookup. Any exception thrown while binding the included layout
      // therefore surfaces before the remaining IDs are checked.
      FromToLoaderBinding binding_skeleton = FromToLoaderBinding.bind(skeleton);

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.ttMinMaxError;
      TextView ttMinMaxError = rootView.findViewById(id);
      if (ttMinMaxError == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      TextView tvCoinsCount = rootView.findViewById(id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvPairsCount;
      TextView tvPairsCount = rootView.findViewById(id);
      if (tvPairsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletFrom;
      WalletView walletFrom = rootView.findViewById(id);
      if (walletFrom == null) {
        break missingId;
      }

      id = R.id.walletTo;
      WalletView walletTo = rootView.findViewById(id);
      if (walletTo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the root itself to be a
      // CoordinatorLayout, or a ClassCastException is thrown here.
      return new FragmentExchangeBinding((CoordinatorLayout) rootView, amountView, btnExchange,
          container, exchangeRate, ivBack, linearLayout, llAddInfo, llBottom, llExchangeRate, llFrom,
          llMinMaxError, llTo, minMaxView, rateProgress, rateProgressLoading, scrollViewMain,
          binding_skeleton, time, ttMinMaxError, tvCoinsCount, tvPairsCount, tvTitle, walletFrom,
          walletTo);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, and the
    // Java label and this local variable share the name missingId without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
