/*
 * Holds typed references to the root LinearLayout of the calendar layout and to two LinearLayouts
 * inside it, lyContentDay and lyWeekdays. Both inflate overloads create the view tree, optionally
 * add it to a parent, and hand it to bind. bind looks up each child by id and fails with a
 * NullPointerException naming the first id it does not find. A caller may also call bind directly
 * on a view it already has.
 */
package com.ixtevo.v1.mcore.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.components.R;

public final class LayoutCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyContentDay;

    @NonNull
    public final LinearLayout lyWeekdays;

    /**
     * Private, so instances come only from bind, which has already checked that every reference is
     * non-null.
     */
    private LayoutCalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContentDay,
            @NonNull LinearLayout lyWeekdays) {
        this.rootView = rootView;
        this.lyContentDay = lyContentDay;
        this.lyWeekdays = lyWeekdays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // attaching. Attaching is done separately below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCalendarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.lyContentDay;
            LinearLayout lyContentDay = rootView.findViewById(id);
            if (lyContentDay == null) {
                break missingId;
            }

            id = R.id.lyWeekdays;
            LinearLayout lyWeekdays = rootView.findViewById(id);
            if (lyWeekdays == null) {
                break missingId;
            }

            return new LayoutCalendarBinding((LinearLayout) rootView, lyContentDay, lyWeekdays);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
