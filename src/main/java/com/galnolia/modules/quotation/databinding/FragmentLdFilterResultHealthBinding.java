/*
 * Binds the health filter-result layout, whose root is a NestedScrollView, to eleven typed view
 * fields. inflate builds the tree from the layout resource, can add it to a parent, and hands it
 * to bind. bind checks the views one by one in a fixed order and stops at the first missing one.
 * Only when all are found does it call the private constructor, so callers can read every public
 * field without null checks.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdFilterResultHealthBinding implements ViewBinding {
  /**
   * Holds the view that bind received. The cast in bind throws ClassCastException if the layout
   * root has any other type, and that happens before the missing-view message can be built.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView acRange;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextInputLayout ilRange;

  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvHigherLower;

  @NonNull
  public final TextView tvInsurerSelected;

  @NonNull
  public final TextView tvLowerHigher;

  @NonNull
  public final View view8;

  /**
   * Stores the references as given and does not check them. bind, its only caller, has already
   * made sure none is null.
   */
  private FragmentLdFilterResultHealthBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView acRange, @NonNull Button btSave,
      @NonNull TextInputLayout ilRange, @NonNull RecyclerView rvInsurance,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView tvHigherLower, @NonNull TextView tvInsurerSelected,
      @NonNull TextView tvLowerHigher, @NonNull View view8) {
    this.rootView = rootView;
    this.acRange = acRange;
    this.btSave = btSave;
    this.ilRange = ilRange;
    this.rvInsurance = rvInsurance;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.tvHigherLower = tvHigherLower;
    this.tvInsurerSelected = tvInsurerSelected;
    this.tvLowerHigher = tvLowerHigher;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdFilterResultHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdFilterResultHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, and parent only supplies
    // layout parameters. Adding to the parent happens afterwards and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_ld_filter_result_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdFilterResultHealthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with break. id is set
    // again just before each lookup, so after a break it names exactly the view that was missing.
    missingId: {
      id = R.id.acRange;
      AutoCompleteTextView acRange = (AutoCompleteTextView) rootView.findViewById(id);
      if (acRange == null) {
        break missingId;
      }

      // For example, if acRange is found but btSave is not, id now equals R.id.btSave and the
      // break leads to a message naming btSave. The lookups after it are never run.
      id = R.id.btSave;
      Button btSave = (Button) rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.ilRange;
      TextInputLayout ilRange = (TextInputLayout) rootView.findViewById(id);
      if (ilRange == null) {
        break missingId;
      }

      id = R.id.rvInsurance;
      RecyclerView rvInsurance = (RecyclerView) rootView.findViewById(id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tvHigherLower;
      TextView tvHigherLower = (TextView) rootView.findViewById(id);
      if (tvHigherLower == null) {
        break missingId;
      }

      id = R.id.tvInsurerSelected;
      TextView tvInsurerSelected = (TextView) rootView.findViewById(id);
      if (tvInsurerSelected == null) {
        break missingId;
      }

      id = R.id.tvLowerHigher;
      TextView tvLowerHigher = (TextView) rootView.findViewById(id);
      if (tvLowerHigher == null) {
        break missingId;
      }

      id = R.id.view8;
      // No cast is needed because the field is typed as plain View, so any view that carries this
      // id passes the check.
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The root is cast only here,
      // after its children have been found.
      return new FragmentLdFilterResultHealthBinding((NestedScrollView) rootView, acRange, btSave,
          ilRange, rvInsurance, textView10, textView11, textView12, tvHigherLower,
          tvInsurerSelected, tvLowerHigher, view8);
    }
    // The failure is thrown as NullPointerException, so code that wants to catch a missing-view
    // failure from bind or inflate must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
