/*
 * Wraps the tree inflated from R.layout.dialog_bs_request_type, whose root must be a
 * ConstraintLayout. It exposes an AutoCompleteTextView, a Button, a TextInputLayout, an ImageView,
 * a plain View, and clContainer, which is the root itself. bind looks up five IDs in field order
 * and casts the root into clContainer between the second and third lookups. It throws naming the
 * first missing ID, and builds the binding only when all five are found.
 */
package com.galnolia.modules.requests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.requests.R;

public final class DialogBsRequestTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acType;

  @NonNull
  public final Button btSave;

  /**
   * Same object as getRoot(): bind stores the root view here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextInputLayout ilType;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final View view8;

  private DialogBsRequestTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acType, @NonNull Button btSave,
      @NonNull ConstraintLayout clContainer, @NonNull TextInputLayout ilType,
      @NonNull ImageView ivDismiss, @NonNull View view8) {
    this.rootView = rootView;
    this.acType = acType;
    this.btSave = btSave;
    this.clContainer = clContainer;
    this.ilType = ilType;
    this.ivDismiss = ivDismiss;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBsRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBsRequestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_bs_request_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBsRequestTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acType;
      // findViewById searches the root and its descendants. Because acType is checked first, it is
      // named whenever it is absent, even if other views are also missing.
      AutoCompleteTextView acType = rootView.findViewById(id);
      if (acType == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      // No lookup happens, so id keeps R.id.btSave. A root of the wrong type throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ilType;
      TextInputLayout ilType = rootView.findViewById(id);
      if (ilType == null) {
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

      // rootView is passed as both the private root and clContainer; every other argument passed a
      // null check above.
      return new DialogBsRequestTypeBinding((ConstraintLayout) rootView, acType, btSave, clContainer,
          ilType, ivDismiss, view8);
    }
    // Example: a layout lacking only ilType leaves id at R.id.ilType, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
