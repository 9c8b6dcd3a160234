/*
 * Binds the wallpaper changer fragment layout: a CircularRevealRelativeLayout root holding one
 * RecyclerView. inflate creates the view tree with the optional parent's layout params and hands
 * it to bind. bind looks up recycler_view under the root and either returns a binding with both
 * references set or throws NullPointerException naming the missing id.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

public final class FragmentWallpaperChangerBinding implements ViewBinding {
    private final CircularRevealRelativeLayout rootView;

    public final RecyclerView recyclerView;

    private FragmentWallpaperChangerBinding(CircularRevealRelativeLayout rootView,
                                            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Covariant return, so callers receive the CircularRevealRelativeLayout without a cast.
     */
    @Override
    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallpaperChangerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params come from the layout alone and the view
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallpaperChangerBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent is passed only for layout params. The view is added manually below, which
        // fails on a null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_wallpaper_changer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWallpaperChangerBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup, so leaving this block always means recycler_view was not found.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the root element to be a CircularRevealRelativeLayout, otherwise a
            // ClassCastException is thrown.
            return new FragmentWallpaperChangerBinding((CircularRevealRelativeLayout) rootView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
