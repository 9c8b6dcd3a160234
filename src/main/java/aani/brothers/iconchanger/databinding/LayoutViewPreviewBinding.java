/*
 * Wraps the view-preview layout: a CircularRevealFrameLayout root with a ShapeableImageView and a
 * ProgressBar. inflate expands R.layout.layout_view_preview and passes it to bind, which looks up
 * both children by id and throws a NullPointerException naming the first one it cannot find.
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

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutViewPreviewBinding implements ViewBinding {
  @NonNull
  private final CircularRevealFrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Typed as a plain ProgressBar, so any ProgressBar subclass placed at this id in the layout also
   * binds.
   */
  @NonNull
  public final ProgressBar progressCircular;

  private LayoutViewPreviewBinding(@NonNull CircularRevealFrameLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ProgressBar progressCircular) {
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
  public static LayoutViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns this root rather than the parent; an
    // attach request then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // image_view is looked up first, so when both views are absent only image_view is reported.
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The cast assumes a CircularRevealFrameLayout root; any other root type throws
      // ClassCastException.
      return new LayoutViewPreviewBinding((CircularRevealFrameLayout) rootView, imageView,
          progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
