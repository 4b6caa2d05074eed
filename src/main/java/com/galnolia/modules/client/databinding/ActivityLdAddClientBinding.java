/*
 * Wraps the inflated activity_ld_add_client layout, whose root is a FrameLayout, in a ViewBinding
 * object. inflate builds the view tree and hands it to bind, which casts the root and exposes it
 * twice: through getRoot and as containerAddClient.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.client.R;

public final class ActivityLdAddClientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout instance as rootView, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout containerAddClient;

  private ActivityLdAddClientBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerAddClient) {
    this.rootView = rootView;
    this.containerAddClient = containerAddClient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ld_add_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdAddClientBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerAddClient = (FrameLayout) rootView;

    return new ActivityLdAddClientBinding((FrameLayout) rootView, containerAddClient);
  }
}
