/*
 * Binds a row layout with a ConstraintLayout root to two ImageViews, a title TextView and a plain
 * View. Each inflate overload builds the row and calls bind. bind checks the four children in
 * declaration order and either returns a holder with all of them or throws NullPointerException
 * naming the first id it could not find.
 */
package com.galnolia.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.profile.R;

public final class MRowSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the lookup succeeds for any widget with this id.
   */
  @NonNull
  public final View view;

  private MRowSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivStart, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivStart = ivStart;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row has no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.m_row_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup so the failure message can name it.
    int id;
    // The first null lookup leaves this block. If imageView2 and ivStart resolve but tvTitle does
    // not, id is R.id.tvTitle and the view lookup is never attempted.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new MRowSettingsBinding((ConstraintLayout) rootView, imageView2, ivStart, tvTitle,
          view);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
