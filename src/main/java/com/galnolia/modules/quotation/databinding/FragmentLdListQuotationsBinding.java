/*
 * Holds typed references into the fragment_ld_list_quotations layout: a send button, a
 * LinearLayout, pb, a RecyclerView and a count TextView, with the ConstraintLayout root doubling
 * as clContainer. Callers get an instance from inflate, which inflates and then calls bind, or
 * they call bind on an existing root. bind searches for the five child views in a fixed order and
 * refuses to build a partial binding.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdListQuotationsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSendQuotations;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout lyQuotes;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvQuotations;

  @NonNull
  public final TextView tvCountQuotes;

  /**
   * Reachable only from bind, after every argument has been found.
   */
  private FragmentLdListQuotationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSendQuotations, @NonNull ConstraintLayout clContainer,
      @NonNull LinearLayout lyQuotes, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvQuotations, @NonNull TextView tvCountQuotes) {
    this.rootView = rootView;
    this.btSendQuotations = btSendQuotations;
    this.clContainer = clContainer;
    this.lyQuotes = lyQuotes;
    this.pb = pb;
    this.rvQuotations = rvQuotations;
    this.tvCountQuotes = tvCountQuotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdListQuotationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdListQuotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params, but attachment is deferred to the
    // next line, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ld_list_quotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdListQuotationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // id is reassigned before each lookup, so at any break it names the failing view. Example:
    // with btSendQuotations and lyQuotes present but pb absent, the message names pb, and
    // rvQuotations and tvCountQuotes are never searched for.
    missingId: {
      id = R.id.btSendQuotations;
      Button btSendQuotations = (Button) rootView.findViewById(id);
      if (btSendQuotations == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for, so this step cannot break out of the
      // block; it leaves id at the button's ID until the next lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.lyQuotes;
      LinearLayout lyQuotes = (LinearLayout) rootView.findViewById(id);
      if (lyQuotes == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvQuotations;
      RecyclerView rvQuotations = (RecyclerView) rootView.findViewById(id);
      if (rvQuotations == null) {
        break missingId;
      }

      id = R.id.tvCountQuotes;
      TextView tvCountQuotes = (TextView) rootView.findViewById(id);
      if (tvCountQuotes == null) {
        break missingId;
      }

      // rootView and clContainer receive the same root object.
      return new FragmentLdListQuotationsBinding((ConstraintLayout) rootView, btSendQuotations,
          clContainer, lyQuotes, pb, rvQuotations, tvCountQuotes);
    }
    // Converts the failing numeric ID to its package:id/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
