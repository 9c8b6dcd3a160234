/*
 * Binds the choose-app dialog layout: a CircularRevealLinearLayout root, a top bar frame, a
 * circular progress indicator, a RecyclerView and a MaterialToolbar. inflate creates the tree and
 * delegates to bind. bind takes layoutParent from the root itself, then resolves the four children
 * in order, and builds the binding only if all of them exist. As a result, getRoot and
 * layoutParent refer to the same view object, and every public field is non-null on a built
 * instance.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutDialogChooseAppBinding implements ViewBinding {
    private final CircularRevealLinearLayout rootView;

    /**
     * Not looked up by id: bind assigns the root view here, so it is always the same object that
     * getRoot returns.
     */
    public final CircularRevealLinearLayout layoutParent;

    public final CircularRevealFrameLayout layoutTopBar;

    public final CircularProgressIndicator progressCircular;

    public final RecyclerView recyclerView;

    /**
     * MaterialToolbar is the expected class. An element of a different type makes the lookup in
     * bind fail with a cast error rather than return null.
     */
    public final MaterialToolbar toolbar;

    private LayoutDialogChooseAppBinding(CircularRevealLinearLayout rootView,
                                         CircularRevealLinearLayout layoutParent,
                                         CircularRevealFrameLayout layoutTopBar,
                                         CircularProgressIndicator progressCircular,
                                         RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.layoutParent = layoutParent;
        this.layoutTopBar = layoutTopBar;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the concrete CircularRevealLinearLayout root, which is also stored in layoutParent.
     */
    @Override
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogChooseAppBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is used only for layout params at inflation time. Attaching is done below, so
        // attachToParent true with a null parent fails on addView.
        View view = inflater.inflate(R.layout.layout_dialog_choose_app, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutDialogChooseAppBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any id lookup. A root of another type therefore throws
            // ClassCastException immediately, not the missing-view NullPointerException.
            CircularRevealLinearLayout layoutParent = (CircularRevealLinearLayout) rootView;

            // The four lookups run in order: top bar, progress indicator, list, then toolbar. Each
            // one resets id first, so a break reports the first view not found. For example, if
            // layout_top_bar and progress_circular resolve but recycler_view does not, the message
            // names recycler_view.
            id = R.id.layout_top_bar;
            CircularRevealFrameLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBar == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView,
                    id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast a second time here. Both the root argument and layoutParent end up
            // referring to the same view.
            return new LayoutDialogChooseAppBinding((CircularRevealLinearLayout) rootView,
                    layoutParent, layoutTopBar, progressCircular, recyclerView, toolbar);
        }
        // Turns the failing numeric id into its package:type/entry resource name so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
