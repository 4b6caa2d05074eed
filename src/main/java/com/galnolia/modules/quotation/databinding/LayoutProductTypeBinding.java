/*
 * Binds layout_product_type, a LinearLayout holding one required TextView, tvType; inflate loads
 * the layout and bind checks for that single view before building the instance.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.quotation.R;

/**
 * View binding for {@code layout_product_type.xml}.
 */
public final class LayoutProductTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Only child view this binding exposes; bind guarantees it is non-null.
     */
    public final TextView tvType;

    private LayoutProductTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_product_type, parent, false);
        // attachToParent true needs a non-null parent for this addView call; the inflate above
        // never attaches by itself, so the binding always wraps the LinearLayout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductTypeBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block: the check throws directly, with a
        // message ending in id/tvType.
        int id = R.id.tvType;
        TextView tvType = rootView.findViewById(id);
        if (tvType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The cast comes after the lookup, so a root that is not a LinearLayout throws
        // ClassCastException only once tvType has been found.
        return new LayoutProductTypeBinding((LinearLayout) rootView, tvType);
    }
}
