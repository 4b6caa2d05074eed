/*
 * Binds the fragment_ld_result_health layout to typed fields for a compare button, pb and a
 * RecyclerView, with the ConstraintLayout root reused as clContainer. inflate creates the tree and
 * calls bind, and bind also accepts a root inflated elsewhere. Lookups run in a fixed order, and
 * the first missing view aborts the build with an exception naming it.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdResultHealthBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCompare;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvResult;

  private FragmentLdResultHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCompare, @NonNull ConstraintLayout clContainer,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.btCompare = btCompare;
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
  public static FragmentLdResultHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdResultHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below and dereferences parent,
    // so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ld_result_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdResultHealthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btCompare;
      Button btCompare = (Button) rootView.findViewById(id);
      if (btCompare == null) {
        break missingId;
      }

      // No ID lookup: the root is cast and reused, so id keeps R.id.btCompare here until the next
      // assignment.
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

      // Built only after btCompare, pb and rvResult were all found; rootView and clContainer are
      // the same object.
      return new FragmentLdResultHealthBinding((ConstraintLayout) rootView, btCompare, clContainer,
          pb, rvResult);
    }
    // id names whichever of the three lookups failed first; getResourceName renders it in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
