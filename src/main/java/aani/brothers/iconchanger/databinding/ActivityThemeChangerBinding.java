/*
 * Binds the theme changer layout, whose root is a LinearLayout, to twelve typed child views: image
 * views, two LinearLayouts, a ViewPager2, two RelativeLayouts, two TextViews and two plain Views.
 * The inflate overloads create the view tree and pass it to bind. bind resolves every child by id
 * and only then calls the private constructor, so all public fields are non-null once an instance
 * exists. Fields are final and public, and the instance holds no other state, so one binding stays
 * tied to the single view tree it was built from.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityThemeChangerBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout. getRoot returns it for use as the
     * screen's content view.
     */
    private final LinearLayout rootView;

    public final RelativeLayout adcontainer;

    public final ImageView ivIcon;

    public final ImageView ivTopbar;

    public final ImageView ivWallpaper;

    public final LinearLayout layIcon;

    public final LinearLayout layWallpaper;

    /**
     * Typed as ViewPager2 here, so the matching element in the layout must be that class or the
     * generic lookup in bind fails with a cast error.
     */
    public final ViewPager2 pager;

    public final RelativeLayout toolbar;

    public final TextView tvBarIcon;

    public final TextView tvBarWallpaper;

    /**
     * Plain View rather than a subclass, so only base View methods are available on it.
     */
    public final View viewBarIcon;

    public final View viewBarWallpaper;

    private ActivityThemeChangerBinding(LinearLayout rootView,
                                        RelativeLayout adcontainer, ImageView ivIcon,
                                        ImageView ivTopbar, ImageView ivWallpaper,
                                        LinearLayout layIcon, LinearLayout layWallpaper,
                                        ViewPager2 pager, RelativeLayout toolbar,
                                        TextView tvBarIcon, TextView tvBarWallpaper,
                                        View viewBarIcon, View viewBarWallpaper) {
        this.rootView = rootView;
        this.adcontainer = adcontainer;
        this.ivIcon = ivIcon;
        this.ivTopbar = ivTopbar;
        this.ivWallpaper = ivWallpaper;
        this.layIcon = layIcon;
        this.layWallpaper = layWallpaper;
        this.pager = pager;
        this.toolbar = toolbar;
        this.tvBarIcon = tvBarIcon;
        this.tvBarWallpaper = tvBarWallpaper;
        this.viewBarIcon = viewBarIcon;
        this.viewBarWallpaper = viewBarWallpaper;
    }

    /**
     * Covariant override that returns LinearLayout instead of View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeChangerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is inflated without parent-derived layout
        // params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeChangerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is given to the inflater even though attachment is false, so the root's
        // layout params are built for that parent type. Adding the view is done by hand below,
        // which means attachToParent true with a null parent fails on addView.
        View view = inflater.inflate(R.layout.activity_theme_changer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityThemeChangerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the first null breaks out of this block. id is
        // reassigned before every lookup so that, after a break, it holds exactly the failing id.
        // For example, if the first nine views resolve but tv_bar_wallpaper does not, the
        // exception names R.id.tv_bar_wallpaper.
        missingId: {
            id = R.id.adcontainer;
            RelativeLayout adcontainer = ViewBindings.findChildViewById(rootView, id);
            if (adcontainer == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_topbar;
            ImageView ivTopbar = ViewBindings.findChildViewById(rootView, id);
            if (ivTopbar == null) {
                break missingId;
            }

            id = R.id.iv_wallpaper;
            ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            id = R.id.lay_icon;
            LinearLayout layIcon = ViewBindings.findChildViewById(rootView, id);
            if (layIcon == null) {
                break missingId;
            }

            id = R.id.lay_wallpaper;
            LinearLayout layWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (layWallpaper == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_bar_icon;
            TextView tvBarIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvBarIcon == null) {
                break missingId;
            }

            id = R.id.tv_bar_wallpaper;
            TextView tvBarWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (tvBarWallpaper == null) {
                break missingId;
            }

            id = R.id.view_bar_icon;
            View viewBarIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewBarIcon == null) {
                break missingId;
            }

            id = R.id.view_bar_wallpaper;
            View viewBarWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (viewBarWallpaper == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The root cast throws
            // ClassCastException if bind is handed a view that is not a LinearLayout.
            return new ActivityThemeChangerBinding((LinearLayout) rootView, adcontainer, ivIcon,
                    ivTopbar, ivWallpaper, layIcon, layWallpaper, pager, toolbar, tvBarIcon,
                    tvBarWallpaper, viewBarIcon, viewBarWallpaper);
        }
        // Converts the numeric id into its full resource name so the message says which view is
        // missing, for example a name of the form package:id/tv_bar_wallpaper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
