/*
 * Holds typed references to the views of one client entry layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind resolves the eight child views by ID
 * in a fixed order, throws with the resource name of the first one missing, and otherwise stores
 * them all in the final fields through the private constructor.
 */
package com.galnolia.modules.microsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.common.components.attached.LDFileImagePreview;
import com.galnolia.modules.microsite.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class LayoutLdMicroSideClientBinding implements ViewBinding {
  /**
   * bind casts the root argument to LinearLayout. A layout with another root type fails there with
   * a ClassCastException, after all eight lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etNameClient;

  @NonNull
  public final TextInputEditText etNumDoc;

  @NonNull
  public final TextInputEditText etTestimony;

  @NonNull
  public final LDFileImagePreview fiPhotoClient;

  @NonNull
  public final TextInputLayout ilNameClient;

  @NonNull
  public final TextInputLayout ilNumDoc;

  @NonNull
  public final TextInputLayout ilTestimony;

  @NonNull
  public final ImageView ivDeleteClient;

  private LayoutLdMicroSideClientBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etNameClient, @NonNull TextInputEditText etNumDoc,
      @NonNull TextInputEditText etTestimony, @NonNull LDFileImagePreview fiPhotoClient,
      @NonNull TextInputLayout ilNameClient, @NonNull TextInputLayout ilNumDoc,
      @NonNull TextInputLayout ilTestimony, @NonNull ImageView ivDeleteClient) {
    this.rootView = rootView;
    this.etNameClient = etNameClient;
    this.etNumDoc = etNumDoc;
    this.etTestimony = etTestimony;
    this.fiPhotoClient = fiPhotoClient;
    this.ilNameClient = ilNameClient;
    this.ilNumDoc = ilNumDoc;
    this.ilTestimony = ilTestimony;
    this.ivDeleteClient = ivDeleteClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLdMicroSideClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLdMicroSideClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is the layout's own root rather than the
    // parent. bind relies on this to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.layout_ld_micro_side_client, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks etNameClient first and ivDeleteClient last. If etNumDoc and ivDeleteClient were both
   * absent, only etNumDoc would appear in the message.
   */
  @NonNull
  public static LayoutLdMicroSideClientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.etNameClient;
      TextInputEditText etNameClient = rootView.findViewById(id);
      if (etNameClient == null) {
        break missingId;
      }

      id = R.id.etNumDoc;
      TextInputEditText etNumDoc = rootView.findViewById(id);
      if (etNumDoc == null) {
        break missingId;
      }

      id = R.id.etTestimony;
      TextInputEditText etTestimony = rootView.findViewById(id);
      if (etTestimony == null) {
        break missingId;
      }

      id = R.id.fiPhotoClient;
      LDFileImagePreview fiPhotoClient = rootView.findViewById(id);
      if (fiPhotoClient == null) {
        break missingId;
      }

      id = R.id.ilNameClient;
      TextInputLayout ilNameClient = rootView.findViewById(id);
      if (ilNameClient == null) {
        break missingId;
      }

      id = R.id.ilNumDoc;
      TextInputLayout ilNumDoc = rootView.findViewById(id);
      if (ilNumDoc == null) {
        break missingId;
      }

      id = R.id.ilTestimony;
      TextInputLayout ilTestimony = rootView.findViewById(id);
      if (ilTestimony == null) {
        break missingId;
      }

      id = R.id.ivDeleteClient;
      ImageView ivDeleteClient = rootView.findViewById(id);
      if (ivDeleteClient == null) {
        break missingId;
      }

      // The root is not found by ID but cast directly. This is the only step that checks its type.
      return new LayoutLdMicroSideClientBinding((LinearLayout) rootView, etNameClient, etNumDoc,
          etTestimony, fiPhotoClient, ilNameClient, ilNumDoc, ilTestimony, ivDeleteClient);
    }
    // Only a break reaches here. id still holds the failed lookup's ID, which getResourceName
    // turns into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
