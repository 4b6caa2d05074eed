/*
 * Binds the fragment_id_send_diffusion layout to typed fields: two buttons, a name input with its
 * layout, two RecyclerView lists, a message EditText, a progress layout and a plain view. inflate
 * creates the tree, using the chosen parent only for layout params, and then calls bind. bind
 * resolves every field in a fixed order and fails on the first absent one, so a constructed
 * binding never holds a null view.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.client.R;

public final class FragmentIdSendDiffusionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btnAddDocuments;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final NestedScrollView clContainer;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvClientSelected;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final EditText txvMessage;

  /**
   * Typed as a plain View, so any widget class that carries the view2 id satisfies bind.
   */
  @NonNull
  public final View view2;

  private FragmentIdSendDiffusionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btAdd, @NonNull Button btnAddDocuments, @NonNull NestedScrollView clContainer,
      @NonNull TextInputEditText etName, @NonNull TextInputLayout ilName,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvClientSelected,
      @NonNull RecyclerView rvFiles, @NonNull EditText txvMessage, @NonNull View view2) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btnAddDocuments = btnAddDocuments;
    this.clContainer = clContainer;
    this.etName = etName;
    this.ilName = ilName;
    this.pb = pb;
    this.rvClientSelected = rvClientSelected;
    this.rvFiles = rvFiles;
    this.txvMessage = txvMessage;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdSendDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdSendDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching there would make it return parent instead of the new
    // root, and bind would then cast the wrong view. Attachment is done by addView below, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_id_send_diffusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdSendDiffusionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btAdd;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btnAddDocuments;
      Button btnAddDocuments = rootView.findViewById(id);
      if (btnAddDocuments == null) {
        break missingId;
      }

      // The root cast comes after the two button lookups. A root that is not a NestedScrollView
      // throws ClassCastException only once btAdd and btnAddDocuments are found; a missing button
      // is reported first.
      NestedScrollView clContainer = (NestedScrollView) rootView;

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.rvClientSelected;
      RecyclerView rvClientSelected = rootView.findViewById(id);
      if (rvClientSelected == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.txvMessage;
      EditText txvMessage = rootView.findViewById(id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // All ten view fields are non-null at this point, matching their @NonNull declarations.
      return new FragmentIdSendDiffusionBinding((NestedScrollView) rootView, btAdd, btnAddDocuments,
          clContainer, etName, ilName, pb, rvClientSelected, rvFiles, txvMessage, view2);
    }
    // Only the earliest missing view in check order is named. With both etName and rvFiles absent,
    // id still holds R.id.etName, because the break at the etName check skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
