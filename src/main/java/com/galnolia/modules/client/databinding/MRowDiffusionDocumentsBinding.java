/*
 * Wraps one inflated row layout that holds a delete button, a card, an image and a name text, and
 * gives typed final references to each so callers need no repeated lookups. Callers either inflate
 * the layout through one of the inflate overloads, which always end in bind, or pass an already
 * inflated view to bind directly. bind resolves every child once, and the resulting holder never
 * changes afterwards.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.client.R;

public final class MRowDiffusionDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteDocuments;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final TextView tvNameDocuments;

  private MRowDiffusionDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteDocuments, @NonNull CardView cardView, @NonNull ImageView ivClient,
      @NonNull TextView tvNameDocuments) {
    this.rootView = rootView;
    this.btnDeleteDocuments = btnDeleteDocuments;
    this.cardView = cardView;
    this.ivClient = ivClient;
    this.tvNameDocuments = tvNameDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowDiffusionDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowDiffusionDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.m_row_diffusion_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowDiffusionDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break out of the block, id names the
      // first missing view in this order.
      id = R.id.btnDeleteDocuments;
      Button btnDeleteDocuments = (Button) rootView.findViewById(id);
      if (btnDeleteDocuments == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivClient;
      ImageView ivClient = (ImageView) rootView.findViewById(id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.tvNameDocuments;
      TextView tvNameDocuments = (TextView) rootView.findViewById(id);
      if (tvNameDocuments == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when every child was found.
      return new MRowDiffusionDocumentsBinding((ConstraintLayout) rootView, btnDeleteDocuments,
          cardView, ivClient, tvNameDocuments);
    }
    // Reached only when a lookup returned null; getResourceName turns the integer id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
