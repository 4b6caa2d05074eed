/*
 * Wraps the activity_ld_micro_site layout: inflate loads it and hands the root to bind, which
 * requires the view with ID nav_host_fragment before calling the private constructor. Callers
 * reach the root through getRoot and the fragment container through the public field.
 */
package com.galnolia.modules.microsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.microsite.R;

public final class ActivityLdMicroSiteBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragment;

    private ActivityLdMicroSiteBinding(
            ConstraintLayout rootView,
            FragmentContainerView navHostFragment
    ) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLdMicroSiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLdMicroSiteBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attach set to false lets LayoutInflater build layout params from
        // the parent without adding the view. Adding is done by hand below, so a true
        // attachToParent needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ld_micro_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLdMicroSiteBinding bind(View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = rootView.findViewById(id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityLdMicroSiteBinding((ConstraintLayout) rootView, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
