/*
 * Binds the fragment_l_d_micro_site_update_step_two layout to typed fields. inflate loads the
 * layout and hands the root to bind, which looks up each required child by ID and only then calls
 * the private constructor. The seven public view fields are set once and never change, so one
 * binding instance stays tied to one inflated view tree.
 */
package com.galnolia.modules.microsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.microsite.R;

public final class FragmentLDMicroSiteUpdateStepTwoBinding implements ViewBinding {
    /**
     * La vista de raíz de este enlace, la misma que muestra {@link #getRoot()}.
     **/
    private final RelativeLayout rootView;

    public final Button btAdd;

    public final Button btNext;

    public final ImageView imageView;

    public final LinearLayout lyContentClient;

    public final LinearLayout lyNext;

    /**
     * Same object as rootView: bind fills it from the root cast instead of an ID lookup, so it is
     * never checked for presence.
     */
    public final RelativeLayout rlContainer;

    public final TextView textView5;

    private FragmentLDMicroSiteUpdateStepTwoBinding(
            RelativeLayout rootView,
            Button btAdd,
            Button btNext,
            ImageView imageView,
            LinearLayout lyContentClient,
            LinearLayout lyNext,
            RelativeLayout rlContainer,
            TextView textView5
    ) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btNext = btNext;
        this.imageView = imageView;
        this.lyContentClient = lyContentClient;
        this.lyNext = lyNext;
        this.rlContainer = rlContainer;
        this.textView5 = textView5;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentLDMicroSiteUpdateStepTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLDMicroSiteUpdateStepTwoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only for layout params. With attachToParent true the parent must be
        // non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_l_d_micro_site_update_step_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLDMicroSiteUpdateStepTwoBinding bind(View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // Checks run in field order, and id is set before each lookup. When several views are
        // absent, the message names the first one in this order, for example btAdd before btNext.
        missingId: {
            id = R.id.btAdd;
            Button btAdd = rootView.findViewById(id);
            if (btAdd == null) {
                break missingId;
            }

            id = R.id.btNext;
            Button btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.lyContentClient;
            LinearLayout lyContentClient = rootView.findViewById(id);
            if (lyContentClient == null) {
                break missingId;
            }

            id = R.id.lyNext;
            LinearLayout lyNext = rootView.findViewById(id);
            if (lyNext == null) {
                break missingId;
            }

            // No lookup here: the root itself fills this field, and the cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            return new FragmentLDMicroSiteUpdateStepTwoBinding((RelativeLayout) rootView, btAdd,
                    btNext, imageView, lyContentClient, lyNext, rlContainer, textView5);
        }
        // getResourceName turns the numeric id into a name of the form package:id/lyNext, so the
        // error reads as the ID written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
