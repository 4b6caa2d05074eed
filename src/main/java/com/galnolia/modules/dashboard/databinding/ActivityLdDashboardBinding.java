/*
 * Binds a screen layout made of a bottom navigation bar and a fragment container, both required,
 * beneath a ConstraintLayout root. Callers inflate it through an inflate overload or bind an
 * existing root. bind resolves both children once, and callers then read them from the public
 * final fields.
 */
package com.galnolia.modules.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galnolia.modules.dashboard.R;

public final class ActivityLdDashboardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavView;

    /**
     * Bound from the resource id nav_host_fragment; the field name differs from the id, so
     * searching layouts for the field name will not find it.
     */
    public final FragmentContainerView navHostFragment;

    private ActivityLdDashboardBinding(ConstraintLayout rootView, BottomNavigationView bottomNavView,
                                       FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLdDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);

    }

    public static ActivityLdDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root, not the parent, comes back; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ld_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLdDashboardBinding bind(View rootView) {
        int id;
        missingId: {
            // bottomNavView is checked first, so if both children are missing the error names it
            // rather than the container.
            id = R.id.bottomNavView;
            BottomNavigationView bottomNavView = (BottomNavigationView) rootView.findViewById(id);
            if (bottomNavView == null) {
                break missingId;
            }
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) rootView.findViewById(id);
            if (navHostFragment == null) {
                break missingId;
            }
            return new ActivityLdDashboardBinding((ConstraintLayout) rootView, bottomNavView, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
