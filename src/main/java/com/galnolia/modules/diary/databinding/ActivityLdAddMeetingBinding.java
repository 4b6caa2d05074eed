/*
 * Binds a screen layout whose only required child is a fragment container with the id
 * nav_host_fragment, under a ConstraintLayout root. inflate creates the layout and passes its root
 * to bind. bind throws a NullPointerException with the resource name if the container is absent.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.diary.R;

public final class ActivityLdAddMeetingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView navHostFragment;

    /**
     * Both arguments are stored as given; callers reach this constructor only through bind, which
     * has already checked them.
     */
    private ActivityLdAddMeetingBinding(ConstraintLayout rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLdAddMeetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);

    }

    public static ActivityLdAddMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; the optional manual attach afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ld_add_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLdAddMeetingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) rootView.findViewById(id);
            if (navHostFragment == null) {
                break missingId;
            }
            // A ClassCastException is thrown here if the root is some other layout type.
            return new ActivityLdAddMeetingBinding((ConstraintLayout) rootView, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
