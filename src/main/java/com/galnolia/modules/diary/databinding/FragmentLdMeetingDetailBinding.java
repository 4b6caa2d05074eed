/*
 * Gives the meeting-detail screen typed access to its layout: an ImageView, two LinearLayouts,
 * nine TextViews, pb and a NestedScrollView root. Both inflate overloads end in bind, which looks
 * up each id in field order and stops at the first one absent with an exception naming it.
 * Otherwise bind builds the object through the private constructor. The fields are final and set
 * once, so the instance mirrors one inflated tree for its whole life.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.diary.R;
import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;

/**
 * Holds typed references to the views of R.layout.fragment_ld_meeting_detail. It is only built through bind,
 * which checks that every required view exists before constructing it.
 */
public final class FragmentLdMeetingDetailBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind passes the same object as nsContainer.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lyQuotes;

  @NonNull
  public final LinearLayout lyRequests;

  /**
   * The root itself. A NestedScrollView holds a single direct child, so the other views sit deeper
   * in the tree; findViewById still reaches them because it searches every descendant.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCountQuotes;

  @NonNull
  public final TextView tvCountRequests;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvInitialName;

  @NonNull
  public final TextView tvInterview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  private FragmentLdMeetingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivIcon,
      @NonNull LinearLayout lyQuotes,
      @NonNull LinearLayout lyRequests,
      @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb,
      @NonNull TextView tvAddress,
      @NonNull TextView tvCountQuotes,
      @NonNull TextView tvCountRequests,
      @NonNull TextView tvDate,
      @NonNull TextView tvHour,
      @NonNull TextView tvInitialName,
      @NonNull TextView tvInterview,
      @NonNull TextView tvName,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lyQuotes = lyQuotes;
    this.lyRequests = lyRequests;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.tvAddress = tvAddress;
    this.tvCountQuotes = tvCountQuotes;
    this.tvCountRequests = tvCountRequests;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvInitialName = tvInitialName;
    this.tvInterview = tvInterview;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off gives the root layout parameters for that parent without
    // adding it yet. The add happens in the next step only on request, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ld_meeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a NestedScrollView makes the casts inside throw ClassCastException, not the
   * exception that names an id.
   */
  @NonNull
  public static FragmentLdMeetingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here leaves id holding the lookup that came back null. If tvDate and tvNote are both
    // absent, tvDate is checked first and is the id reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lyQuotes;
      LinearLayout lyQuotes = rootView.findViewById(id);
      if (lyQuotes == null) {
        break missingId;
      }

      id = R.id.lyRequests;
      LinearLayout lyRequests = rootView.findViewById(id);
      if (lyRequests == null) {
        break missingId;
      }

      // Taken from the root, so it can never be the view reported as absent.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCountQuotes;
      TextView tvCountQuotes = rootView.findViewById(id);
      if (tvCountQuotes == null) {
        break missingId;
      }

      id = R.id.tvCountRequests;
      TextView tvCountRequests = rootView.findViewById(id);
      if (tvCountRequests == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvInitialName;
      TextView tvInitialName = rootView.findViewById(id);
      if (tvInitialName == null) {
        break missingId;
      }

      id = R.id.tvInterview;
      TextView tvInterview = rootView.findViewById(id);
      if (tvInterview == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new FragmentLdMeetingDetailBinding((NestedScrollView) rootView, ivIcon, lyQuotes, lyRequests, nsContainer, pb, tvAddress, tvCountQuotes, tvCountRequests, tvDate, tvHour, tvInitialName, tvInterview, tvName, tvNote);
    }
    // getResourceName maps the int id to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
