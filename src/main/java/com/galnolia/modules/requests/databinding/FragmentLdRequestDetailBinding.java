/*
 * Gives the request-detail screen typed access to its layout: a Button, three ConstraintLayout
 * Group helpers, an ImageView, three LinearLayouts, a ProgressBar, eleven TextViews, pb and a
 * NestedScrollView root. Both inflate overloads end in bind, which fetches twenty-one ids in field
 * order and throws at the first missing one. Otherwise bind passes every view to the private
 * constructor. The fields are final and set once, so the instance stays tied to the single tree it
 * was bound to.
 */
package com.galnolia.modules.requests.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.requests.R;
import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;

/**
 * Holds typed references to the views of R.layout.fragment_ld_request_detail. It is only built through bind,
 * which checks that every required view exists before constructing it.
 */
public final class FragmentLdRequestDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed again as nsContainer, so both fields point at one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btSend;

  /**
   * A Group applies its visibility to every view it references, so toggling one of the three
   * groups shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupViewData;

  @NonNull
  public final Group groupViewStatus;

  @NonNull
  public final Group groupViewStatus2;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final LinearLayout lyDocuments;

  @NonNull
  public final LinearLayout lyProspect;

  @NonNull
  public final LinearLayout lyTypeRequest;

  /**
   * Not looked up: bind casts the root view into this field.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView tvAverageQuery;

  @NonNull
  public final TextView tvCoverageM;

  @NonNull
  public final TextView tvCoverageMedicine;

  @NonNull
  public final TextView tvDataProspect;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTypeRequest;

  /**
   * Private, so every instance comes from bind after twenty-one null checks and the root cast, and
   * no field can hold null.
   */
  private FragmentLdRequestDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btSend,
      @NonNull Group groupViewData,
      @NonNull Group groupViewStatus,
      @NonNull Group groupViewStatus2,
      @NonNull ImageView ivPlan,
      @NonNull LinearLayout lyDocuments,
      @NonNull LinearLayout lyProspect,
      @NonNull LinearLayout lyTypeRequest,
      @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb,
      @NonNull ProgressBar pbImg,
      @NonNull TextView tvAverageQuery,
      @NonNull TextView tvCoverageM,
      @NonNull TextView tvCoverageMedicine,
      @NonNull TextView tvDataProspect,
      @NonNull TextView tvDocument,
      @NonNull TextView tvInsurance,
      @NonNull TextView tvPlan,
      @NonNull TextView tvPrice,
      @NonNull TextView tvProduct,
      @NonNull TextView tvState,
      @NonNull TextView tvTypeRequest) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.groupViewData = groupViewData;
    this.groupViewStatus = groupViewStatus;
    this.groupViewStatus2 = groupViewStatus2;
    this.ivPlan = ivPlan;
    this.lyDocuments = lyDocuments;
    this.lyProspect = lyProspect;
    this.lyTypeRequest = lyTypeRequest;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.pbImg = pbImg;
    this.tvAverageQuery = tvAverageQuery;
    this.tvCoverageM = tvCoverageM;
    this.tvCoverageMedicine = tvCoverageMedicine;
    this.tvDataProspect = tvDataProspect;
    this.tvDocument = tvDocument;
    this.tvInsurance = tvInsurance;
    this.tvPlan = tvPlan;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvState = tvState;
    this.tvTypeRequest = tvTypeRequest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout parameters. The root is added in the next
    // step when asked, and then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ld_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, but the root must be a NestedScrollView: the nsContainer
   * step and the constructor call both cast it and would throw ClassCastException.
   */
  @NonNull
  public static FragmentLdRequestDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break exits with id still holding the lookup that failed, and the code after the block
    // turns it into the message. If pbImg and tvState are both absent, pbImg comes first in the
    // order and is the one named.
    missingId: {
      id = R.id.btSend;
      Button btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.groupViewData;
      Group groupViewData = rootView.findViewById(id);
      if (groupViewData == null) {
        break missingId;
      }

      id = R.id.groupViewStatus;
      Group groupViewStatus = rootView.findViewById(id);
      if (groupViewStatus == null) {
        break missingId;
      }

      id = R.id.groupViewStatus2;
      Group groupViewStatus2 = rootView.findViewById(id);
      if (groupViewStatus2 == null) {
        break missingId;
      }

      id = R.id.ivPlan;
      ImageView ivPlan = rootView.findViewById(id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.lyDocuments;
      LinearLayout lyDocuments = rootView.findViewById(id);
      if (lyDocuments == null) {
        break missingId;
      }

      id = R.id.lyProspect;
      LinearLayout lyProspect = rootView.findViewById(id);
      if (lyProspect == null) {
        break missingId;
      }

      id = R.id.lyTypeRequest;
      LinearLayout lyTypeRequest = rootView.findViewById(id);
      if (lyTypeRequest == null) {
        break missingId;
      }

      // The root is already in hand, so this step has no id and no check.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tvAverageQuery;
      TextView tvAverageQuery = rootView.findViewById(id);
      if (tvAverageQuery == null) {
        break missingId;
      }

      id = R.id.tvCoverageM;
      TextView tvCoverageM = rootView.findViewById(id);
      if (tvCoverageM == null) {
        break missingId;
      }

      id = R.id.tvCoverageMedicine;
      TextView tvCoverageMedicine = rootView.findViewById(id);
      if (tvCoverageMedicine == null) {
        break missingId;
      }

      id = R.id.tvDataProspect;
      TextView tvDataProspect = rootView.findViewById(id);
      if (tvDataProspect == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = rootView.findViewById(id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = rootView.findViewById(id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTypeRequest;
      TextView tvTypeRequest = rootView.findViewById(id);
      if (tvTypeRequest == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view, so all twenty-three arguments are
      // non-null.
      return new FragmentLdRequestDetailBinding((NestedScrollView) rootView, btSend, groupViewData, groupViewStatus, groupViewStatus2, ivPlan, lyDocuments, lyProspect, lyTypeRequest, nsContainer, pb, pbImg, tvAverageQuery, tvCoverageM, tvCoverageMedicine, tvDataProspect, tvDocument, tvInsurance, tvPlan, tvPrice, tvProduct, tvState, tvTypeRequest);
    }
    // getResourceName maps the int id back to a package:id/name string, so the message names the
    // view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and fields therefore fails here, when bind runs, and not at some
    // later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
