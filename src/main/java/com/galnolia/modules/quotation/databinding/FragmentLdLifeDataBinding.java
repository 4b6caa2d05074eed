/*
 * Binds the fragment_ld_life_data layout: an insurance-sum dropdown in an input layout, a progress
 * layout, a radio group with four year options, a button and images. inflate builds the layout and
 * passes the root to bind. bind checks each id in turn and either builds the instance through the
 * private constructor or throws for the first id not found. The root RelativeLayout is kept twice,
 * as rootView and as rlContainer.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdLifeDataBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; the same object as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView acInsuranceSum;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextInputLayout ilInsuranceSum;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final MProgressBarLayout pbInsuranceSum;

  @NonNull
  public final RadioButton rb10Years;

  @NonNull
  public final RadioButton rb15Years;

  @NonNull
  public final RadioButton rb20Years;

  @NonNull
  public final RadioButton rb25Years;

  @NonNull
  public final RadioGroup rgContractTime;

  /**
   * Taken from the root without a lookup, so bind never reports it missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvContractTimeTitle;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after every argument has passed its null check; it only assigns.
   */
  private FragmentLdLifeDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acInsuranceSum, @NonNull Button btNext,
      @NonNull TextInputLayout ilInsuranceSum, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull MProgressBarLayout pbInsuranceSum,
      @NonNull RadioButton rb10Years, @NonNull RadioButton rb15Years,
      @NonNull RadioButton rb20Years, @NonNull RadioButton rb25Years,
      @NonNull RadioGroup rgContractTime, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvContractTimeTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.acInsuranceSum = acInsuranceSum;
    this.btNext = btNext;
    this.ilInsuranceSum = ilInsuranceSum;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.pbInsuranceSum = pbInsuranceSum;
    this.rb10Years = rb10Years;
    this.rb15Years = rb15Years;
    this.rb20Years = rb20Years;
    this.rb25Years = rb25Years;
    this.rgContractTime = rgContractTime;
    this.rlContainer = rlContainer;
    this.tvContractTimeTitle = tvContractTimeTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdLifeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdLifeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, serves only to build layout params for the root. Attaching is
    // always done separately below, so the returned root is always this layout's top view.
    View root = inflater.inflate(R.layout.fragment_ld_life_data, parent, false);
    // If parent is null here, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root RelativeLayout; each id is searched in rootView's subtree.
   */
  @NonNull
  public static FragmentLdLifeDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The id is assigned before each search, so after a break it names the first view not found.
    // For example, with rb10Years and rb15Years present but rb20Years absent, the message names
    // rb20Years.
    missingId: {
      id = R.id.acInsuranceSum;
      AutoCompleteTextView acInsuranceSum = rootView.findViewById(id);
      if (acInsuranceSum == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.ilInsuranceSum;
      TextInputLayout ilInsuranceSum = rootView.findViewById(id);
      if (ilInsuranceSum == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.pbInsuranceSum;
      MProgressBarLayout pbInsuranceSum = rootView.findViewById(id);
      if (pbInsuranceSum == null) {
        break missingId;
      }

      id = R.id.rb10Years;
      // Each radio button is required by its own id, in addition to rgContractTime, so the layout
      // must provide all four button ids and the group id. A view with this id that is not a
      // RadioButton throws ClassCastException at this assignment.
      RadioButton rb10Years = rootView.findViewById(id);
      if (rb10Years == null) {
        break missingId;
      }

      id = R.id.rb15Years;
      RadioButton rb15Years = rootView.findViewById(id);
      if (rb15Years == null) {
        break missingId;
      }

      id = R.id.rb20Years;
      RadioButton rb20Years = rootView.findViewById(id);
      if (rb20Years == null) {
        break missingId;
      }

      id = R.id.rb25Years;
      RadioButton rb25Years = rootView.findViewById(id);
      if (rb25Years == null) {
        break missingId;
      }

      id = R.id.rgContractTime;
      RadioGroup rgContractTime = rootView.findViewById(id);
      if (rgContractTime == null) {
        break missingId;
      }

      // Uses the root itself with no lookup; a root of another type throws ClassCastException
      // here, before tvContractTimeTitle and view2 are searched.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvContractTimeTitle;
      TextView tvContractTimeTitle = rootView.findViewById(id);
      if (tvContractTimeTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is passed both cast as rootView and
      // as rlContainer.
      return new FragmentLdLifeDataBinding((RelativeLayout) rootView, acInsuranceSum, btNext,
          ilInsuranceSum, imageView, imageView1, pbInsuranceSum, rb10Years, rb15Years, rb20Years,
          rb25Years, rgContractTime, rlContainer, tvContractTimeTitle, view2);
    }
    // Turns the failing numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
