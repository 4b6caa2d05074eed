/*
 * Holds direct references to the views of one meeting row whose root is a MaterialCardView, so
 * callers can fill avatar, icons, name, hour, address and reminder text without repeated lookups.
 * Both inflate overloads build the row from its layout and hand it to bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * id that was absent. Every field is final and set once in the private constructor.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.diary.R;

public final class MRowMeetingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvInitialName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReminderActivated;

  @NonNull
  public final View view;

  private MRowMeetingBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMenu, @NonNull TextView tvAddress,
      @NonNull TextView tvHour, @NonNull TextView tvInitialName, @NonNull TextView tvName,
      @NonNull TextView tvReminderActivated, @NonNull View view) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.tvAddress = tvAddress;
    this.tvHour = tvHour;
    this.tvInitialName = tvInitialName;
    this.tvName = tvName;
    this.tvReminderActivated = tvReminderActivated;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the row, so its
    // root layout attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the view is added by hand afterwards. The parent still
    // lets the inflater build matching layout params. If attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.m_row_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the error path below while id still holds the missing
    // resource. Lookups follow field order, so if ivAvatar and tvHour are both absent, the message
    // names ivAvatar.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = (TextView) rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvInitialName;
      TextView tvInitialName = (TextView) rootView.findViewById(id);
      if (tvInitialName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReminderActivated;
      TextView tvReminderActivated = (TextView) rootView.findViewById(id);
      if (tvReminderActivated == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a MaterialCardView.
      return new MRowMeetingBinding((MaterialCardView) rootView, ivAvatar, ivIcon, ivMenu,
          tvAddress, tvHour, tvInitialName, tvName, tvReminderActivated, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
