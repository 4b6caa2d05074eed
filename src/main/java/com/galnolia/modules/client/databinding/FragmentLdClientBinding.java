/*
 * Binds the fragment_ld_client layout, a NestedScrollView root holding a floating action button, a
 * progress layout and a RecyclerView. Both inflate overloads end in bind. bind checks the three
 * child ids in order, casts the root between the first and second checks, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnolia.modules.client.R;

public final class FragmentLdClientBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FloatingActionButton fabPlus;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvClient;

  private FragmentLdClientBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingActionButton fabPlus, @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvClient) {
    this.rootView = rootView;
    this.fabPlus = fabPlus;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.rvClient = rvClient;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdClientBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the new root, which bind needs. The
    // optional attachment follows through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ld_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fabPlus;
      FloatingActionButton fabPlus = rootView.findViewById(id);
      if (fabPlus == null) {
        break missingId;
      }

      // Runs only after fabPlus is found, so a missing fabPlus is reported before a wrong root
      // type raises ClassCastException.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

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

      return new FragmentLdClientBinding((NestedScrollView) rootView, fabPlus, nsContainer, pb,
          rvClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
