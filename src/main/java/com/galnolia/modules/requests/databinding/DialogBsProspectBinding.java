/*
 * Wraps the tree inflated from R.layout.dialog_bs_prospect, whose root must be a ConstraintLayout,
 * and exposes twenty typed fields. These are a Button, six TextInputEditText fields each paired by
 * name with a TextInputLayout, five ImageViews, a plain View, and clContainer. Both inflate
 * overloads feed the new root to bind, which performs nineteen ID lookups in field order.
 * clContainer is not looked up: bind casts the root itself into it. The first missing ID aborts
 * binding with an exception naming it.
 */
package com.galnolia.modules.requests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.requests.R;

public final class DialogBsProspectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  /**
   * Holds the same object as the private rootView. bind assigns the root itself here, so getRoot()
   * and clContainer refer to one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etDni;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout ilAddress;

  @NonNull
  public final TextInputLayout ilDni;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final View view8;

  private DialogBsProspectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull ConstraintLayout clContainer, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etDni, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout ilAddress,
      @NonNull TextInputLayout ilDni, @NonNull TextInputLayout ilEmail,
      @NonNull TextInputLayout ilLastName, @NonNull TextInputLayout ilName,
      @NonNull TextInputLayout ilPhone, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView ivDismiss, @NonNull View view8) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.clContainer = clContainer;
    this.etAddress = etAddress;
    this.etDni = etDni;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ilAddress = ilAddress;
    this.ilDni = ilDni;
    this.ilEmail = ilEmail;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivDismiss = ivDismiss;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBsProspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBsProspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and bind relies on that
    // to cast it. Any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_bs_prospect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBsProspectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. A layout missing both btOk and etName reports btOk, because
      // that lookup comes first.
      id = R.id.btOk;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      // The root is used directly here, with no lookup, so id is not updated. A root of another
      // type throws ClassCastException at this cast, before any of the later lookups run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.etAddress;
      // All edit texts are looked up before any input layout, so a missing etPhone is reported
      // ahead of a missing ilAddress.
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDni;
      TextInputEditText etDni = rootView.findViewById(id);
      if (etDni == null) {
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

      id = R.id.ilAddress;
      TextInputLayout ilAddress = rootView.findViewById(id);
      // Each TextInputLayout is checked on its own; having its paired edit text found earlier does
      // not guarantee the layout exists.
      if (ilAddress == null) {
        break missingId;
      }

      id = R.id.ilDni;
      TextInputLayout ilDni = rootView.findViewById(id);
      if (ilDni == null) {
        break missingId;
      }

      id = R.id.ilEmail;
      TextInputLayout ilEmail = rootView.findViewById(id);
      if (ilEmail == null) {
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
      // The four numbered image views are checked before ivDismiss, so if imageView3 and ivDismiss
      // are both absent, imageView3 is named.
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

      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. rootView is passed twice, as the
      // private root and as clContainer.
      return new DialogBsProspectBinding((ConstraintLayout) rootView, btOk, clContainer, etAddress,
          etDni, etEmail, etLastName, etName, etPhone, ilAddress, ilDni, ilEmail, ilLastName, ilName,
          ilPhone, imageView, imageView2, imageView3, imageView4, ivDismiss, view8);
    }
    // For example, if only etDni is missing, id still holds R.id.etDni, and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
