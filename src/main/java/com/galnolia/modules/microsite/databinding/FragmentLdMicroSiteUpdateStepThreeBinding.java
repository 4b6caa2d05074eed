/*
 * Holds typed references to the views of the step-three update layout. Its shape matches the
 * step-one binding, but with a different set of fields. inflate builds the tree from the
 * step-three layout resource and passes the root to bind. bind resolves each required child by ID
 * and reports the first missing one by resource name. When all are found, it passes them and the
 * root to the private constructor, whose final fields keep the instance tied to that one tree.
 * Unlike step one, bind casts the root before its last lookup, so the order of checks differs at
 * the end.
 */
package com.galnolia.modules.microsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.common.components.attached.LDFileImagePreview;
import com.galnolia.modules.microsite.R;

/**
 * Final class with a private constructor, so bind is where every instance is made, whether called
 * directly or through inflate.
 */
public final class FragmentLdMicroSiteUpdateStepThreeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. getRoot returns it, and rlContainer refers to
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TextView2 and the later textView differ only by letter case. Each is looked up under its own
   * ID, so renaming one in the layout affects only that field.
   */
  @NonNull
  public final TextView TextView2;

  /**
   * Each ac and et field has an il field with the same suffix. bind looks them up separately, so
   * the pairing exists only by name, and no field is derived from another.
   */
  @NonNull
  public final AutoCompleteTextView acCountry;

  @NonNull
  public final AutoCompleteTextView acCountryCode;

  @NonNull
  public final AutoCompleteTextView acDepartment;

  @NonNull
  public final AutoCompleteTextView acDistrict;

  @NonNull
  public final AutoCompleteTextView acProvince;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFacebook;

  @NonNull
  public final TextInputEditText etInstagram;

  @NonNull
  public final TextInputEditText etLinkedin;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTwitter;

  @NonNull
  public final LDFileImagePreview fiAssessor5;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputLayout ilCountry;

  @NonNull
  public final TextInputLayout ilCountryCode;

  @NonNull
  public final TextInputLayout ilDepartment;

  @NonNull
  public final TextInputLayout ilDistrict;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilFacebook;

  @NonNull
  public final TextInputLayout ilInstagram;

  @NonNull
  public final TextInputLayout ilLinkedin;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final TextInputLayout ilProvince;

  @NonNull
  public final TextInputLayout ilTwitter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * Not found by ID. bind assigns it the root itself, so it and getRoot always return the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Last view checked in bind. It is looked up only after the root cast has succeeded.
   */
  @NonNull
  public final TextView textView;

  /**
   * Stores each argument once and checks nothing. Non-null values are guaranteed only because bind
   * returns early on any missing view.
   */
  private FragmentLdMicroSiteUpdateStepThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextView2, @NonNull AutoCompleteTextView acCountry,
      @NonNull AutoCompleteTextView acCountryCode, @NonNull AutoCompleteTextView acDepartment,
      @NonNull AutoCompleteTextView acDistrict, @NonNull AutoCompleteTextView acProvince,
      @NonNull Button btSave, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFacebook, @NonNull TextInputEditText etInstagram,
      @NonNull TextInputEditText etLinkedin, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etTwitter, @NonNull LDFileImagePreview fiAssessor5,
      @NonNull FrameLayout frameLayout, @NonNull TextInputLayout ilCountry,
      @NonNull TextInputLayout ilCountryCode, @NonNull TextInputLayout ilDepartment,
      @NonNull TextInputLayout ilDistrict, @NonNull TextInputLayout ilEmail,
      @NonNull TextInputLayout ilFacebook, @NonNull TextInputLayout ilInstagram,
      @NonNull TextInputLayout ilLinkedin, @NonNull TextInputLayout ilPhone,
      @NonNull TextInputLayout ilProvince, @NonNull TextInputLayout ilTwitter,
      @NonNull ImageView imageView, @NonNull MProgressBarLayout pb,
      @NonNull RelativeLayout rlContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.TextView2 = TextView2;
    this.acCountry = acCountry;
    this.acCountryCode = acCountryCode;
    this.acDepartment = acDepartment;
    this.acDistrict = acDistrict;
    this.acProvince = acProvince;
    this.btSave = btSave;
    this.etEmail = etEmail;
    this.etFacebook = etFacebook;
    this.etInstagram = etInstagram;
    this.etLinkedin = etLinkedin;
    this.etPhone = etPhone;
    this.etTwitter = etTwitter;
    this.fiAssessor5 = fiAssessor5;
    this.frameLayout = frameLayout;
    this.ilCountry = ilCountry;
    this.ilCountryCode = ilCountryCode;
    this.ilDepartment = ilDepartment;
    this.ilDistrict = ilDistrict;
    this.ilEmail = ilEmail;
    this.ilFacebook = ilFacebook;
    this.ilInstagram = ilInstagram;
    this.ilLinkedin = ilLinkedin;
    this.ilPhone = ilPhone;
    this.ilProvince = ilProvince;
    this.ilTwitter = ilTwitter;
    this.imageView = imageView;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdMicroSiteUpdateStepThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment. The caller must place the
    // returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdMicroSiteUpdateStepThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root view, which bind needs
    // for its cast. Attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_ld_micro_site_update_step_three, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in a fixed order. For example, if etEmail and ilTwitter were both missing, only
   * etEmail would be named, since the first null ends the search.
   */
  @NonNull
  public static FragmentLdMicroSiteUpdateStepThreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it names the view whose lookup failed.
    missingId: {
      id = R.id.TextView2;
      // findViewById searches the root and every descendant, so the views need not be direct
      // children.
      TextView TextView2 = rootView.findViewById(id);
      if (TextView2 == null) {
        break missingId;
      }

      id = R.id.acCountry;
      AutoCompleteTextView acCountry = rootView.findViewById(id);
      if (acCountry == null) {
        break missingId;
      }

      id = R.id.acCountryCode;
      AutoCompleteTextView acCountryCode = rootView.findViewById(id);
      if (acCountryCode == null) {
        break missingId;
      }

      id = R.id.acDepartment;
      AutoCompleteTextView acDepartment = rootView.findViewById(id);
      if (acDepartment == null) {
        break missingId;
      }

      id = R.id.acDistrict;
      AutoCompleteTextView acDistrict = rootView.findViewById(id);
      if (acDistrict == null) {
        break missingId;
      }

      id = R.id.acProvince;
      AutoCompleteTextView acProvince = rootView.findViewById(id);
      if (acProvince == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFacebook;
      TextInputEditText etFacebook = rootView.findViewById(id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.etInstagram;
      TextInputEditText etInstagram = rootView.findViewById(id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.etLinkedin;
      TextInputEditText etLinkedin = rootView.findViewById(id);
      if (etLinkedin == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTwitter;
      TextInputEditText etTwitter = rootView.findViewById(id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.fiAssessor5;
      LDFileImagePreview fiAssessor5 = rootView.findViewById(id);
      if (fiAssessor5 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ilCountry;
      TextInputLayout ilCountry = rootView.findViewById(id);
      if (ilCountry == null) {
        break missingId;
      }

      id = R.id.ilCountryCode;
      TextInputLayout ilCountryCode = rootView.findViewById(id);
      if (ilCountryCode == null) {
        break missingId;
      }

      id = R.id.ilDepartment;
      TextInputLayout ilDepartment = rootView.findViewById(id);
      if (ilDepartment == null) {
        break missingId;
      }

      id = R.id.ilDistrict;
      TextInputLayout ilDistrict = rootView.findViewById(id);
      if (ilDistrict == null) {
        break missingId;
      }

      id = R.id.ilEmail;
      TextInputLayout ilEmail = rootView.findViewById(id);
      if (ilEmail == null) {
        break missingId;
      }

      id = R.id.ilFacebook;
      TextInputLayout ilFacebook = rootView.findViewById(id);
      if (ilFacebook == null) {
        break missingId;
      }

      id = R.id.ilInstagram;
      TextInputLayout ilInstagram = rootView.findViewById(id);
      if (ilInstagram == null) {
        break missingId;
      }

      id = R.id.ilLinkedin;
      TextInputLayout ilLinkedin = rootView.findViewById(id);
      if (ilLinkedin == null) {
        break missingId;
      }

      id = R.id.ilPhone;
      TextInputLayout ilPhone = rootView.findViewById(id);
      if (ilPhone == null) {
        break missingId;
      }

      id = R.id.ilProvince;
      TextInputLayout ilProvince = rootView.findViewById(id);
      if (ilProvince == null) {
        break missingId;
      }

      id = R.id.ilTwitter;
      TextInputLayout ilTwitter = rootView.findViewById(id);
      if (ilTwitter == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // This cast runs before the textView lookup. A root that is not a RelativeLayout therefore
      // throws ClassCastException here even when textView is also missing, and that ID is never
      // reported.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast a second time. This refers to the same object already held in
      // rlContainer, so both fields share it.
      return new FragmentLdMicroSiteUpdateStepThreeBinding((RelativeLayout) rootView, TextView2,
          acCountry, acCountryCode, acDepartment, acDistrict, acProvince, btSave, etEmail,
          etFacebook, etInstagram, etLinkedin, etPhone, etTwitter, fiAssessor5, frameLayout,
          ilCountry, ilCountryCode, ilDepartment, ilDistrict, ilEmail, ilFacebook, ilInstagram,
          ilLinkedin, ilPhone, ilProvince, ilTwitter, imageView, pb, rlContainer, textView);
    }
    // Only reached by a break. The numeric ID is turned into its resource name so the exception
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
