/*
 * Wraps the password-change layout in typed fields: an update button, two password inputs with
 * their wrapping layouts, a progress overlay and a title text. inflate builds the tree from
 * R.layout.activity_ld_change_password and passes its root to bind. bind resolves each child by id
 * in a fixed order, then either builds the instance or throws a NullPointerException naming the
 * first id it could not find. The scroll container field and getRoot hold the same root object.
 */
package com.galnolia.modules.authentication.databinding;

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
import com.galnolia.modules.authentication.R;

public final class ActivityLdChangePasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etRepeatNewPassword;

  @NonNull
  public final TextInputLayout ilNewPassword;

  @NonNull
  public final TextInputLayout ilRepeatNewPassword;

  /**
   * Holds the same NestedScrollView object as rootView; it is not looked up by id.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final TextView tvHomeName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each looked-up field is
   * non-null for the life of the binding.
   */
  private ActivityLdChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btUpdate, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etRepeatNewPassword, @NonNull TextInputLayout ilNewPassword,
      @NonNull TextInputLayout ilRepeatNewPassword, @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.etNewPassword = etNewPassword;
    this.etRepeatNewPassword = etRepeatNewPassword;
    this.ilNewPassword = ilNewPassword;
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
  public static ActivityLdChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params, and inflate
    // still returns the new root instead of the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_ld_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, while a successful
    // run returns before the code below. For example, if etRepeatNewPassword is absent, id equals
    // R.id.etRepeatNewPassword and that name is reported, even when later views are also absent.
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

      id = R.id.ilRepeatNewPassword;
      TextInputLayout ilRepeatNewPassword = rootView.findViewById(id);
      if (ilRepeatNewPassword == null) {
        break missingId;
      }

      // The root is reused as the container, so no id is set and this step cannot take the break
      // path. A root of another type throws ClassCastException instead.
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

      return new ActivityLdChangePasswordBinding((NestedScrollView) rootView, btUpdate,
          etNewPassword, etRepeatNewPassword, ilNewPassword, ilRepeatNewPassword, nsContainer, pb,
          tvHomeName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
