/*
 * Holds the views of the m_row_quotation layout: a MaterialCardView root with a Button, an
 * ImageButton, an ImageView, a ProgressBar, a TextView and a plain View. The inflate overloads
 * build the tree, attach it if asked and pass it to bind. bind looks up the six ids in order and
 * either returns the binding or throws a NullPointerException naming the first absent id.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.quotation.R;

/**
 * A view binding for the {@link R.layout#m_row_quotation} layout file.
 */
public final class MRowQuotationBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btSolicit;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private and fed only by bind, so every field holds a view that was found in the tree rooted at
   * rootView.
   */
  private MRowQuotationBinding(@NonNull MaterialCardView rootView, @NonNull Button btSolicit,
      @NonNull ImageButton ibAdd, @NonNull ImageView ivImg, @NonNull ProgressBar pbImg,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btSolicit = btSolicit;
    this.ibAdd = ibAdd;
    this.ivImg = ivImg;
    this.pbImg = pbImg;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_row_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowQuotationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btSolicit is resolved first; if it is missing, id stays R.id.btSolicit at the break and
      // that name appears in the exception. A view found under this id that is not a Button fails
      // at the cast instead.
      id = R.id.btSolicit;
      Button btSolicit = (Button) rootView.findViewById(id);
      if (btSolicit == null) {
        break missingId;
      }

      id = R.id.ibAdd;
      ImageButton ibAdd = (ImageButton) rootView.findViewById(id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = (ProgressBar) rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // view is taken as a plain View, so no cast can fail for it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new MRowQuotationBinding((MaterialCardView) rootView, btSolicit, ibAdd, ivImg, pbImg,
          tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
