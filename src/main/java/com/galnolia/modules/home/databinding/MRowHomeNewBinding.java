/*
 * Binds the m_row_home_new layout, whose root is a MaterialCardView, to four typed child
 * references. inflate creates the tree and passes it to bind, which looks up ivNew, pbImgNew,
 * tvDescription and tvTitle in that order. The binding is built only if all four exist; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.galnolia.modules.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.home.R;

public final class MRowHomeNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ProgressBar pbImgNew;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private MRowHomeNewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivNew,
      @NonNull ProgressBar pbImgNew, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.pbImgNew = pbImgNew;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attachment happens by hand so
    // the returned root is the card rather than the parent, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.m_row_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowHomeNewBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivNew;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.pbImgNew;
      ProgressBar pbImgNew = rootView.findViewById(id);
      if (pbImgNew == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView or this cast throws a ClassCastException, even
      // though all four lookups succeeded.
      return new MRowHomeNewBinding((MaterialCardView) rootView, ivNew, pbImgNew, tvDescription,
          tvTitle);
    }
    // id still holds the lookup that failed, so the message carries that view's full resource
    // name; if ivNew and tvTitle are both missing, ivNew is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
