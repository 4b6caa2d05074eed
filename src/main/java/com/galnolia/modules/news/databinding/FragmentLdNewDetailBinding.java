/*
 * Binds the fragment_ld_new_detail layout to typed fields under a ConstraintLayout root. The
 * fields are an image view with its own progress bar, a title text view, an MWebView and an
 * MProgressBarLayout. The inflate overloads inflate the layout and delegate to bind. Bind resolves
 * all five children by id in a fixed order and returns a binding only if every one is found.
 */
package com.galnolia.modules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.ixtevo.v1.mcore.ui.widget.MWebView;
import com.galnolia.modules.news.R;

public final class FragmentLdNewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbImgNew;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final MWebView wbNew;

  private FragmentLdNewDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNew,
      @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbImgNew,
      @NonNull TextView tvTitleNew, @NonNull MWebView wbNew) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.pb = pb;
    this.pbImgNew = pbImgNew;
    this.tvTitleNew = tvTitleNew;
    this.wbNew = wbNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses the parent only for layout params. addView
    // attaches afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ld_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdNewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivNew, pb, pbImgNew, tvTitleNew, then wbNew, and id is set before each
    // findViewById. If both pb and wbNew are absent, the first break happens at pb and the message
    // names pb only.
    missingId: {
      id = R.id.ivNew;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbImgNew;
      ProgressBar pbImgNew = rootView.findViewById(id);
      if (pbImgNew == null) {
        break missingId;
      }

      id = R.id.tvTitleNew;
      TextView tvTitleNew = rootView.findViewById(id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.wbNew;
      MWebView wbNew = rootView.findViewById(id);
      if (wbNew == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLdNewDetailBinding((ConstraintLayout) rootView, ivNew, pb, pbImgNew,
          tvTitleNew, wbNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
