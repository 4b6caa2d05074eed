/*
 * Inflates or binds the products activity layout into a ConstraintLayout root that holds one
 * fragment container. inflate creates the view tree and can add it to a parent, then passes it to
 * bind. bind resolves the container by id and builds the instance, so the public field is never
 * null once an object exists.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.quotation.R;

public final class ActivityLdProductsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostProductsFragment;

  private ActivityLdProductsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostProductsFragment) {
    this.rootView = rootView;
    this.navHostProductsFragment = navHostProductsFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdProductsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdProductsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, which is
    // what bind expects. A null parent is fine here, but with attachToParent true the addView call
    // below dereferences it.
    View root = inflater.inflate(R.layout.activity_ld_products_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdProductsActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.nav_host_products_fragment;
      FragmentContainerView navHostProductsFragment =
          (FragmentContainerView) rootView.findViewById(id);
      if (navHostProductsFragment == null) {
        break missingId;
      }

      return new ActivityLdProductsActivityBinding((ConstraintLayout) rootView,
          navHostProductsFragment);
    }
    // Reached only through the break, while id still holds the id whose lookup returned null.
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/nav_host_products_fragment and shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
