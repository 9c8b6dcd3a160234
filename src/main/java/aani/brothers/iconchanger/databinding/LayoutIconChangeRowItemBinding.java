/*
 * Binds one icon-change row layout, exposing its CircularRevealLinearLayout root, an EditText, two
 * ShapeableImageViews and a MaterialCheckBox. Callers inflate
 * R.layout.layout_icon_change_row_item, optionally into a parent, or call bind on an existing
 * tree. bind fetches the four children by id in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutIconChangeRowItemBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final EditText editAppName;

  @NonNull
  public final ShapeableImageView imageDestIcon;

  @NonNull
  public final ShapeableImageView imageSrcIcon;

  /**
   * Holds the check box view, not its state; read or set the checked state through this reference.
   */
  @NonNull
  public final MaterialCheckBox isSelected;

  private LayoutIconChangeRowItemBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull EditText editAppName, @NonNull ShapeableImageView imageDestIcon,
      @NonNull ShapeableImageView imageSrcIcon, @NonNull MaterialCheckBox isSelected) {
    this.rootView = rootView;
    this.editAppName = editAppName;
    this.imageDestIcon = imageDestIcon;
    this.imageSrcIcon = imageSrcIcon;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconChangeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconChangeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false so the inflater returns the row's own root; the optional attach below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_icon_change_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconChangeRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the error path; the return inside is the only successful exit.
    missingId: {
      id = R.id.edit_app_name;
      EditText editAppName = ViewBindings.findChildViewById(rootView, id);
      if (editAppName == null) {
        break missingId;
      }

      id = R.id.image_dest_icon;
      ShapeableImageView imageDestIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDestIcon == null) {
        break missingId;
      }

      id = R.id.image_src_icon;
      ShapeableImageView imageSrcIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSrcIcon == null) {
        break missingId;
      }

      // Last lookup in the order, so is_selected is reported only when the three earlier views
      // exist.
      id = R.id.is_selected;
      MaterialCheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      // The cast assumes a CircularRevealLinearLayout root; any other root type throws
      // ClassCastException.
      return new LayoutIconChangeRowItemBinding((CircularRevealLinearLayout) rootView, editAppName,
          imageDestIcon, imageSrcIcon, isSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
