/*
 * Binds the first purchase screen: a RelativeLayout root holding a close icon, an ExoPlayer
 * PlayerView and four text views. Callers inflate through either overload or pass an existing tree
 * to bind. bind checks the six ids in order and creates the binding only if every one is found.
 * Otherwise a NullPointerException names the first missing id.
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

/**
 * Differs from the second purchase binding only by the extra tvPurchase2 field. getRoot is typed
 * as RelativeLayout.
 */
public final class ActivityPurchaseOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The element with id playerview must be an ExoPlayer PlayerView for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final PlayerView playerview;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase1;

  @NonNull
  public final TextView tvPurchase2;

  private ActivityPurchaseOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull PlayerView playerview, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchase1, @NonNull TextView tvPurchase2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.playerview = playerview;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvPurchase1 = tvPurchase1;
    this.tvPurchase2 = tvPurchase2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_one, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOneBinding bind(@NonNull View rootView) {
    int id;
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

      // tv_purchase_2 is looked up last, so a failure here means the five earlier views were all
      // found.
      id = R.id.tv_purchase_2;
      TextView tvPurchase2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, unlike the
      // LinearLayout roots of the dashboard and preview bindings.
      return new ActivityPurchaseOneBinding((RelativeLayout) rootView, ivClose, playerview,
          tvDescription, tvPrice, tvPurchase1, tvPurchase2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
