/*
 * Binds the dashboard layout's views to typed final fields so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated tree
 * straight to bind. bind resolves all eleven child ids in a fixed order and builds the object only
 * when every one is found. The first absent id aborts with a NullPointerException that names it.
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

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adcontainer;

  /**
   * The assignment in bind checks the found view's type, so the element with id fragment_container
   * must be a CircularRevealFrameLayout or a ClassCastException follows.
   */
  @NonNull
  public final CircularRevealFrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivTopbar;

  @NonNull
  public final LinearLayout layIcon;

  @NonNull
  public final LinearLayout layTheme;

  @NonNull
  public final TextView tvBarIcon;

  @NonNull
  public final TextView tvBarTheme;

  @NonNull
  public final View viewBarIcon;

  @NonNull
  public final View viewBarThemes;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adcontainer, @NonNull CircularRevealFrameLayout fragmentContainer,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTheme, @NonNull ImageView ivTopbar,
      @NonNull LinearLayout layIcon, @NonNull LinearLayout layTheme, @NonNull TextView tvBarIcon,
      @NonNull TextView tvBarTheme, @NonNull View viewBarIcon, @NonNull View viewBarThemes) {
    this.rootView = rootView;
    this.adcontainer = adcontainer;
    this.fragmentContainer = fragmentContainer;
    this.ivIcon = ivIcon;
    this.ivTheme = ivTheme;
    this.ivTopbar = ivTopbar;
    this.layIcon = layIcon;
    this.layTheme = layTheme;
    this.tvBarIcon = tvBarIcon;
    this.tvBarTheme = tvBarTheme;
    this.viewBarIcon = viewBarIcon;
    this.viewBarThemes = viewBarThemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes the root's layout params. With attachToRoot true the
    // inflater would return parent instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before searching, so the order decides which id is reported. If iv_icon
    // and tv_bar_theme are both absent, the break at iv_icon fires and the message names iv_icon.
    missingId: {
      id = R.id.adcontainer;
      RelativeLayout adcontainer = ViewBindings.findChildViewById(rootView, id);
      if (adcontainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      CircularRevealFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_topbar;
      ImageView ivTopbar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbar == null) {
        break missingId;
      }

      id = R.id.lay_icon;
      LinearLayout layIcon = ViewBindings.findChildViewById(rootView, id);
      if (layIcon == null) {
        break missingId;
      }

      id = R.id.lay_theme;
      LinearLayout layTheme = ViewBindings.findChildViewById(rootView, id);
      if (layTheme == null) {
        break missingId;
      }

      id = R.id.tv_bar_icon;
      TextView tvBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBarIcon == null) {
        break missingId;
      }

      id = R.id.tv_bar_theme;
      TextView tvBarTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTheme == null) {
        break missingId;
      }

      id = R.id.view_bar_icon;
      View viewBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewBarIcon == null) {
        break missingId;
      }

      id = R.id.view_bar_themes;
      View viewBarThemes = ViewBindings.findChildViewById(rootView, id);
      if (viewBarThemes == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ActivityDashboardBinding((LinearLayout) rootView, adcontainer, fragmentContainer,
          ivIcon, ivTheme, ivTopbar, layIcon, layTheme, tvBarIcon, tvBarTheme, viewBarIcon,
          viewBarThemes);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
