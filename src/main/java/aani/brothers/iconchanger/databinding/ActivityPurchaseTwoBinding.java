/*
 * Binds the second purchase screen: a RelativeLayout root with a close icon, a PlayerView and
 * three text views. It mirrors the first purchase binding but has no tv_purchase_2 child. Either
 * inflate overload ends in bind, which resolves the five ids in order. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityPurchaseTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PlayerView playerview;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase1;

  /**
   * Private. bind calls it only after checking that all five views are non-null.
   */
  private ActivityPurchaseTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull PlayerView playerview, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchase1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.playerview = playerview;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvPurchase1 = tvPurchase1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's own root rather than parent.
    // Attaching is done separately so bind always sees that root.
    View root = inflater.inflate(R.layout.activity_purchase_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseTwoBinding bind(@NonNull View rootView) {
    int id;
    // If playerview is absent, id is R.id.playerview when the break fires. tv_description,
    // tv_price and tv_purchase_1 are then never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.playerview;
      PlayerView playerview = ViewBindings.findChildViewById(rootView, id);
      if (playerview == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_1;
      TextView tvPurchase1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase1 == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root element is of that type.
      return new ActivityPurchaseTwoBinding((RelativeLayout) rootView, ivClose, playerview,
          tvDescription, tvPrice, tvPurchase1);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
