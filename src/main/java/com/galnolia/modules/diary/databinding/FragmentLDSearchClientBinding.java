/*
 * Binds a search screen layout holding a progress indicator and a client list inside a
 * ConstraintLayout. Unlike pb and rvClient, clContainer is never looked up: bind takes it to be
 * the root itself, so clContainer and getRoot() return the same object. bind reports by resource
 * name the first of pb or rvClient that is absent.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.diary.R;

public final class FragmentLDSearchClientBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Always the same instance as rootView, since bind sets it by casting the root.
     */
    public final ConstraintLayout clContainer;

    public final MProgressBarLayout pb;

    public final RecyclerView rvClient;

    private FragmentLDSearchClientBinding(ConstraintLayout rootView, ConstraintLayout clContainer, MProgressBarLayout pb,
                                          RecyclerView rvClient) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.pb = pb;
        this.rvClient = rvClient;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLDSearchClientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);

    }

    public static FragmentLDSearchClientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns the layout root itself; attachToParent true requires a non-null parent for
        // the later addView.
        View root = inflater.inflate(R.layout.fragment_l_d_search_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLDSearchClientBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before a missing child could be reported.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;
            // pb is checked before rvClient, so when both are absent the message names pb.
            id = R.id.pb;
            MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }
            id = R.id.rvClient;
            RecyclerView rvClient = (RecyclerView) rootView.findViewById(id);
            if (rvClient == null) {
                break missingId;
            }
            return new FragmentLDSearchClientBinding((ConstraintLayout) rootView, clContainer, pb, rvClient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
