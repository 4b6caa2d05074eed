/*
 * Wraps the code-entry dialog layout in typed fields: a code input with its wrapping layout, a
 * progress overlay, four text views and the root container. inflate builds the tree from
 * R.layout.dialog_ld_send_code and passes its root to bind. bind searches each child by id in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * id it could not find. getRoot and rlContainer return the same RelativeLayout.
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

public final class DialogLdSendCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * Same object as rootView, because bind assigns it from the root rather than by searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind invokes this, after every lookup has succeeded, so each looked-up field is non-null
   * for as long as the binding is used.
   */
  private DialogLdSendCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etCode, @NonNull TextInputLayout ilCode,
      @NonNull MProgressBarLayout pb, @NonNull RelativeLayout rlContainer, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView tvCancel, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ilCode = ilCode;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLdSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLdSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the dialog root and not the parent, which is used
    // only for layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_ld_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLdSendCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each search, so a break leaves it on the first view found missing.
    // For example, if textView1 is absent, R.id.textView1 is reported even when tvCancel and
    // tvSend are absent too.
    missingId: {
      id = R.id.etCode;
      TextInputEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = rootView.findViewById(id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The root doubles as the container, so this step sets no id and cannot break out. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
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

      // A successful pass returns here, so the statements after the block run only after a failed
      // lookup.
      return new DialogLdSendCodeBinding((RelativeLayout) rootView, etCode, ilCode, pb, rlContainer,
          textView, textView1, tvCancel, tvSend);
    }
    // The failed id becomes its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
