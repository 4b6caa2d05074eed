/*
 * Binds the m_row_client_selected layout, whose root must be a LinearLayout, to typed references
 * for its four required children. inflate parses the layout and calls bind, which finds each id in
 * a fixed order. Bind stops at the first absent id and throws with that view's resource name.
 * Otherwise it builds the holder, whose fields never change.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.client.R;

public final class MRowClientSelectedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClient;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvInitialName;

    @NonNull
    public final TextView tvNameClient;

    private MRowClientSelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClient,
            @NonNull ImageView ivDelete, @NonNull TextView tvInitialName,
            @NonNull TextView tvNameClient) {
        this.rootView = rootView;
        this.ivClient = ivClient;
        this.ivDelete = ivDelete;
        this.tvInitialName = tvInitialName;
        this.tvNameClient = tvNameClient;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MRowClientSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MRowClientSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the layout's own root is returned; a true attachToParent then adds
        // it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.m_row_client_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attach, so a missing child throws with the row already placed in
        // parent.
        return bind(root);
    }

    @NonNull
    public static MRowClientSelectedBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each id is stored before its lookup; for example, with ivClient found and ivDelete null,
        // the block exits holding R.id.ivDelete, and the two text views are never searched.
        missingId: {
            id = R.id.ivClient;
            ImageView ivClient = rootView.findViewById(id);
            if (ivClient == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tvInitialName;
            TextView tvInitialName = rootView.findViewById(id);
            if (tvInitialName == null) {
                break missingId;
            }

            id = R.id.tvNameClient;
            TextView tvNameClient = rootView.findViewById(id);
            if (tvNameClient == null) {
                break missingId;
            }

            // The cast happens only after all four lookups succeed, so a wrong root class is
            // reported as ClassCastException, never as a missing view.
            return new MRowClientSelectedBinding((LinearLayout) rootView, ivClient, ivDelete,
                    tvInitialName, tvNameClient);
        }
        // Converts the failing id into its package:id/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
