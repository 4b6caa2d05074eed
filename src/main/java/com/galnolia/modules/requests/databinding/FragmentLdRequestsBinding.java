/*
 * Gives the requests screen typed access to its layout: a ConstraintLayout root, pb and a
 * RecyclerView. Either inflate overload ends in bind, which checks the two ids in order and throws
 * naming the first one missing. Otherwise bind fills the fields through the private constructor.
 */
package com.galnolia.modules.requests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.requests.R;
import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;

/**
 * Holds typed references to the views of R.layout.fragment_ld_requests. It is only built through bind,
 * which checks that every required view exists before constructing it.
 */
public final class FragmentLdRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvRequest;

  private FragmentLdRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer,
      @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvRequest) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvRequest = rvRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters. Attaching happens in the next step when
    // asked, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_ld_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdRequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed; with both pb and rvRequest absent, pb is the
    // one reported.
    missingId: {
      // Runs before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the exception that names an id.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvRequest;
      RecyclerView rvRequest = rootView.findViewById(id);
      if (rvRequest == null) {
        break missingId;
      }

      return new FragmentLdRequestsBinding((ConstraintLayout) rootView, clContainer, pb, rvRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
