/*
 * Holds typed references to the views of the fragment_ld_home layout so callers reach them through
 * fields instead of repeated lookups. The two inflate overloads create the view tree and pass it
 * to bind, which is also the entry point when the tree already exists. bind looks up all
 * twenty-nine child views, checks each for null and only then calls the private constructor. The
 * result is all-or-nothing: either every field is non-null, or no binding is returned and a
 * NullPointerException names the first missing id. Every field is final, so a binding never
 * changes once built.
 */
package com.galnolia.modules.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MCircularListProgress;
import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.galnolia.common.utils.MNewPagerView;
import com.galnolia.modules.home.R;

public final class FragmentLdHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed only through getRoot, whose return
   * type is narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, and bind passes only
   * references it has already checked for null, so the NonNull annotations hold for the binding's
   * whole life.
   */
  @NonNull
  public final MCircularListProgress cpList;

  @NonNull
  public final MCircularListProgress cpListLeads;

  @NonNull
  public final MCircularListProgress cpListMicroSite;

  @NonNull
  public final MaterialCardView cvInterviews;

  @NonNull
  public final MaterialCardView cvLeads;

  @NonNull
  public final MaterialCardView cvMicroSite;

  @NonNull
  public final MaterialCardView cvMyProgress;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final MNewPagerView lpNew;

  @NonNull
  public final LinearLayout lyToolbar;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final RecyclerView rvLeads;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEmissions;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPerformed;

  @NonNull
  public final TextView tvProspects;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final TextView tvRequests;

  @NonNull
  public final TextView tvScheduled;

  @NonNull
  public final TextView tvTotalLeads;

  @NonNull
  public final TextView tvTotalMicroSite;

  @NonNull
  public final TextView tvTotalMyProgress;

  @NonNull
  public final TextView tvUnrealized;

  /**
   * Private so that instances come only from bind, where the null checks happen. The parameter
   * order must match the argument list in bind: several neighbours share a type, so swapping, for
   * example, tvQuotes and tvRequests would still compile but wire each field to the other view.
   */
  private FragmentLdHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MCircularListProgress cpList, @NonNull MCircularListProgress cpListLeads,
      @NonNull MCircularListProgress cpListMicroSite, @NonNull MaterialCardView cvInterviews,
      @NonNull MaterialCardView cvLeads, @NonNull MaterialCardView cvMicroSite,
      @NonNull MaterialCardView cvMyProgress, @NonNull Guideline guideline2,
      @NonNull ImageView ivAdd, @NonNull MNewPagerView lpNew, @NonNull LinearLayout lyToolbar,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvIndicator,
      @NonNull RecyclerView rvLeads, @NonNull RecyclerView rvLog, @NonNull RecyclerView rvModules,
      @NonNull TextView textView, @NonNull TextView tvEmissions, @NonNull TextView tvHomeName,
      @NonNull TextView tvNew, @NonNull TextView tvPerformed, @NonNull TextView tvProspects,
      @NonNull TextView tvQuotes, @NonNull TextView tvRequests, @NonNull TextView tvScheduled,
      @NonNull TextView tvTotalLeads, @NonNull TextView tvTotalMicroSite,
      @NonNull TextView tvTotalMyProgress, @NonNull TextView tvUnrealized) {
    this.rootView = rootView;
    this.cpList = cpList;
    this.cpListLeads = cpListLeads;
    this.cpListMicroSite = cpListMicroSite;
    this.cvInterviews = cvInterviews;
    this.cvLeads = cvLeads;
    this.cvMicroSite = cvMicroSite;
    this.cvMyProgress = cvMyProgress;
    this.guideline2 = guideline2;
    this.ivAdd = ivAdd;
    this.lpNew = lpNew;
    this.lyToolbar = lyToolbar;
    this.pb = pb;
    this.rvIndicator = rvIndicator;
    this.rvLeads = rvLeads;
    this.rvLog = rvLog;
    this.rvModules = rvModules;
    this.textView = textView;
    this.tvEmissions = tvEmissions;
    this.tvHomeName = tvHomeName;
    this.tvNew = tvNew;
    this.tvPerformed = tvPerformed;
    this.tvProspects = tvProspects;
    this.tvQuotes = tvQuotes;
    this.tvRequests = tvRequests;
    this.tvScheduled = tvScheduled;
    this.tvTotalLeads = tvTotalLeads;
    this.tvTotalMicroSite = tvTotalMicroSite;
    this.tvTotalMyProgress = tvTotalMyProgress;
    this.tvUnrealized = tvUnrealized;
  }

  /**
   * Returns the same view object that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes produce no layout params and
   * nothing is attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentLdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the inflater can build layout params for the root from its XML attributes.
    // Attaching is done by hand below so that the returned View is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_ld_home, parent, false);
    // When attachToParent is true the caller must supply a non-null parent; with a null parent,
    // addView throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, as long as its top view is a RelativeLayout; any
   * other root type makes the cast in the constructor call fail with a ClassCastException.
   */
  @NonNull
  public static FragmentLdHomeBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    // The labelled block turns every failed lookup into a single exit. break leaves the block with
    // id still holding the id that was not found, and only a complete set of views reaches the
    // return inside it.
    missingId: {
      // findViewById searches rootView and all its descendants, so these ids may sit at any depth
      // of the layout. The lookups run in this fixed order, so when several views are missing the
      // one reported is the first in this order; for example, tvNew is reported rather than
      // tvQuotes if both are absent.
      id = R.id.cpList;
      MCircularListProgress cpList = rootView.findViewById(id);
      if (cpList == null) {
        break missingId;
      }

      id = R.id.cpListLeads;
      MCircularListProgress cpListLeads = rootView.findViewById(id);
      if (cpListLeads == null) {
        break missingId;
      }

      id = R.id.cpListMicroSite;
      MCircularListProgress cpListMicroSite = rootView.findViewById(id);
      if (cpListMicroSite == null) {
        break missingId;
      }

      id = R.id.cvInterviews;
      MaterialCardView cvInterviews = rootView.findViewById(id);
      if (cvInterviews == null) {
        break missingId;
      }

      id = R.id.cvLeads;
      MaterialCardView cvLeads = rootView.findViewById(id);
      if (cvLeads == null) {
        break missingId;
      }

      id = R.id.cvMicroSite;
      MaterialCardView cvMicroSite = rootView.findViewById(id);
      if (cvMicroSite == null) {
        break missingId;
      }

      id = R.id.cvMyProgress;
      MaterialCardView cvMyProgress = rootView.findViewById(id);
      if (cvMyProgress == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.lpNew;
      MNewPagerView lpNew = rootView.findViewById(id);
      if (lpNew == null) {
        break missingId;
      }

      id = R.id.lyToolbar;
      LinearLayout lyToolbar = rootView.findViewById(id);
      if (lyToolbar == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = rootView.findViewById(id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rvLeads;
      RecyclerView rvLeads = rootView.findViewById(id);
      if (rvLeads == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = rootView.findViewById(id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.rvModules;
      RecyclerView rvModules = rootView.findViewById(id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvEmissions;
      TextView tvEmissions = rootView.findViewById(id);
      if (tvEmissions == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvPerformed;
      TextView tvPerformed = rootView.findViewById(id);
      if (tvPerformed == null) {
        break missingId;
      }

      id = R.id.tvProspects;
      TextView tvProspects = rootView.findViewById(id);
      if (tvProspects == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      TextView tvQuotes = rootView.findViewById(id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.tvRequests;
      TextView tvRequests = rootView.findViewById(id);
      if (tvRequests == null) {
        break missingId;
      }

      id = R.id.tvScheduled;
      TextView tvScheduled = rootView.findViewById(id);
      if (tvScheduled == null) {
        break missingId;
      }

      id = R.id.tvTotalLeads;
      TextView tvTotalLeads = rootView.findViewById(id);
      if (tvTotalLeads == null) {
        break missingId;
      }

      id = R.id.tvTotalMicroSite;
      TextView tvTotalMicroSite = rootView.findViewById(id);
      if (tvTotalMicroSite == null) {
        break missingId;
      }

      id = R.id.tvTotalMyProgress;
      TextView tvTotalMyProgress = rootView.findViewById(id);
      if (tvTotalMyProgress == null) {
        break missingId;
      }

      id = R.id.tvUnrealized;
      TextView tvUnrealized = rootView.findViewById(id);
      if (tvUnrealized == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and comes after all twenty-nine lookups, so
      // a wrong root type with every id present fails here rather than above.
      return new FragmentLdHomeBinding((RelativeLayout) rootView, cpList, cpListLeads,
          cpListMicroSite, cvInterviews, cvLeads, cvMicroSite, cvMyProgress, guideline2, ivAdd,
          lpNew, lyToolbar, pb, rvIndicator, rvLeads, rvLog, rvModules, textView, tvEmissions,
          tvHomeName, tvNew, tvPerformed, tvProspects, tvQuotes, tvRequests, tvScheduled,
          tvTotalLeads, tvTotalMicroSite, tvTotalMyProgress, tvUnrealized);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the failed lookup
    // into its full resource name, so a layout lacking tvHomeName yields a message ending in that
    // entry's qualified name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind. Any edit to the
    // layout must keep every id looked up above, or this fires at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
