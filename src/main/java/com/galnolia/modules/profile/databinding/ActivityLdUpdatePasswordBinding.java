/*
 * Binds the update-password activity layout to typed fields: the NestedScrollView root, the update
 * button, three text inputs with their TextInputLayout wrappers, a TextView and an
 * MProgressBarLayout. The inflate overloads build the view tree and hand it to bind. bind checks
 * every required child in a fixed order and constructs the holder only once all of them are found.
 * All fields are final and set once in the private constructor, so a binding always refers to the
 * views of a single inflation.
 */
package com.galnolia.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.profile.R;

public final class ActivityLdUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final TextInputEditText etRepeatNewPassword;

  @NonNull
  public final TextInputLayout ilNewPassword;

  @NonNull
  public final TextInputLayout ilOldPassword;

  @NonNull
  public final TextInputLayout ilRepeatNewPassword;

  /**
   * This is the same object as rootView, so getRoot and nsContainer return one view.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final TextView tvHomeName;

  private ActivityLdUpdatePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btUpdate, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etOldPassword, @NonNull TextInputEditText etRepeatNewPassword,
      @NonNull TextInputLayout ilNewPassword, @NonNull TextInputLayout ilOldPassword,
      @NonNull TextInputLayout ilRepeatNewPassword, @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etRepeatNewPassword = etRepeatNewPassword;
    this.ilNewPassword = ilNewPassword;
    this.ilOldPassword = ilOldPassword;
    this.ilRepeatNewPassword = ilRepeatNewPassword;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root gets no layout params from
    // a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root itself rather than the
    // parent. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ld_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdUpdatePasswordBinding bind(@NonNull View rootView) {
    // id keeps the identifier of the latest lookup, so after a break the error names exactly the
    // view that was missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if btUpdate and
    // etNewPassword are found but etOldPassword is not, id still holds R.id.etOldPassword when the
    // exception below is built.
    missingId: {
      id = R.id.btUpdate;
      Button btUpdate = rootView.findViewById(id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      TextInputEditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatNewPassword;
      TextInputEditText etRepeatNewPassword = rootView.findViewById(id);
      if (etRepeatNewPassword == null) {
        break missingId;
      }

      id = R.id.ilNewPassword;
      TextInputLayout ilNewPassword = rootView.findViewById(id);
      if (ilNewPassword == null) {
        break missingId;
      }

      id = R.id.ilOldPassword;
      TextInputLayout ilOldPassword = rootView.findViewById(id);
      if (ilOldPassword == null) {
        break missingId;
      }

      id = R.id.ilRepeatNewPassword;
      TextInputLayout ilRepeatNewPassword = rootView.findViewById(id);
      if (ilRepeatNewPassword == null) {
        break missingId;
      }

      // No lookup is done here because the container is the root itself. The cast throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      return new ActivityLdUpdatePasswordBinding((NestedScrollView) rootView, btUpdate,
          etNewPassword, etOldPassword, etRepeatNewPassword, ilNewPassword, ilOldPassword,
          ilRepeatNewPassword, nsContainer, pb, tvHomeName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
