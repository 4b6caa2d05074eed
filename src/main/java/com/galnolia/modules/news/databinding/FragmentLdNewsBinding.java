/*
 * Gives typed access to the fragment_ld_news layout: a NestedScrollView root holding a
 * HorizontalScrollView, a LinearLayout named lyCategory, an MProgressBarLayout and a RecyclerView.
 * Inflation goes through inflate to bind. Bind finds the four children by id and throws a
 * NullPointerException naming the first one not found.
 */
package com.galnolia.modules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.news.R;

public final class FragmentLdNewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvNew;

  /**
   * Private, so instances come only from bind, which passes it four found views.
   */
  private FragmentLdNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout lyCategory,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvNew) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.lyCategory = lyCategory;
    this.pb = pb;
    this.rvNew = rvNew;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ld_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdNewsBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree, so these views may sit at any depth below the root.
    // The order here decides which id is reported when several are absent.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = rootView.findViewById(id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvNew;
      RecyclerView rvNew = rootView.findViewById(id);
      if (rvNew == null) {
        break missingId;
      }

      return new FragmentLdNewsBinding((NestedScrollView) rootView, horizontalScrollView,
          lyCategory, pb, rvNew);
    }
    // getResourceName yields the full package:type/entry name for the id left from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
