/*
 * Binds the views of the fragment_ld_life_client layout: text fields, their input layouts, a
 * button, images and plain views. bind resolves every required id under the root in a set order
 * and stops at the first one missing. Only when all are present does it build an instance through
 * the private constructor, and the root RelativeLayout is stored both as rootView and as
 * rlContent.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdLifeClientBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot; holds the same object as rlContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView acDate;

  @NonNull
  public final AutoCompleteTextView acGender;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextInputEditText etDni;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout ilDate;

  @NonNull
  public final TextInputLayout ilDni;

  @NonNull
  public final TextInputLayout ilGender;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  /**
   * Set from the root itself, not found by id, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Called only by bind after every reference has passed its null check; it just assigns the
   * fields.
   */
  private FragmentLdLifeClientBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acDate, @NonNull AutoCompleteTextView acGender,
      @NonNull Button btNext, @NonNull TextInputEditText etDni,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout ilDate, @NonNull TextInputLayout ilDni,
      @NonNull TextInputLayout ilGender, @NonNull TextInputLayout ilLastName,
      @NonNull TextInputLayout ilName, @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView3, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvHomeName, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.acDate = acDate;
    this.acGender = acGender;
    this.btNext = btNext;
    this.etDni = etDni;
    this.etLastName = etLastName;
    this.etName = etName;
    this.ilDate = ilDate;
    this.ilDni = ilDni;
    this.ilGender = ilGender;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.rlContent = rlContent;
    this.tvHomeName = tvHomeName;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the layout root typed as RelativeLayout, the same object as rlContent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes produce no
   * layout params.
   */
  @NonNull
  public static FragmentLdLifeClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdLifeClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the view is added below. This keeps
    // root as the layout's own top view, which bind requires.
    View root = inflater.inflate(R.layout.fragment_ld_life_client, parent, false);
    // With a null parent and attachToParent true, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be this layout's RelativeLayout root. Lookups search its whole subtree, so
   * each TextInputEditText is found even when it sits nested inside other layouts.
   */
  @NonNull
  public static FragmentLdLifeClientBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each step stores the id before searching, so when a break happens the id below is the first
    // one not found. If acDate and acGender are present but btNext is not, the message names
    // btNext.
    missingId: {
      id = R.id.acDate;
      // The generic findViewById result is cast at this assignment, so a view with this id but of
      // another class throws ClassCastException.
      AutoCompleteTextView acDate = rootView.findViewById(id);
      if (acDate == null) {
        break missingId;
      }

      id = R.id.acGender;
      AutoCompleteTextView acGender = rootView.findViewById(id);
      if (acGender == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etDni;
      TextInputEditText etDni = rootView.findViewById(id);
      if (etDni == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ilDate;
      TextInputLayout ilDate = rootView.findViewById(id);
      if (ilDate == null) {
        break missingId;
      }

      id = R.id.ilDni;
      TextInputLayout ilDni = rootView.findViewById(id);
      if (ilDni == null) {
        break missingId;
      }

      id = R.id.ilGender;
      TextInputLayout ilGender = rootView.findViewById(id);
      if (ilGender == null) {
        break missingId;
      }

      id = R.id.ilLastName;
      TextInputLayout ilLastName = rootView.findViewById(id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = rootView.findViewById(id);
      if (ilName == null) {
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

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root is used directly as rlContent; if it is not a RelativeLayout, this cast throws
      // ClassCastException before tvHomeName is looked up.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root, cast again, and rlContent point to one
      // object.
      return new FragmentLdLifeClientBinding((RelativeLayout) rootView, acDate, acGender, btNext,
          etDni, etLastName, etName, ilDate, ilDni, ilGender, ilLastName, ilName, imageView,
          imageView1, imageView3, rlContent, tvHomeName, view, view2);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails here at once rather than returning an object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
