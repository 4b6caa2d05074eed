/*
 * Binds the fragment_ld_marketing_detail layout, rooted in a RelativeLayout, to ten typed
 * children: a Button, an ImageView, a LinearLayout, a ProgressBar, two MProgressBarLayout views,
 * three TextView items and an MWebView. inflate builds the tree and hands it to bind. bind checks
 * the ten ids one after another and either returns a fully populated holder or throws for the
 * first missing id. The holder keeps no other state, and its fields never change after
 * construction.
 */
package com.galnolia.modules.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.ixtevo.v1.mcore.ui.widget.MWebView;
import com.galnolia.modules.marketing.R;

public final class FragmentLdMarketingDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its RelativeLayout type, so callers reach the root
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDownLoader;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout lyDownLoader;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbHeader;

  @NonNull
  public final MProgressBarLayout pbWebView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMicroSide;

  @NonNull
  public final MWebView wvDetail;

  private FragmentLdMarketingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btDownLoader, @NonNull ImageView ivHeader, @NonNull LinearLayout lyDownLoader,
      @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbHeader,
      @NonNull MProgressBarLayout pbWebView, @NonNull TextView tvDiscount,
      @NonNull TextView tvTitle, @NonNull TextView tvViewMicroSide, @NonNull MWebView wvDetail) {
    this.rootView = rootView;
    this.btDownLoader = btDownLoader;
    this.ivHeader = ivHeader;
    this.lyDownLoader = lyDownLoader;
    this.pb = pb;
    this.pbHeader = pbHeader;
    this.pbWebView = pbWebView;
    this.tvDiscount = tvDiscount;
    this.tvTitle = tvTitle;
    this.tvViewMicroSide = tvViewMicroSide;
    this.wvDetail = wvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdMarketingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdMarketingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent, while the attach step below stays under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_ld_marketing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdMarketingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btDownLoader;
      Button btDownLoader = rootView.findViewById(id);
      if (btDownLoader == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.lyDownLoader;
      LinearLayout lyDownLoader = rootView.findViewById(id);
      if (lyDownLoader == null) {
        break missingId;
      }

      // pb and pbWebView are both MProgressBarLayout views with separate ids; each is checked on
      // its own, so either one missing stops the binding.
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbHeader;
      ProgressBar pbHeader = rootView.findViewById(id);
      if (pbHeader == null) {
        break missingId;
      }

      id = R.id.pbWebView;
      MProgressBarLayout pbWebView = rootView.findViewById(id);
      if (pbWebView == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMicroSide;
      TextView tvViewMicroSide = rootView.findViewById(id);
      if (tvViewMicroSide == null) {
        break missingId;
      }

      id = R.id.wvDetail;
      MWebView wvDetail = rootView.findViewById(id);
      if (wvDetail == null) {
        break missingId;
      }

      // Constructor arguments are matched by position to the parameters; swapping two arguments of
      // the same type, such as the three TextView items, would compile but bind the wrong views.
      return new FragmentLdMarketingDetailBinding((RelativeLayout) rootView, btDownLoader, ivHeader,
          lyDownLoader, pb, pbHeader, pbWebView, tvDiscount, tvTitle, tvViewMicroSide, wvDetail);
    }
    // findViewById also matches the root itself, so an id set on the RelativeLayout would count as
    // found. Otherwise a missing child lands here with id still set to the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
