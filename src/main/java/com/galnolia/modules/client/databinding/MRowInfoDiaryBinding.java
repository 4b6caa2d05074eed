/*
 * Gives typed access to a card-rooted row layout with three images, five texts and a plain view,
 * so row code can fill each one without further lookups. bind checks the nine children in a fixed
 * order and stops at the first absent one, reporting its resource name. On success it builds one
 * holder whose root is the MaterialCardView itself. Both inflate overloads funnel into bind, and
 * the one-argument form passes no parent.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.client.R;

public final class MRowInfoDiaryBinding implements ViewBinding {
    /**
     * Unlike the other row bindings here, the root is a MaterialCardView, and getRoot returns it
     * with that type.
     */
    private final MaterialCardView rootView;
    public final ImageView ivAvatar;

    public final ImageView ivIcon;

    public final ImageView ivMenu;

    public final TextView tvAddress;

    public final TextView tvHour;

    public final TextView tvInitialName;

    public final TextView tvName;

    public final TextView tvReminderActivated;

    public final View view;

    private MRowInfoDiaryBinding(MaterialCardView rootView, ImageView ivAvatar, ImageView ivIcon, ImageView ivMenu,
                                 TextView tvAddress, TextView tvHour, TextView tvInitialName, TextView tvName, TextView tvReminderActivated,
                                 View view) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.ivMenu = ivMenu;
        this.tvAddress = tvAddress;
        this.tvHour = tvHour;
        this.tvInitialName = tvInitialName;
        this.tvName = tvName;
        this.tvReminderActivated = tvReminderActivated;
        this.view = view;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static MRowInfoDiaryBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the null parent is never dereferenced.
        return inflate(inflater, null, false);

    }

    public static MRowInfoDiaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the card itself, which bind casts. When
        // attachToParent is true the card is then added to parent, so parent must not be null.
        View root = inflater.inflate(R.layout.m_row_info_diary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MRowInfoDiaryBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the order the constructor takes its arguments; if both tvHour and
            // tvName were missing, only tvHour would be reported because it is checked first.
            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.ivMenu;
            ImageView ivMenu = (ImageView) rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }
            id = R.id.tvAddress;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tvHour;
            TextView tvHour = (TextView) rootView.findViewById(id);
            if (tvHour == null) {
                break missingId;
            }
            id = R.id.tvInitialName;
            TextView tvInitialName = (TextView) rootView.findViewById(id);
            if (tvInitialName == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvReminderActivated;
            TextView tvReminderActivated = (TextView) rootView.findViewById(id);
            if (tvReminderActivated == null) {
                break missingId;
            }
            id = R.id.view;
            // view accepts any View subclass, so this check fails only when the child is absent,
            // never because of its type.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }
            // The cast succeeds only if the layout's top element is a MaterialCardView; otherwise
            // a ClassCastException is thrown even though every child was found.
            return new MRowInfoDiaryBinding((MaterialCardView) rootView, ivAvatar, ivIcon, ivMenu, tvAddress, tvHour,
                    tvInitialName, tvName, tvReminderActivated, view);
        }
        // Runs only after a break, when id is the resource id of the child that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
