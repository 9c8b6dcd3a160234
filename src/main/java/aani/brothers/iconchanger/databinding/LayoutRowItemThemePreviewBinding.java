/*
 * Wraps the theme-preview row layout: a CircularRevealFrameLayout root holding a
 * ShapeableImageView and a CircularProgressIndicator. Callers inflate
 * R.layout.layout_row_item_theme_preview or bind an existing tree. bind finds image_view and then
 * progress_circular, and throws a NullPointerException naming the first one missing.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutRowItemThemePreviewBinding implements ViewBinding {
  @NonNull
  private final CircularRevealFrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * findChildViewById is generic, so a plain ProgressBar at this id would throw ClassCastException
   * in bind instead of binding.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  private LayoutRowItemThemePreviewBinding(@NonNull CircularRevealFrameLayout rootView,
      @NonNull ShapeableImageView imageView,
      @NonNull CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CircularRevealFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; attaching on request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_row_item_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowItemThemePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path; only a full pass reaches the
    // return.
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      return new LayoutRowItemThemePreviewBinding((CircularRevealFrameLayout) rootView, imageView,
          progressCircular);
    }
    // id still holds the failed lookup's id, for example progress_circular when the image was
    // found but the indicator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
