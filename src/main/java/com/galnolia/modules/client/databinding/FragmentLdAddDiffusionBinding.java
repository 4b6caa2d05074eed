/*
 * Binds the fragment_ld_add_diffusion layout, a ConstraintLayout root with a floating action
 * button, two RecyclerView lists, a message TextView and a progress layout. inflate creates the
 * tree and defers to bind. bind casts the root, looks up the five children in turn and throws
 * naming the first one absent, so a returned binding has no null fields.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnolia.modules.client.R;

public final class FragmentLdAddDiffusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FloatingActionButton fabCheck;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final RecyclerView rvClientSelected;

  @NonNull
  public final TextView tvMessage;

  private FragmentLdAddDiffusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FloatingActionButton fabCheck,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvClient,
      @NonNull RecyclerView rvClientSelected, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.fabCheck = fabCheck;
    this.pb = pb;
    this.rvClient = rvClient;
    this.rvClientSelected = rvClientSelected;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdAddDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdAddDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than parent. Attachment is
    // done by addView instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ld_add_diffusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdAddDiffusionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing. id is still unassigned here, which
      // compiles because every break follows an assignment.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fabCheck;
      FloatingActionButton fabCheck = rootView.findViewById(id);
      if (fabCheck == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvClient;
      RecyclerView rvClient = rootView.findViewById(id);
      if (rvClient == null) {
        break missingId;
      }

      id = R.id.rvClientSelected;
      RecyclerView rvClientSelected = rootView.findViewById(id);
      if (rvClientSelected == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentLdAddDiffusionBinding((ConstraintLayout) rootView, clContainer, fabCheck,
          pb, rvClient, rvClientSelected, tvMessage);
    }
    // If tvMessage alone is absent, id holds R.id.tvMessage when the break lands here, so the
    // message names tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
