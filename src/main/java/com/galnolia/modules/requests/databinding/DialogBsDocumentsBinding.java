/*
 * Wraps the tree inflated from R.layout.dialog_bs_documents, whose root must be a
 * ConstraintLayout, and exposes a Button, an ImageView, a LinearLayout and a plain View as typed
 * fields. Both inflate overloads route the new root through bind. bind looks up the four IDs in
 * field order and throws on the first one it cannot find.
 */
package com.galnolia.modules.requests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.requests.R;

public final class DialogBsDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout lyAdjunct;

  @NonNull
  public final View view8;

  private DialogBsDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull ImageView ivDismiss, @NonNull LinearLayout lyAdjunct, @NonNull View view8) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivDismiss = ivDismiss;
    this.lyAdjunct = lyAdjunct;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBsDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBsDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the dialog's own root even when a
    // parent is given, which bind requires.
    View root = inflater.inflate(R.layout.dialog_bs_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBsDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here decides which ID is reported: if btOk and view8 are both missing, the
      // message names btOk.
      id = R.id.btOk;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lyAdjunct;
      LinearLayout lyAdjunct = rootView.findViewById(id);
      if (lyAdjunct == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // All four lookups succeeded; a non-ConstraintLayout root fails this cast with
      // ClassCastException.
      return new DialogBsDocumentsBinding((ConstraintLayout) rootView, btOk, ivDismiss, lyAdjunct,
          view8);
    }
    // For example, a layout without lyAdjunct leaves id at R.id.lyAdjunct, and the exception
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
