/*
 * Wraps the inflated preview-theme dialog layout in one object that holds its
 * CircularRevealRelativeLayout root and fourteen child views as public final fields. Callers
 * either use inflate, which expands R.layout.layout_dialog_preview_theme and hands the result to
 * bind, or call bind on a view tree they already have. bind looks up each child by id in a fixed
 * order and calls the private constructor only when all fourteen are found. The first id that
 * comes back empty stops the lookups and is reported by resource name in a NullPointerException.
 * After construction the object only returns the references it was given.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;
import aani.brothers.iconchanger.view.SquareFrameLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogPreviewThemeBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed from View to
   * CircularRevealRelativeLayout so callers need no cast.
   */
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  /**
   * Every public field is final and non-null once built, because bind reaches the constructor only
   * after every lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final CircularRevealFrameLayout bottomBar;

  @NonNull
  public final MaterialCardView buttonBack;

  @NonNull
  public final MaterialButton buttonDownload;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final MaterialButton buttonUnlock;

  @NonNull
  public final CircularRevealLinearLayout layoutDownload;

  @NonNull
  public final CircularRevealLinearLayout layoutEdit;

  @NonNull
  public final SquareFrameLayout layoutProgress;

  @NonNull
  public final CircularRevealLinearLayout layoutUnlock;

  @NonNull
  public final ViewPager previewView;

  /**
   * Other layouts also use the id progress_circular, some with a plain ProgressBar. Each bind
   * searches only its own root, so the shared id never resolves across layouts.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final MaterialTextView textProgress;

  @NonNull
  public final CircularRevealFrameLayout topActionBar;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing itself.
   */
  private LayoutDialogPreviewThemeBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull CircularRevealFrameLayout bottomBar, @NonNull MaterialCardView buttonBack,
      @NonNull MaterialButton buttonDownload, @NonNull MaterialButton buttonEdit,
      @NonNull MaterialButton buttonUnlock, @NonNull CircularRevealLinearLayout layoutDownload,
      @NonNull CircularRevealLinearLayout layoutEdit, @NonNull SquareFrameLayout layoutProgress,
      @NonNull CircularRevealLinearLayout layoutUnlock, @NonNull ViewPager previewView,
      @NonNull CircularProgressIndicator progressCircular, @NonNull TabLayout tabIndicator,
      @NonNull MaterialTextView textProgress,
      @NonNull CircularRevealFrameLayout topActionBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonBack = buttonBack;
    this.buttonDownload = buttonDownload;
    this.buttonEdit = buttonEdit;
    this.buttonUnlock = buttonUnlock;
    this.layoutDownload = layoutDownload;
    this.layoutEdit = layoutEdit;
    this.layoutProgress = layoutProgress;
    this.layoutUnlock = layoutUnlock;
    this.previewView = previewView;
    this.progressCircular = progressCircular;
    this.tabIndicator = tabIndicator;
    this.textProgress = textProgress;
    this.topActionBar = topActionBar;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPreviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPreviewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, because with attach true LayoutInflater returns the
    // parent instead of the new root, which bind could not use. parent still supplies layout
    // params here.
    View root = inflater.inflate(R.layout.layout_dialog_preview_theme, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPreviewThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single jump to the error path below; a
    // complete pass ends in the return and never reaches it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported. If button_edit and tab_indicator are both absent, the message names button_edit.
      id = R.id.bottom_bar;
      // findChildViewById is generic, so a view of another type at this id fails with
      // ClassCastException here rather than with the missing-view message.
      CircularRevealFrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_back;
      MaterialCardView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_download;
      MaterialButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_unlock;
      MaterialButton buttonUnlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlock == null) {
        break missingId;
      }

      id = R.id.layout_download;
      CircularRevealLinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      CircularRevealLinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      SquareFrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_unlock;
      CircularRevealLinearLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.preview_view;
      ViewPager previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.text_progress;
      MaterialTextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.top_action_bar;
      CircularRevealFrameLayout topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CircularRevealRelativeLayout; any other root type
      // throws ClassCastException after all lookups have passed.
      return new LayoutDialogPreviewThemeBinding((CircularRevealRelativeLayout) rootView,
          bottomBar, buttonBack, buttonDownload, buttonEdit, buttonUnlock, layoutDownload,
          layoutEdit, layoutProgress, layoutUnlock, previewView, progressCircular, tabIndicator,
          textProgress, topActionBar);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
