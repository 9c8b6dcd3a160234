/*
 * Binds a row layout with a CircularRevealLinearLayout root, a MaterialTextView named appName and
 * a ShapeableImageView. inflate builds the row, optionally adds it to a parent, and calls bind.
 * bind resolves app_name and then image_view, and returns a binding only when both are present.
 * Otherwise it throws NullPointerException with the resource name of the first id that failed.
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

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutAppRowItemBinding implements ViewBinding {
    private final CircularRevealLinearLayout rootView;

    /**
     * Typed as MaterialTextView, so the layout element must be that class or a subclass for the
     * generic lookup in bind to succeed.
     */
    public final MaterialTextView appName;

    public final ShapeableImageView imageView;

    private LayoutAppRowItemBinding(CircularRevealLinearLayout rootView,
                                    MaterialTextView appName, ShapeableImageView imageView) {
        this.rootView = rootView;
        this.appName = appName;
        this.imageView = imageView;
    }

    @Override
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing the parent while leaving attachment false gives the row layout params that match
        // the parent. The manual addView below needs a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.layout_app_row_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutAppRowItemBinding bind(@NonNull View rootView) {
        int id;
        // app_name is checked before image_view, so when both are missing the exception names
        // app_name. id is overwritten before each lookup so that it always points at the failing
        // one.
        missingId: {
            id = R.id.app_name;
            MaterialTextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.image_view;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the row's top element is not a
            // CircularRevealLinearLayout.
            return new LayoutAppRowItemBinding((CircularRevealLinearLayout) rootView,
                    appName, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
