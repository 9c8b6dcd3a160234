/*
 * Wraps the progress item layout, which exposes only its RelativeLayout root and no child views.
 * The inflate overloads inflate it and pass it to bind, which does no id lookups and simply casts
 * the root.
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

public final class ItemProgressBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ItemProgressBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. attachToParent true needs a non-null parent for the
        // addView below.
        View view = inflater.inflate(R.layout.item_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull View rootView) {
        // With no child lookups, the only check bind can make is on the root itself. A null
        // argument throws here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RelativeLayout throws ClassCastException on this cast.
        return new ItemProgressBinding((RelativeLayout) rootView);
    }
}
