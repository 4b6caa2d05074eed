/*
 * Binds the profile fragment layout to typed fields: the NestedScrollView root, the avatar image
 * and edit-photo icon, a ProgressBar, three TextViews, two RecyclerViews, a Button, a second
 * ImageView and a LinearLayout. Callers either inflate through an inflate overload or pass an
 * existing tree to bind. Both paths end in bind, which resolves eleven children by id and returns
 * a holder only when every lookup succeeds. The root is never looked up; it is cast and stored
 * twice.
 */
package com.galnolia.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.profile.R;

public final class FragmentLdProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btMicroWeb;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEditPhoto;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The root itself under a second name, so nsContainer and getRoot always return the same view.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final ProgressBar pbAvatar;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvInitialName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  private FragmentLdProfileBinding(@NonNull NestedScrollView rootView, @NonNull Button btMicroWeb,
      @NonNull ImageView imageView, @NonNull ImageView ivAvatar, @NonNull ImageView ivEditPhoto,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nsContainer,
      @NonNull ProgressBar pbAvatar, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvSettings, @NonNull TextView tvInitialName, @NonNull TextView tvName,
      @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.btMicroWeb = btMicroWeb;
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.ivEditPhoto = ivEditPhoto;
    this.linearLayout = linearLayout;
    this.nsContainer = nsContainer;
    this.pbAvatar = pbAvatar;
    this.rvInfo = rvInfo;
    this.rvSettings = rvSettings;
    this.tvInitialName = tvInitialName;
    this.tvName = tvName;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the fragment root rather than the parent. Adding
    // to the parent is done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ld_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error message below names the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labeled block at once. For example, if btMicroWeb,
    // imageView and ivAvatar resolve but ivEditPhoto does not, the later lookups are skipped and
    // id is R.id.ivEditPhoto when the exception is built.
    missingId: {
      id = R.id.btMicroWeb;
      Button btMicroWeb = rootView.findViewById(id);
      if (btMicroWeb == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditPhoto;
      ImageView ivEditPhoto = rootView.findViewById(id);
      if (ivEditPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken from the root instead of by lookup. The cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pbAvatar;
      ProgressBar pbAvatar = rootView.findViewById(id);
      if (pbAvatar == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = rootView.findViewById(id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.tvInitialName;
      TextView tvInitialName = rootView.findViewById(id);
      if (tvInitialName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so both casts succeed or fail together.
      return new FragmentLdProfileBinding((NestedScrollView) rootView, btMicroWeb, imageView,
          ivAvatar, ivEditPhoto, linearLayout, nsContainer, pbAvatar, rvInfo, rvSettings,
          tvInitialName, tvName, tvPost);
    }
    // getResourceName maps the numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
