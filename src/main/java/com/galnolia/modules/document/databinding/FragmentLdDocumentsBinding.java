/*
 * Binds a fragment layout made of a ConstraintLayout root, a progress layout and a document list.
 * bind takes the root itself as the container and looks up the other two children by id. It throws
 * with the resource name of the first one absent.
 */
package com.galnolia.modules.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.document.R;

public final class FragmentLdDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvDocuments;

  private FragmentLdDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the caller's flag decide whether to add the root to
    // parent. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_ld_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, not a looked-up child, so clContainer and getRoot()
      // return the same object and this step never breaks. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // pb is checked before rvDocuments, so if both are absent the message names pb.
      id = R.id.pb;
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = (RecyclerView) rootView.findViewById(id);
      if (rvDocuments == null) {
        break missingId;
      }

      // rootView is passed twice, once as the typed root and once as clContainer.
      return new FragmentLdDocumentsBinding((ConstraintLayout) rootView, clContainer, pb,
          rvDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
