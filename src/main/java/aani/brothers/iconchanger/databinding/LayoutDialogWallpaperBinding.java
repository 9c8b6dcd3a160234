/*
 * Wraps the wallpaper dialog layout: a CircularRevealFrameLayout root plus a card, a TextView, an
 * image view and a top bar frame, each held as a public final field. inflate expands
 * R.layout.layout_dialog_wallpaper and passes it to bind, which finds four children by id and uses
 * the root itself for layoutWallpaper before building the object. The first missing id ends in a
 * NullPointerException that names it.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutDialogWallpaperBinding implements ViewBinding {
  @NonNull
  private final CircularRevealFrameLayout rootView;

  @NonNull
  public final MaterialCardView buttonBack;

  @NonNull
  public final TextView buttonSetWallpaper;

  @NonNull
  public final ShapeableImageView imageViewWallpaper;

  /**
   * Holds the same object as rootView, so layoutWallpaper and getRoot() return one view.
   */
  @NonNull
  public final CircularRevealFrameLayout layoutWallpaper;

  @NonNull
  public final CircularRevealFrameLayout topActionBar;

  private LayoutDialogWallpaperBinding(@NonNull CircularRevealFrameLayout rootView,
      @NonNull MaterialCardView buttonBack, @NonNull TextView buttonSetWallpaper,
      @NonNull ShapeableImageView imageViewWallpaper,
      @NonNull CircularRevealFrameLayout layoutWallpaper,
      @NonNull CircularRevealFrameLayout topActionBar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSetWallpaper = buttonSetWallpaper;
    this.imageViewWallpaper = imageViewWallpaper;
    this.layoutWallpaper = layoutWallpaper;
    this.topActionBar = topActionBar;
  }

  @Override
  @NonNull
  public CircularRevealFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the returned view is the layout's own root; attaching,
    // when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor and lands on the error path after the block.
    missingId: {
      id = R.id.button_back;
      MaterialCardView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_set_wallpaper;
      TextView buttonSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetWallpaper == null) {
        break missingId;
      }

      id = R.id.image_view_wallpaper;
      ShapeableImageView imageViewWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWallpaper == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is used. id still holds image_view_wallpaper's
      // id, which is harmless because no break follows before id is reassigned.
      CircularRevealFrameLayout layoutWallpaper = (CircularRevealFrameLayout) rootView;

      id = R.id.top_action_bar;
      CircularRevealFrameLayout topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      return new LayoutDialogWallpaperBinding((CircularRevealFrameLayout) rootView, buttonBack,
          buttonSetWallpaper, imageViewWallpaper, layoutWallpaper, topActionBar);
    }
    // id names the first view not found, for example top_action_bar when the three earlier lookups
    // succeed but that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
