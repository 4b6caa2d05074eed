/*
 * Holds typed references into the fragment_ld_search_clinics layout: a next button, a search input
 * and its layout, an ImageView, pb, a RecyclerView and two TextViews. The LinearLayout root
 * doubles as lyContainer. inflate builds the tree and hands it to bind; bind can also wrap a root
 * inflated elsewhere. bind checks eight IDs in a fixed order and throws at the first one missing,
 * so a returned binding always has every field set.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdSearchClinicsBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind requires it to be a LinearLayout and also stores it as lyContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  /**
   * etSearch and ilSearch are looked up separately by their own IDs, so the layout must carry both
   * IDs for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextInputLayout ilSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvClinic;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCountClinicsSelected;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private FragmentLdSearchClinicsBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull TextInputEditText etSearch, @NonNull TextInputLayout ilSearch,
      @NonNull ImageView imageView, @NonNull LinearLayout lyContainer,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvClinic, @NonNull TextView textView3,
      @NonNull TextView tvCountClinicsSelected) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etSearch = etSearch;
    this.ilSearch = ilSearch;
    this.imageView = imageView;
    this.lyContainer = lyContainer;
    this.pb = pb;
    this.rvClinic = rvClinic;
    this.textView3 = textView3;
    this.tvCountClinicsSelected = tvCountClinicsSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdSearchClinicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdSearchClinicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but does not attach; the addView below does that and
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ld_search_clinics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdSearchClinicsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // id is updated before every lookup so the throw can report the exact failing view. Example:
    // if btNext, etSearch and ilSearch are found but imageView is not, the message names imageView
    // and the later lookups never run.
    missingId: {
      id = R.id.btNext;
      Button btNext = (Button) rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = (TextInputEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ilSearch;
      TextInputLayout ilSearch = (TextInputLayout) rootView.findViewById(id);
      if (ilSearch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it cannot be missing; a root that is
      // not a LinearLayout fails here with ClassCastException instead.
      LinearLayout lyContainer = (LinearLayout) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvClinic;
      RecyclerView rvClinic = (RecyclerView) rootView.findViewById(id);
      if (rvClinic == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCountClinicsSelected;
      TextView tvCountClinicsSelected = (TextView) rootView.findViewById(id);
      if (tvCountClinicsSelected == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as lyContainer.
      return new FragmentLdSearchClinicsBinding((LinearLayout) rootView, btNext, etSearch, ilSearch,
          imageView, lyContainer, pb, rvClinic, textView3, tvCountClinicsSelected);
    }
    // Only reached by break; getResourceName converts the failing numeric ID into its
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
