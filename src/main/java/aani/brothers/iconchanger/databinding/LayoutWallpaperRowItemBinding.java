/*
 * Wraps the wallpaper row layout, a plain RelativeLayout root holding one ShapeableImageView.
 * inflate expands R.layout.layout_wallpaper_row_item and forwards to bind, which finds the image
 * by id or throws a NullPointerException naming image_view.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutWallpaperRowItemBinding implements ViewBinding {
  /**
   * A plain RelativeLayout, so getRoot returns that type and bind accepts any RelativeLayout
   * subclass as the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  private LayoutWallpaperRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallpaper_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new LayoutWallpaperRowItemBinding((RelativeLayout) rootView, imageView);
    }
    // Only one lookup exists, so the message can only name image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
