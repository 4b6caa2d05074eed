/*
 * Wraps a detail screen layout with a ConstraintLayout root and one required fragment container
 * found by nav_host_detail_fragment. Both inflate overloads end in bind. bind looks the container
 * up once and either returns a holder or throws an error naming the missing id.
 */
package com.galnolia.modules.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.diary.R;

public final class ActivityLdMeetingDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Resolved from nav_host_detail_fragment, an id distinct from nav_host_fragment, so this
     * binding does not match a layout that uses only the latter.
     */
    public final FragmentContainerView navHostDetailFragment;

    private ActivityLdMeetingDetailBinding(ConstraintLayout rootView, FragmentContainerView navHostDetailFragment) {
        this.rootView = rootView;
        this.navHostDetailFragment = navHostDetailFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLdMeetingDetailBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the root is created standalone.
        return inflate(inflater, null, false);

    }

    public static ActivityLdMeetingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself for bind; adding it to parent
        // is a separate step that requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_ld_meeting_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLdMeetingDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.nav_host_detail_fragment;
            FragmentContainerView navHostDetailFragment = (FragmentContainerView) rootView.findViewById(id);
            if (navHostDetailFragment == null) {
                break missingId;
            }
            return new ActivityLdMeetingDetailBinding((ConstraintLayout) rootView, navHostDetailFragment);
        }
        // Reached only after the single lookup failed, so id always names the container here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
