/*
 * Wraps the day cell layout: a ConstraintLayout root holding two ImageViews, ivCurrentDay and
 * ivCustomEvent, and a TextView, tvCustomDay. inflate builds the tree from its resource and calls
 * bind, which finds each child by id and builds the binding only when all of them are present. The
 * root is exposed twice, through getRoot and as lyCustomDay, so both refer to one object.
 */
package com.ixtevo.v1.mcore.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.components.R;

public final class LayoutCustomDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCurrentDay;

    @NonNull
    public final ImageView ivCustomEvent;

    /**
     * Same object as the root, not a child view, so changes made through it affect the whole cell.
     */
    @NonNull
    public final ConstraintLayout lyCustomDay;

    @NonNull
    public final TextView tvCustomDay;

    private LayoutCustomDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCurrentDay, @NonNull ImageView ivCustomEvent,
            @NonNull ConstraintLayout lyCustomDay, @NonNull TextView tvCustomDay) {
        this.rootView = rootView;
        this.ivCurrentDay = ivCurrentDay;
        this.ivCustomEvent = ivCustomEvent;
        this.lyCustomDay = lyCustomDay;
        this.tvCustomDay = tvCustomDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomDayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // For example, if ivCurrentDay is present but ivCustomEvent is not, id still holds
            // R.id.ivCustomEvent when the block exits, so the message names that view.
            id = R.id.ivCurrentDay;
            ImageView ivCurrentDay = rootView.findViewById(id);
            if (ivCurrentDay == null) {
                break missingId;
            }

            id = R.id.ivCustomEvent;
            ImageView ivCustomEvent = rootView.findViewById(id);
            if (ivCustomEvent == null) {
                break missingId;
            }

            // No lookup is needed because the root itself fills this role, so id is not reassigned
            // here and this step cannot fail except by a ClassCastException.
            ConstraintLayout lyCustomDay = (ConstraintLayout) rootView;

            id = R.id.tvCustomDay;
            TextView tvCustomDay = rootView.findViewById(id);
            if (tvCustomDay == null) {
                break missingId;
            }

            return new LayoutCustomDayBinding((ConstraintLayout) rootView, ivCurrentDay,
                    ivCustomEvent, lyCustomDay, tvCustomDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
