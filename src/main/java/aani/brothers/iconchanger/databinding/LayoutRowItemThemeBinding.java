/*
 * Wraps the theme row layout: a CircularRevealRelativeLayout root with a ShapeableImageView and a
 * ProgressBar. inflate expands R.layout.layout_row_item_theme and passes it to bind, which looks
 * up iv_preview and then progress_circular. It builds the object only when both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutRowItemThemeBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivPreview;

  /**
   * Typed as a plain ProgressBar here, although other layouts bind the same id as a
   * CircularProgressIndicator; each binding searches only its own root.
   */
  @NonNull
  public final ProgressBar progressCircular;

  private LayoutRowItemThemeBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView ivPreview, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the row root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_row_item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowItemThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, so if both views are absent only iv_preview is reported.
    missingId: {
      id = R.id.iv_preview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      return new LayoutRowItemThemeBinding((CircularRevealRelativeLayout) rootView, ivPreview,
          progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
