/*
 * Binds the weekday name layout, a LinearLayout root with a single TextView, tvWeekday. inflate
 * builds the view from its resource and passes it to bind, which fails with a NullPointerException
 * naming the id when tvWeekday is not found under the root.
 */
package com.ixtevo.v1.mcore.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.components.R;

public final class LayoutNameDayWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvWeekday;

    private LayoutNameDayWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeekday) {
        this.rootView = rootView;
        this.tvWeekday = tvWeekday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNameDayWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNameDayWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. With attachToParent true, the view is
        // added afterwards by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_name_day_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNameDayWeekBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.tvWeekday;
            TextView tvWeekday = rootView.findViewById(id);
            if (tvWeekday == null) {
                break missingId;
            }

            // Casting the root to LinearLayout means bind accepts only a LinearLayout root; any
            // other type throws a ClassCastException.
            return new LayoutNameDayWeekBinding((LinearLayout) rootView, tvWeekday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
