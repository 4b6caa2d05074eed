/*
 * Wraps the login layout in typed fields: user and password inputs with their wrapping layouts, a
 * button, a guideline, the logo image, a progress overlay and two text views. inflate builds the
 * tree from R.layout.activity_ld_login and passes its root to bind. bind resolves the children by
 * id one after another and stops at the first missing one, throwing a NullPointerException that
 * names it. The container field and getRoot both return the root view.
 */
package com.galnolia.modules.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.authentication.R;

public final class ActivityLdLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btLogout;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout ilPassword;

  @NonNull
  public final TextInputLayout ilUser;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvInvited;

  /**
   * Reached only from bind once all lookups are non-null, so callers can use the fields without
   * null checks.
   */
  private ActivityLdLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btLogout,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUser,
      @NonNull Guideline guideline, @NonNull TextInputLayout ilPassword,
      @NonNull TextInputLayout ilUser, @NonNull ImageView ivLogo, @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb, @NonNull TextView tvForgotPassword, @NonNull TextView tvInvited) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.guideline = guideline;
    this.ilPassword = ilPassword;
    this.ilUser = ilUser;
    this.ivLogo = ivLogo;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.tvForgotPassword = tvForgotPassword;
    this.tvInvited = tvInvited;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, and parent is used only for
    // layout params. Attaching is done explicitly, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_ld_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields, and id is overwritten before each one. A break
    // therefore leaves id on the first view that was not found. For example, when ilUser is
    // absent, R.id.ilUser is reported and ivLogo is never searched.
    missingId: {
      id = R.id.btLogout;
      Button btLogout = rootView.findViewById(id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline takes part in the layout as a view, so it is found and checked the same way
      // as the visible widgets.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ilPassword;
      TextInputLayout ilPassword = rootView.findViewById(id);
      if (ilPassword == null) {
        break missingId;
      }

      id = R.id.ilUser;
      TextInputLayout ilUser = rootView.findViewById(id);
      if (ilUser == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The container is the root itself, so this step needs no id and never breaks out. A root of
      // a different type throws ClassCastException here.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvInvited;
      TextView tvInvited = rootView.findViewById(id);
      if (tvInvited == null) {
        break missingId;
      }

      // Only a successful pass through every check reaches this return, so the statements after
      // the block run only on failure.
      return new ActivityLdLoginBinding((NestedScrollView) rootView, btLogout, etPassword, etUser,
          guideline, ilPassword, ilUser, ivLogo, nsContainer, pb, tvForgotPassword, tvInvited);
    }
    // The stored id is turned into its resource name, so the exception message shows a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
