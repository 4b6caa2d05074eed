/*
 * Binds the m_row_module layout, whose root is a MaterialCardView, to three typed children:
 * clContainer, ivModule and tvNameModule. Both inflate overloads end in bind, which looks the
 * children up in that order. bind returns a binding only when all three exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.galnolia.modules.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.home.R;

public final class MRowModuleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * clContainer is a child found by id, a separate view from the card that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivModule;

  @NonNull
  public final TextView tvNameModule;

  private MRowModuleBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivModule,
      @NonNull TextView tvNameModule) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivModule = ivModule;
    this.tvNameModule = tvNameModule;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so the card root is
    // what reaches bind.
    View root = inflater.inflate(R.layout.m_row_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowModuleBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivModule;
      ImageView ivModule = rootView.findViewById(id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.tvNameModule;
      TextView tvNameModule = rootView.findViewById(id);
      if (tvNameModule == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView; any other root type throws a
      // ClassCastException here after all three lookups succeed.
      return new MRowModuleBinding((MaterialCardView) rootView, clContainer, ivModule,
          tvNameModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
