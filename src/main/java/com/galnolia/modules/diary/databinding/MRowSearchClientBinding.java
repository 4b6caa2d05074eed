/*
 * Binds the views of one client search result row: an image, an initials text, a name text and a
 * plain view, all inside a MaterialCardView root. Callers either inflate a new row, optionally
 * attaching it to a parent, or call bind on an existing row. bind resolves the four children by id
 * and fails fast if any is absent.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.diary.R;

public final class MRowSearchClientBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final TextView tvInitialName;

  @NonNull
  public final TextView tvNameClient;

  @NonNull
  public final View view;

  private MRowSearchClientBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivClient,
      @NonNull TextView tvInitialName, @NonNull TextView tvNameClient, @NonNull View view) {
    this.rootView = rootView;
    this.ivClient = ivClient;
    this.tvInitialName = tvInitialName;
    this.tvNameClient = tvNameClient;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowSearchClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowSearchClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false so it returns the row itself, not the parent, and
    // bind can treat it as the card root. Attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.m_row_search_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowSearchClientBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the missing child. The
    // checks run from ivClient to view, and the first failure is the one reported.
    missingId: {
      id = R.id.ivClient;
      ImageView ivClient = (ImageView) rootView.findViewById(id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.tvInitialName;
      TextView tvInitialName = (TextView) rootView.findViewById(id);
      if (tvInitialName == null) {
        break missingId;
      }

      id = R.id.tvNameClient;
      TextView tvNameClient = (TextView) rootView.findViewById(id);
      if (tvNameClient == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The card cast is unchecked and throws ClassCastException if the layout's root is some
      // other view type.
      return new MRowSearchClientBinding((MaterialCardView) rootView, ivClient, tvInitialName,
          tvNameClient, view);
    }
    // The id is turned into its resource name so the exception message shows which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
