/*
 * Wraps the icon changer fragment layout, whose root is a CircularRevealRelativeLayout, with typed
 * access to a TextView named buttonInstall and a RecyclerView. Inflation goes through inflate,
 * which calls bind. bind checks button_install first and recycler_view second, so the binding
 * exists only when both are present in the tree under the root.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

public final class FragmentIconChangerBinding implements ViewBinding {
    private final CircularRevealRelativeLayout rootView;

    /**
     * Declared as a TextView, so the layout element only needs to be a TextView or a subclass of
     * it.
     */
    public final TextView buttonInstall;

    public final RecyclerView recyclerView;

    private FragmentIconChangerBinding(CircularRevealRelativeLayout rootView,
                                       TextView buttonInstall, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonInstall = buttonInstall;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the concrete CircularRevealRelativeLayout type instead of View.
     */
    @Override
    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIconChangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIconChangerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is used for layout params and is not attached by the inflater. The explicit
        // addView below needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_icon_changer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentIconChangerBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported. If both views are absent, button_install
        // is checked first, so its name appears in the exception.
        missingId: {
            id = R.id.button_install;
            TextView buttonInstall = ViewBindings.findChildViewById(rootView, id);
            if (buttonInstall == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a CircularRevealRelativeLayout.
            // Any other root type throws ClassCastException.
            return new FragmentIconChangerBinding((CircularRevealRelativeLayout) rootView,
                    buttonInstall, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
