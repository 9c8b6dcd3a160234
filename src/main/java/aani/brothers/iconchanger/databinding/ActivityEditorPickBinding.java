/*
 * Binds the editor-pick layout: a LinearLayout root holding one RecyclerView with id recyler.
 * inflate wraps layout inflation and bind does the lookup, which throws a NullPointerException
 * naming the id if the view is absent.
 */
package aani.brothers.iconchanger.databinding;

import aani.brothers.iconchanger.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditorPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyler;

  private ActivityEditorPickBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyler) {
    this.rootView = rootView;
    this.recyler = recyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get layout params. Attaching is done separately so that bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.activity_editor_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so any failure reports this id.
      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityEditorPickBinding((LinearLayout) rootView, recyler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
