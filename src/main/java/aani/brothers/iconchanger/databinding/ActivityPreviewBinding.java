/*
 * Exposes the preview layout's LinearLayout root and six named children as typed final fields: an
 * ad container, a download card, a ViewPager2 pager, a linear progress indicator and two text
 * views. Both inflate overloads lead into bind. bind looks up each id in declaration order and
 * builds the binding only when all six resolve. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adcontainer;

  /**
   * The element with id card_download must be a CardView or a subclass, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSettheme;

  private ActivityPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adcontainer, @NonNull CardView cardDownload,
      @NonNull ViewPager2 pager, @NonNull LinearProgressIndicator progress,
      @NonNull TextView tvDownload, @NonNull TextView tvSettheme) {
    this.rootView = rootView;
    this.adcontainer = adcontainer;
    this.cardDownload = cardDownload;
    this.pager = pager;
    this.progress = progress;
    this.tvDownload = tvDownload;
    this.tvSettheme = tvSettheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root, which bind and its
    // LinearLayout cast expect. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If pager is found but progress is absent, id equals R.id.progress at the break. The message
    // then names progress, and tv_download is never looked up.
    missingId: {
      id = R.id.adcontainer;
      RelativeLayout adcontainer = ViewBindings.findChildViewById(rootView, id);
      if (adcontainer == null) {
        break missingId;
      }

      id = R.id.card_download;
      CardView cardDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_settheme;
      TextView tvSettheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSettheme == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ActivityPreviewBinding((LinearLayout) rootView, adcontainer, cardDownload, pager,
          progress, tvDownload, tvSettheme);
    }
    // Turns the failing id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
