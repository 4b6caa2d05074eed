/*
 * Binds the m_row_provider_selected layout, a ConstraintLayout root with an ImageView ivCheck and
 * a TextView tvProvider. inflate hands the new tree to bind, which demands both ids and otherwise
 * throws with the name of the first one missing.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.quotation.R;

/**
 * A view binding for the {@link R.layout#m_row_provider_selected} layout file.
 */
public final class MRowProviderSelectedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvProvider;

  private MRowProviderSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowProviderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowProviderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // from addView rather than from the inflater.
    View root = inflater.inflate(R.layout.m_row_provider_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowProviderSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCheck is checked before tvProvider; the id variable is updated first, so the code after
      // the block reports whichever lookup returned null.
      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = (TextView) rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MRowProviderSelectedBinding((ConstraintLayout) rootView, ivCheck, tvProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
