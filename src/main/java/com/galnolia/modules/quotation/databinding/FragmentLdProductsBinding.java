/*
 * Maps the fragment_ld_products layout to typed fields: an ImageView, pb, a RecyclerView and a
 * TextView, plus clContainer, which is the ConstraintLayout root itself. inflate produces the view
 * tree and passes it to bind; bind can also take a root inflated elsewhere. A binding exists only
 * if all four looked-up children were found; otherwise bind throws, naming the first missing one.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdProductsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private FragmentLdProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imageView,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvProducts,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imageView = imageView;
    this.pb = pb;
    this.rvProducts = rvProducts;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-aware layout params while returning
    // the layout's own root; the manual addView below needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ld_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdProductsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // First step and the only one without a lookup: the root is cast to ConstraintLayout and
      // reused, so a root of another class fails here with ClassCastException before any ID is
      // checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // From here on each lookup first stores its ID in id, so a break hands the throw below the
      // ID that was not found.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = (RecyclerView) rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Both rootView and clContainer receive the same root object.
      return new FragmentLdProductsBinding((ConstraintLayout) rootView, clContainer, imageView, pb,
          rvProducts, textView);
    }
    // Reached only by break; the numeric id becomes a readable resource name such as one ending in
    // id/rvProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
