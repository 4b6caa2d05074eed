/*
 * Binds the health form layout, whose root is a RelativeLayout, to 25 typed fields covering its
 * inputs, buttons, images, groups and plain views. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then calls bind. bind looks up 24 of the fields by id in a
 * fixed order and throws at the first one that is absent. The remaining field, rlContent, is taken
 * from the root itself. Because construction happens only after every lookup succeeds, no public
 * field of an instance is ever null.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdHealthBinding implements ViewBinding {
  /**
   * Refers to the same object as rlContent, since bind passes the root for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView acDate;

  @NonNull
  public final AutoCompleteTextView acGender;

  @NonNull
  public final AutoCompleteTextView acPolicyType;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final Group groupTitular;

  @NonNull
  public final TextInputLayout ilDate;

  @NonNull
  public final TextInputLayout ilGender;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPolicyType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout lyContentDependent;

  /**
   * Not found by id but taken from the root itself, so it is the very view that getRoot returns.
   * Changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAddDependent;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Copies each argument into its field as is. Non-null values are guaranteed only because bind,
   * its one caller, checks them before the call.
   */
  private FragmentLdHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acDate, @NonNull AutoCompleteTextView acGender,
      @NonNull AutoCompleteTextView acPolicyType, @NonNull Button btNext,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etName,
      @NonNull Group groupTitle, @NonNull Group groupTitular, @NonNull TextInputLayout ilDate,
      @NonNull TextInputLayout ilGender, @NonNull TextInputLayout ilLastName,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilPolicyType,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivArrow,
      @NonNull LinearLayout lyContentDependent, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvAddDependent, @NonNull TextView tvHomeName, @NonNull View view,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.acDate = acDate;
    this.acGender = acGender;
    this.acPolicyType = acPolicyType;
    this.btNext = btNext;
    this.etLastName = etLastName;
    this.etName = etName;
    this.groupTitle = groupTitle;
    this.groupTitular = groupTitular;
    this.ilDate = ilDate;
    this.ilGender = ilGender;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilPolicyType = ilPolicyType;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivArrow = ivArrow;
    this.lyContentDependent = lyContentDependent;
    this.rlContent = rlContent;
    this.tvAddDependent = tvAddDependent;
    this.tvHomeName = tvHomeName;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root element's layout_ attributes are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static FragmentLdHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root, which bind
    // requires. Attaching is done separately, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ld_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdHealthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Each failed check leaves the block with break and skips the return. id is set just before
    // each lookup, so at the throw it always holds the id of the view that was not found.
    missingId: {
      id = R.id.acDate;
      AutoCompleteTextView acDate = (AutoCompleteTextView) rootView.findViewById(id);
      if (acDate == null) {
        break missingId;
      }

      id = R.id.acGender;
      AutoCompleteTextView acGender = (AutoCompleteTextView) rootView.findViewById(id);
      if (acGender == null) {
        break missingId;
      }

      id = R.id.acPolicyType;
      AutoCompleteTextView acPolicyType = (AutoCompleteTextView) rootView.findViewById(id);
      if (acPolicyType == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = (Button) rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = (TextInputEditText) rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = (TextInputEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // The Group and TextInputLayout lookups follow the same pattern. A view found under one of
      // these ids but of another class fails its cast with ClassCastException instead of reaching
      // the missing-view message.
      id = R.id.groupTitle;
      Group groupTitle = (Group) rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.groupTitular;
      Group groupTitular = (Group) rootView.findViewById(id);
      if (groupTitular == null) {
        break missingId;
      }

      id = R.id.ilDate;
      TextInputLayout ilDate = (TextInputLayout) rootView.findViewById(id);
      if (ilDate == null) {
        break missingId;
      }

      id = R.id.ilGender;
      TextInputLayout ilGender = (TextInputLayout) rootView.findViewById(id);
      if (ilGender == null) {
        break missingId;
      }

      id = R.id.ilLastName;
      TextInputLayout ilLastName = (TextInputLayout) rootView.findViewById(id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = (TextInputLayout) rootView.findViewById(id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.ilPolicyType;
      TextInputLayout ilPolicyType = (TextInputLayout) rootView.findViewById(id);
      if (ilPolicyType == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lyContentDependent;
      LinearLayout lyContentDependent = (LinearLayout) rootView.findViewById(id);
      if (lyContentDependent == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so id is not changed here. A root that is not a
      // RelativeLayout fails this cast with ClassCastException. id keeps the lyContentDependent
      // value, but it is read only after a later lookup fails, and that lookup sets id first.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // For example, if tvAddDependent is absent, id becomes R.id.tvAddDependent and the break
      // jumps to the message code. tvHomeName, view, view2 and view3 are then never searched.
      id = R.id.tvAddDependent;
      TextView tvAddDependent = (TextView) rootView.findViewById(id);
      if (tvAddDependent == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.view;
      // These three fields are typed as plain View, so no cast is applied and any view with the
      // matching id is accepted.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all 24 id lookups succeed. The root appears twice in the argument list,
      // once as rootView and once as rlContent.
      return new FragmentLdHealthBinding((RelativeLayout) rootView, acDate, acGender,
          acPolicyType, btNext, etLastName, etName, groupTitle, groupTitular, ilDate, ilGender,
          ilLastName, ilName, ilPolicyType, imageView, imageView1, imageView3, imageView4, ivArrow,
          lyContentDependent, rlContent, tvAddDependent, tvHomeName, view, view2, view3);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message ends
    // in, for example, id/tvAddDependent. That name then becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
