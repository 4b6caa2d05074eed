/*
 * Inflates or wraps the notification fragment layout and exposes its RelativeLayout root and the
 * lyToolbar LinearLayout as typed fields. Both inflate overloads end in bind. bind looks up the
 * required child by id and builds the holder only if the child is present; otherwise it fails with
 * the missing view's resource name.
 */
package com.galnolia.modules.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.notification.R;

public final class FragmentLdNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyToolbar;

  private FragmentLdNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyToolbar) {
    this.rootView = rootView;
    this.lyToolbar = lyToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so the inflater can apply the
    // parent's layout params without adding the view. Attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ld_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdNotificationBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, control breaks out of this labeled block to the exception below,
    // and id still holds the identifier that failed.
    missingId: {
      id = R.id.lyToolbar;
      LinearLayout lyToolbar = rootView.findViewById(id);
      if (lyToolbar == null) {
        break missingId;
      }

      return new FragmentLdNotificationBinding((RelativeLayout) rootView, lyToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
