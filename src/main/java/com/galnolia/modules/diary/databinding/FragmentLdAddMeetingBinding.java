/*
 * Gives the add-meeting screen typed access to its layout through twelve public view fields and a
 * private root, so callers reach each view by name without their own lookups. Both inflate
 * overloads end in bind, which fetches the ids in field order and throws at the first one it
 * cannot find. If every id is found, bind fills all fields through the private constructor. The
 * fields are final and set once, so an instance stays tied to the one tree it was bound to.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.diary.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;

/**
 * Holds typed references to the views of R.layout.fragment_ld_add_meeting. It is only built through bind,
 * which checks that every required view exists before constructing it.
 */
public final class FragmentLdAddMeetingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as rlContainer, so both fields always point
   * at one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView acDate;

  @NonNull
  public final AutoCompleteTextView acName;

  @NonNull
  public final AutoCompleteTextView acTime;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * Not found by id: bind takes the root view itself and casts it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvFaceToFace;

  @NonNull
  public final TextView tvVirtual;

  /**
   * Private, so bind is the only way to get an instance, and by then each argument has passed its
   * null check or is the root itself.
   */
  private FragmentLdAddMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acDate,
      @NonNull AutoCompleteTextView acName,
      @NonNull AutoCompleteTextView acTime,
      @NonNull Button btAdd,
      @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etLink,
      @NonNull TextInputEditText etNote,
      @NonNull TextInputLayout ilName,
      @NonNull MProgressBarLayout pb,
      @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvFaceToFace,
      @NonNull TextView tvVirtual) {
    this.rootView = rootView;
    this.acDate = acDate;
    this.acName = acName;
    this.acTime = acTime;
    this.btAdd = btAdd;
    this.etAddress = etAddress;
    this.etLink = etLink;
    this.etNote = etNote;
    this.ilName = ilName;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.tvFaceToFace = tvFaceToFace;
    this.tvVirtual = tvVirtual;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built for any container, and
   * the new tree comes back unattached.
   */
  @NonNull
  public static FragmentLdAddMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it; attaching happens in
    // the next step when asked, and then parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ld_add_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one made by inflate, but the root must
   * be a RelativeLayout or the casts inside throw ClassCastException.
   */
  @NonNull
  public static FragmentLdAddMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block with id still set to the lookup that failed, and only the return
    // inside skips the throw. If acName and btAdd are both absent, acName comes first and is the
    // id reported.
    missingId: {
      id = R.id.acDate;
      AutoCompleteTextView acDate = rootView.findViewById(id);
      if (acDate == null) {
        break missingId;
      }

      id = R.id.acName;
      AutoCompleteTextView acName = rootView.findViewById(id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.acTime;
      AutoCompleteTextView acTime = rootView.findViewById(id);
      if (acTime == null) {
        break missingId;
      }

      id = R.id.btAdd;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextInputEditText etLink = rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = rootView.findViewById(id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // No null check is needed, since the root is already in hand.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvFaceToFace;
      TextView tvFaceToFace = rootView.findViewById(id);
      if (tvFaceToFace == null) {
        break missingId;
      }

      id = R.id.tvVirtual;
      TextView tvVirtual = rootView.findViewById(id);
      if (tvVirtual == null) {
        break missingId;
      }

      return new FragmentLdAddMeetingBinding((RelativeLayout) rootView, acDate, acName, acTime, btAdd, etAddress, etLink, etNote, ilName, pb, rlContainer, tvFaceToFace, tvVirtual);
    }
    // getResourceName turns the int id into its package-qualified name, such as package:id/acTime,
    // so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
