/*
 * Wraps the password-recovery dialog layout in typed fields: an id-number input with its wrapping
 * layout, three text views, a progress overlay and the root container. inflate builds the tree
 * from R.layout.dialog_ld_recover_password and passes its root to bind. bind looks up each child
 * by id and either returns a binding or throws a NullPointerException naming the first missing id.
 * rlContainer and getRoot refer to the same RelativeLayout.
 */
package com.galnolia.modules.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.authentication.R;

public final class DialogLdRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etDni;

  @NonNull
  public final TextInputLayout ilDni;

  @NonNull
  public final TextView materialTextView;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * Holds the same RelativeLayout as rootView; bind assigns it from the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  /**
   * Called only by bind after every lookup has returned a view, so each looked-up field is
   * non-null.
   */
  private DialogLdRecoverPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etDni, @NonNull TextInputLayout ilDni,
      @NonNull TextView materialTextView, @NonNull MProgressBarLayout pb,
      @NonNull RelativeLayout rlContainer, @NonNull TextView textView, @NonNull TextView tvCancel,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etDni = etDni;
    this.ilDni = ilDni;
    this.materialTextView = materialTextView;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLdRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLdRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the dialog root itself, and the parent only shapes its
    // layout params. If attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_ld_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLdRecoverPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching and breaks out on null, so after a break id names
    // the first view that was not found. For example, a layout without tvCancel reports
    // R.id.tvCancel, and tvSend is not searched.
    missingId: {
      id = R.id.etDni;
      TextInputEditText etDni = rootView.findViewById(id);
      if (etDni == null) {
        break missingId;
      }

      id = R.id.ilDni;
      TextInputLayout ilDni = rootView.findViewById(id);
      if (ilDni == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      TextView materialTextView = rootView.findViewById(id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The container is the root itself, so nothing can be missing here and id is left unchanged.
      // A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Only reached when all checks pass; the failure code after the block runs only on a break.
      return new DialogLdRecoverPasswordBinding((RelativeLayout) rootView, etDni, ilDni,
          materialTextView, pb, rlContainer, textView, tvCancel, tvSend);
    }
    // getResourceName converts the failed id into package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
