/*
 * Gives the diary screen typed access to its layout: MCCalendarBarView and CalendarLayout fields,
 * a FloatingActionButton, a RecyclerView, two TextViews, pb and the RelativeLayout root. Either
 * inflate overload passes the new tree to bind, which looks the ids up in field order and throws
 * at the first one missing. Otherwise bind fills every field through the private constructor, and
 * nothing changes after that.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.diary.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtevo.v1.mcore.components.calendar.CalendarLayout;
import com.ixtevo.v1.mcore.components.calendar.MCCalendarBarView;
import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;

/**
 * Holds typed references to the views of R.layout.fragment_ld_diary. It is only built through bind,
 * which checks that every required view exists before constructing it.
 */
public final class FragmentLdDiaryBinding implements ViewBinding {
  /**
   * Same object as rlContainer; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MCCalendarBarView calendarBarView;

  @NonNull
  public final CalendarLayout calendarView;

  @NonNull
  public final FloatingActionButton fabPlus;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvMeeting;

  @NonNull
  public final TextView tvDateSelected;

  @NonNull
  public final TextView tvEmpty;

  private FragmentLdDiaryBinding(@NonNull RelativeLayout rootView,
      @NonNull MCCalendarBarView calendarBarView,
      @NonNull CalendarLayout calendarView,
      @NonNull FloatingActionButton fabPlus,
      @NonNull MProgressBarLayout pb,
      @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvMeeting,
      @NonNull TextView tvDateSelected,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.calendarBarView = calendarBarView;
    this.calendarView = calendarView;
    this.fabPlus = fabPlus;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvMeeting = rvMeeting;
    this.tvDateSelected = tvDateSelected;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout parameters are not built
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root in the next step only when
    // asked; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_ld_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since both the rlContainer step and the constructor call
   * cast it.
   */
  @NonNull
  public static FragmentLdDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out keeps id at the failed lookup. With fabPlus and tvEmpty both absent, fabPlus
    // comes first in the order and is the one the exception names.
    missingId: {
      id = R.id.calendarBarView;
      MCCalendarBarView calendarBarView = rootView.findViewById(id);
      if (calendarBarView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarLayout calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fabPlus;
      FloatingActionButton fabPlus = rootView.findViewById(id);
      if (fabPlus == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The root itself, so there is no lookup and no null check.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvMeeting;
      RecyclerView rvMeeting = rootView.findViewById(id);
      if (rvMeeting == null) {
        break missingId;
      }

      id = R.id.tvDateSelected;
      TextView tvDateSelected = rootView.findViewById(id);
      if (tvDateSelected == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentLdDiaryBinding((RelativeLayout) rootView, calendarBarView, calendarView, fabPlus, pb, rlContainer, rvMeeting, tvDateSelected, tvEmpty);
    }
    // Resolves the int id back to its package:id/name form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
