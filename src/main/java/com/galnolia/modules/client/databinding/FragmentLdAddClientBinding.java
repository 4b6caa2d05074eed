/*
 * Binds the fragment_ld_add_client layout, a NestedScrollView root holding a client form. The form
 * has three AutoCompleteTextView fields, four TextInputEditText fields, seven TextInputLayout
 * wrappers, six image views, a button, a text view and a progress layout. Callers get the tree
 * from inflate or pass an existing one to bind. bind checks twenty-three child ids one at a time
 * and throws on the first one absent, so every public field of a returned binding is set.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.client.R;

public final class FragmentLdAddClientBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The AutoCompleteTextView and TextInputEditText fields are looked up separately from the
   * TextInputLayout fields, so each must carry its own id in the layout.
   */
  @NonNull
  public final AutoCompleteTextView acDate;

  @NonNull
  public final AutoCompleteTextView acFont;

  @NonNull
  public final AutoCompleteTextView acGender;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * Each TextInputLayout is a separate field from the edit text it may wrap. bind does not check
   * that nesting, only that both ids exist somewhere under the root.
   */
  @NonNull
  public final TextInputLayout ilDate;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilFont;

  @NonNull
  public final TextInputLayout ilGender;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhone;

  /**
   * The five numbered image views and ivPhoto are all required; removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Refers to the same NestedScrollView as rootView; bind casts the root rather than finding a
   * child.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final TextView textView;

  private FragmentLdAddClientBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView acDate, @NonNull AutoCompleteTextView acFont,
      @NonNull AutoCompleteTextView acGender, @NonNull Button btAdd,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout ilDate, @NonNull TextInputLayout ilEmail,
      @NonNull TextInputLayout ilFont, @NonNull TextInputLayout ilGender,
      @NonNull TextInputLayout ilLastName, @NonNull TextInputLayout ilName,
      @NonNull TextInputLayout ilPhone, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView ivPhoto, @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb, @NonNull TextView textView) {
    this.rootView = rootView;
    this.acDate = acDate;
    this.acFont = acFont;
    this.acGender = acGender;
    this.btAdd = btAdd;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ilDate = ilDate;
    this.ilEmail = ilEmail;
    this.ilFont = ilFont;
    this.ilGender = ilGender;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivPhoto = ivPhoto;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.textView = textView;
  }

  /**
   * Returns the same object held by nsContainer.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below keeps inflate returning the new root. With true,
    // LayoutInflater would return parent instead, and bind would cast the wrong view. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ld_add_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts views inflated by other means. The root must be a NestedScrollView or the cast
   * throws ClassCastException, and every listed id must resolve under it.
   */
  @NonNull
  public static FragmentLdAddClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If acFont and pb are both absent, the break at acFont wins and
      // the message names acFont, not pb.
      id = R.id.acDate;
      AutoCompleteTextView acDate = rootView.findViewById(id);
      if (acDate == null) {
        break missingId;
      }

      id = R.id.acFont;
      AutoCompleteTextView acFont = rootView.findViewById(id);
      if (acFont == null) {
        break missingId;
      }

      id = R.id.acGender;
      AutoCompleteTextView acGender = rootView.findViewById(id);
      if (acGender == null) {
        break missingId;
      }

      id = R.id.btAdd;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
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

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ilDate;
      TextInputLayout ilDate = rootView.findViewById(id);
      if (ilDate == null) {
        break missingId;
      }

      id = R.id.ilEmail;
      TextInputLayout ilEmail = rootView.findViewById(id);
      if (ilEmail == null) {
        break missingId;
      }

      id = R.id.ilFont;
      TextInputLayout ilFont = rootView.findViewById(id);
      if (ilFont == null) {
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

      id = R.id.ilPhone;
      TextInputLayout ilPhone = rootView.findViewById(id);
      if (ilPhone == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This cast runs only after all twenty-one preceding lookups succeed. A root of another type
      // therefore surfaces as ClassCastException only when those ids are present; a missing
      // earlier id is reported first.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // This is the last check; passing it means all twenty-three looked-up views are non-null.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so a
      // swap would still compile and bind the wrong view to a field.
      return new FragmentLdAddClientBinding((NestedScrollView) rootView, acDate, acFont, acGender,
          btAdd, etEmail, etLastName, etName, etPhone, ilDate, ilEmail, ilFont, ilGender, ilLastName,
          ilName, ilPhone, imageView, imageView2, imageView3, imageView4, imageView5, ivPhoto,
          nsContainer, pb, textView);
    }
    // The break leaves id at the value of the failed lookup, and getResourceName turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
