/*
 * Gives typed access to the views of the fragment_load_card layout. inflate creates the layout and
 * forwards its root to bind, which finds 25 required child views by ID in a fixed order and stores
 * them in final public fields. The included loader view under the skeleton ID is wrapped in a
 * nested FromToLoaderBinding. The first ID that cannot be found aborts construction with an
 * exception naming that resource, so no partially filled instance is returned.
 */
package com.syrotra.litesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syrotra.litesdk.R;
import com.syrotra.litesdk.screens.cards.main.presentation.utils.SmallestCardView;
import com.syrotra.litesdk.screens.common.presentation.customViews.MinMaxView;
import com.syrotra.litesdk.screens.common.presentation.customViews.WalletView;
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountView;

/**
 * All fields are final and set once in the private constructor. An instance stays tied to the view
 * tree it was bound to.
 */
public final class FragmentLoadCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final Button btnLoadCard;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final SmallestCardView cardView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView exchangeRate;

  @NonNull
  public final AppCompatImageView faqImageView;

  @NonNull
  public final TextView fee;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAddInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout llFrom;

  /**
   * Typed as MinMaxView even though its name suggests a LinearLayout. This MinMaxView comes from
   * the customViews package, not from customViews.minMax as in the exchange binding.
   */
  @NonNull
  public final MinMaxView llMinMax;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final ProgressBar rateProgress;

  @NonNull
  public final ScrollView scrollViewMain;

  @NonNull
  public final WalletView selectedWalletView;

  /**
   * A nested binding for the included loader layout. Its inner views are reached through this
   * object, not found directly in this class.
   */
  @NonNull
  public final FromToLoaderBinding skeleton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvLoadAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain LinearLayout, not a WalletView. The selected wallet is held in selectedWalletView
   * instead.
   */
  @NonNull
  public final LinearLayout walletTo;

  /**
   * Private, so bind is the only path to an instance, and every argument has passed its null check
   * there.
   */
  private FragmentLoadCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmountView amountView, @NonNull Button btnLoadCard, @NonNull TextView cardBalance,
      @NonNull TextView cardType, @NonNull SmallestCardView cardView,
      @NonNull RelativeLayout container, @NonNull TextView exchangeRate,
      @NonNull AppCompatImageView faqImageView, @NonNull TextView fee,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llAddInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFee, @NonNull LinearLayout llFrom,
      @NonNull MinMaxView llMinMax, @NonNull LinearLayout llTo, @NonNull ProgressBar rateProgress,
      @NonNull ScrollView scrollViewMain, @NonNull WalletView selectedWalletView,
      @NonNull FromToLoaderBinding skeleton, @NonNull TextView time,
      @NonNull TextView tvCoinsCount, @NonNull TextView tvLoadAmount, @NonNull TextView tvTitle,
      @NonNull LinearLayout walletTo) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.btnLoadCard = btnLoadCard;
    this.cardBalance = cardBalance;
    this.cardType = cardType;
    this.cardView = cardView;
    this.container = container;
    this.exchangeRate = exchangeRate;
    this.faqImageView = faqImageView;
    this.fee = fee;
    this.ivBack = ivBack;
    this.llAddInfo = llAddInfo;
    this.llBottom = llBottom;
    this.llFee = llFee;
    this.llFrom = llFrom;
    this.llMinMax = llMinMax;
    this.llTo = llTo;
    this.rateProgress = rateProgress;
    this.scrollViewMain = scrollViewMain;
    this.selectedWalletView = selectedWalletView;
    this.skeleton = skeleton;
    this.time = time;
    this.tvCoinsCount = tvCoinsCount;
    this.tvLoadAmount = tvLoadAmount;
    this.tvTitle = tvTitle;
    this.walletTo = walletTo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and the parent serves only for layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_load_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is added, so the returned binding points at the attached view
    // tree.
    return bind(root);
  }

  @NonNull
  public static FragmentLoadCardBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it holds the ID of the failed lookup
    // for the error message.
    int id;
    // Each lookup stores its ID in id, searches the root and its descendants, and breaks on null.
    // The order of steps decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.amountView;
      // findViewById infers the target type, so a view with this ID but of another class throws
      // ClassCastException at assignment instead of reaching the null check.
      AmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.btnLoadCard;
      Button btnLoadCard = rootView.findViewById(id);
      if (btnLoadCard == null) {
        break missingId;
      }

      id = R.id.cardBalance;
      TextView cardBalance = rootView.findViewById(id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.cardView;
      SmallestCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exchangeRate;
      TextView exchangeRate = rootView.findViewById(id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.faqImageView;
      AppCompatImageView faqImageView = rootView.findViewById(id);
      if (faqImageView == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = rootView.findViewById(id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.llFee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = rootView.findViewById(id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llMinMax;
      MinMaxView llMinMax = rootView.findViewById(id);
      if (llMinMax == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = rootView.findViewById(id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.rateProgress;
      ProgressBar rateProgress = rootView.findViewById(id);
      if (rateProgress == null) {
        break missingId;
      }

      id = R.id.scrollViewMain;
      ScrollView scrollViewMain = rootView.findViewById(id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.selectedWalletView;
      WalletView selectedWalletView = rootView.findViewById(id);
      if (selectedWalletView == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Found as a plain View because the nested binding below interprets its contents.
      View skeleton = rootView.findViewById(id);
      if (skeleton == null) {
        break missingId;
      }
      // Binding the included layout happens before the time lookup. Any exception it raises
      // therefore appears before the remaining IDs are checked.
      FromToLoaderBinding binding_skeleton = FromToLoaderBinding.bind(skeleton);

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      TextView tvCoinsCount = rootView.findViewById(id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvLoadAmount;
      TextView tvLoadAmount = rootView.findViewById(id);
      if (tvLoadAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletTo;
      LinearLayout walletTo = rootView.findViewById(id);
      if (walletTo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root to be a
      // CoordinatorLayout, and any other root class throws ClassCastException here.
      return new FragmentLoadCardBinding((CoordinatorLayout) rootView, amountView, btnLoadCard,
          cardBalance, cardType, cardView, container, exchangeRate, faqImageView, fee, ivBack,
          llAddInfo, llBottom, llFee, llFrom, llMinMax, llTo, rateProgress, scrollViewMain,
          selectedWalletView, binding_skeleton, time, tvCoinsCount, tvLoadAmount, tvTitle,
          walletTo);
    }
    // Reached only through a break. The stored numeric ID is resolved to its resource name to
    // build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
