/*
 * Holds typed references to a row layout's title and description texts and a plain view, all
 * resolved once from a ConstraintLayout root. The inflate overloads create the layout and hand its
 * root to bind. bind looks up each child and fails with a NullPointerException naming the first id
 * it cannot find.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.client.R;

public final class MRowInfoClientBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvDescription;

    public final TextView tvTitle;

    public final View view;

    private MRowInfoClientBinding(ConstraintLayout rootView, TextView tvDescription, TextView tvTitle, View view) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MRowInfoClientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);

    }

    public static MRowInfoClientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root; attaching happens
        // afterwards by hand, and only then is a non-null parent required.
        View root = inflater.inflate(R.layout.m_row_info_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MRowInfoClientBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvDescription;
            TextView tvDescription = (TextView) rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view;
            // No cast is needed because the field is typed as plain View, so a child of any view
            // type with this id is accepted.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }
            return new MRowInfoClientBinding((ConstraintLayout) rootView, tvDescription, tvTitle, view);
        }
        // id still holds the value from the failed lookup, so the message names that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
