/*
 * Holds typed references to every required view of the step-one update layout, so callers avoid
 * repeated lookups. The two inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each child by ID and stops with the resource name of the first
 * one it cannot find; otherwise it hands all the views to the private constructor. All fields are
 * final and set once, so each binding stays tied to the one tree it was built from, and inflating
 * again yields a new tree and a new binding.
 */
package com.galnolia.modules.microsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.common.components.attached.LDFileImagePreview;
import com.galnolia.modules.microsite.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and the constructor private, so every instance comes from bind, including those made by the
 * inflate overloads.
 */
public final class FragmentLdMicroSiteUpdateStepOneBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to RelativeLayout only after all lookups succeed, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field has the same name as its type. Java tells types and variables apart by context, so
   * declarations such as TextView TextView2 in bind still resolve TextView as the class.
   */
  @NonNull
  public final TextView TextView;

  @NonNull
  public final TextView TextView2;

  @NonNull
  public final TextView TextView3;

  @NonNull
  public final TextView TextView4;

  @NonNull
  public final TextView TextView5;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etOccupation;

  @NonNull
  public final TextInputEditText etPhrase;

  @NonNull
  public final LDFileImagePreview fiAssessor1;

  @NonNull
  public final LDFileImagePreview fiAssessor2;

  @NonNull
  public final LDFileImagePreview fiAssessor3;

  @NonNull
  public final LDFileImagePreview fiAssessor4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputLayout ilDescription;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilOccupation;

  @NonNull
  public final TextInputLayout ilPhrase;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lyAbilities;

  @NonNull
  public final LinearLayout lyNext;

  @NonNull
  public final LinearLayout lySpecialties;

  /**
   * Same object as rootView, because bind takes both from the root argument. A change made through
   * either reference affects the one view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Only stores its arguments and does no checks of its own. It relies on bind having already
   * rejected every null view.
   */
  private FragmentLdMicroSiteUpdateStepOneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextView, @NonNull TextView TextView2, @NonNull TextView TextView3,
      @NonNull TextView TextView4, @NonNull TextView TextView5, @NonNull Button btNext,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etOccupation, @NonNull TextInputEditText etPhrase,
      @NonNull LDFileImagePreview fiAssessor1, @NonNull LDFileImagePreview fiAssessor2,
      @NonNull LDFileImagePreview fiAssessor3, @NonNull LDFileImagePreview fiAssessor4,
      @NonNull FrameLayout frameLayout, @NonNull TextInputLayout ilDescription,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilOccupation,
      @NonNull TextInputLayout ilPhrase, @NonNull ImageView imageView,
      @NonNull LinearLayout lyAbilities, @NonNull LinearLayout lyNext,
      @NonNull LinearLayout lySpecialties, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.TextView = TextView;
    this.TextView2 = TextView2;
    this.TextView3 = TextView3;
    this.TextView4 = TextView4;
    this.TextView5 = TextView5;
    this.btNext = btNext;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etOccupation = etOccupation;
    this.etPhrase = etPhrase;
    this.fiAssessor1 = fiAssessor1;
    this.fiAssessor2 = fiAssessor2;
    this.fiAssessor3 = fiAssessor3;
    this.fiAssessor4 = fiAssessor4;
    this.frameLayout = frameLayout;
    this.ilDescription = ilDescription;
    this.ilName = ilName;
    this.ilOccupation = ilOccupation;
    this.ilPhrase = ilPhrase;
    this.imageView = imageView;
    this.lyAbilities = lyAbilities;
    this.lyNext = lyNext;
    this.lySpecialties = lySpecialties;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdMicroSiteUpdateStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from and attaches nothing.
    // The caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdMicroSiteUpdateStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attachment is always
    // false here and done by hand below, so bind receives the inflated root rather than the
    // parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_ld_micro_site_update_step_one, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Checks views in a fixed order, from TextView down to lySpecialties. If both etName and
   * ilPhrase were absent, only etName is reported, because the block stops at the first null.
   */
  @NonNull
  public static FragmentLdMicroSiteUpdateStepOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.TextView;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // in the layout.
      TextView TextView = rootView.findViewById(id);
      if (TextView == null) {
        break missingId;
      }

      id = R.id.TextView2;
      TextView TextView2 = rootView.findViewById(id);
      if (TextView2 == null) {
        break missingId;
      }

      id = R.id.TextView3;
      TextView TextView3 = rootView.findViewById(id);
      if (TextView3 == null) {
        break missingId;
      }

      id = R.id.TextView4;
      TextView TextView4 = rootView.findViewById(id);
      if (TextView4 == null) {
        break missingId;
      }

      id = R.id.TextView5;
      TextView TextView5 = rootView.findViewById(id);
      if (TextView5 == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOccupation;
      TextInputEditText etOccupation = rootView.findViewById(id);
      if (etOccupation == null) {
        break missingId;
      }

      id = R.id.etPhrase;
      TextInputEditText etPhrase = rootView.findViewById(id);
      if (etPhrase == null) {
        break missingId;
      }

      id = R.id.fiAssessor1;
      LDFileImagePreview fiAssessor1 = rootView.findViewById(id);
      if (fiAssessor1 == null) {
        break missingId;
      }

      id = R.id.fiAssessor2;
      LDFileImagePreview fiAssessor2 = rootView.findViewById(id);
      if (fiAssessor2 == null) {
        break missingId;
      }

      id = R.id.fiAssessor3;
      LDFileImagePreview fiAssessor3 = rootView.findViewById(id);
      if (fiAssessor3 == null) {
        break missingId;
      }

      id = R.id.fiAssessor4;
      LDFileImagePreview fiAssessor4 = rootView.findViewById(id);
      if (fiAssessor4 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ilDescription;
      TextInputLayout ilDescription = rootView.findViewById(id);
      if (ilDescription == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = rootView.findViewById(id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.ilOccupation;
      TextInputLayout ilOccupation = rootView.findViewById(id);
      if (ilOccupation == null) {
        break missingId;
      }

      id = R.id.ilPhrase;
      TextInputLayout ilPhrase = rootView.findViewById(id);
      if (ilPhrase == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lyAbilities;
      LinearLayout lyAbilities = rootView.findViewById(id);
      if (lyAbilities == null) {
        break missingId;
      }

      id = R.id.lyNext;
      LinearLayout lyNext = rootView.findViewById(id);
      if (lyNext == null) {
        break missingId;
      }

      id = R.id.lySpecialties;
      LinearLayout lySpecialties = rootView.findViewById(id);
      if (lySpecialties == null) {
        break missingId;
      }

      // The root is not looked up by ID; it becomes rlContainer directly. Because this cast comes
      // after every lookup, all IDs are checked before a wrong root type can fail.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentLdMicroSiteUpdateStepOneBinding((RelativeLayout) rootView, TextView,
          TextView2, TextView3, TextView4, TextView5, btNext, etDescription, etName, etOccupation,
          etPhrase, fiAssessor1, fiAssessor2, fiAssessor3, fiAssessor4, frameLayout, ilDescription,
          ilName, ilOccupation, ilPhrase, imageView, lyAbilities, lyNext, lySpecialties,
          rlContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an unchecked exception instead of a null result, which keeps the
    // NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
