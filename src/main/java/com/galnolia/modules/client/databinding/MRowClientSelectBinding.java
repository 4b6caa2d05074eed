/*
 * Binds the m_row_client_select layout, with a ConstraintLayout root, to four typed child
 * references. inflate builds the tree and passes it to bind, which checks each id in turn and
 * throws a NullPointerException naming the first absent view. Otherwise the private constructor
 * stores the root and children, which stay fixed afterwards.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.client.R;

public final class MRowClientSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClient;

    @NonNull
    public final TextView tvInitialName;

    @NonNull
    public final TextView tvNameClient;

    /**
     * Looked up as plain View, so no class check applies to it, unlike the typed fields above.
     */
    @NonNull
    public final View view;

    private MRowClientSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClient,
            @NonNull TextView tvInitialName, @NonNull TextView tvNameClient, @NonNull View view) {
        this.rootView = rootView;
        this.ivClient = ivClient;
        this.tvInitialName = tvInitialName;
        this.tvNameClient = tvNameClient;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MRowClientSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MRowClientSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching, if asked for, is done
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.m_row_client_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MRowClientSelectBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is set before each lookup; for example, if tvInitialName is null, bind leaves the
        // block with id equal to R.id.tvInitialName and never searches for tvNameClient or view.
        missingId: {
            id = R.id.ivClient;
            ImageView ivClient = rootView.findViewById(id);
            if (ivClient == null) {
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

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a wrong root class
            // surfaces as ClassCastException, not as a missing view.
            return new MRowClientSelectBinding((ConstraintLayout) rootView, ivClient, tvInitialName,
                    tvNameClient, view);
        }
        // Maps the failing id to its package:id/entry name, so the exception text names the view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
