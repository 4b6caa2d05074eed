/*
 * Binds the fragment_ld_life_result layout, whose ConstraintLayout root also serves as
 * clContainer, to typed fields for pb and rvResult. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up the two children in order and either returns a filled binding or
 * throws, naming the first missing ID.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdLifeResultBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvResult;

  private FragmentLdLifeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdLifeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdLifeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can derive layout params; attachment, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ld_life_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdLifeResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The root is reused as clContainer with no ID lookup, so getRoot and clContainer return the
      // same object; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = (RecyclerView) rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      return new FragmentLdLifeResultBinding((ConstraintLayout) rootView, clContainer, pb, rvResult);
    }
    // Reached only through a break. id holds the ID of pb or rvResult, whichever was not found
    // first, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
