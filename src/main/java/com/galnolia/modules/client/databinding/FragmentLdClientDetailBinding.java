/*
 * Holds typed references to the views of the fragment_ld_client_detail layout, so callers reach
 * each child without doing their own lookups. Either inflate overload builds the tree from that
 * layout and hands its root to bind. Bind finds every required child by id, stops at the first one
 * that is absent, and throws with that id's resource name. Otherwise it builds the holder through
 * the private constructor. The root must be a RelativeLayout, because bind casts it both for the
 * root field and for rlContainer. The fields are final, so one instance stays tied to the one view
 * tree it was bound to.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnolia.modules.client.R;

/**
 * All public fields are final and, once bind returns, each points at a view that was found, so
 * callers read them directly without null checks or further lookups.
 */
public final class FragmentLdClientDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; bind stores the very same
     * object in rlContainer as well.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btSchedule;

    @NonNull
    public final ImageButton ibEmail;

    @NonNull
    public final ImageButton ibPhone;

    @NonNull
    public final ImageButton ibWhatsApp;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout lyAlert;

    @NonNull
    public final LinearLayout lyQuotes;

    @NonNull
    public final LinearLayout lyRequests;

    @NonNull
    public final MProgressBarLayout pb;

    /**
     * Not looked up by id like the others: bind fills it with the cast root, so it is always
     * identical to the value getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvInfo;

    @NonNull
    public final RecyclerView rvNextInterview;

    @NonNull
    public final TextView tvCountQuotes;

    @NonNull
    public final TextView tvCountRequests;

    @NonNull
    public final TextView tvEntrevista;

    @NonNull
    public final TextView tvInitialName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNextInterview;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private, so instances come only from bind after every child has been found; the constructor
     * only stores the references and checks nothing itself.
     */
    private FragmentLdClientDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btSchedule,
            @NonNull ImageButton ibEmail, @NonNull ImageButton ibPhone, @NonNull ImageButton ibWhatsApp,
            @NonNull ImageView imageView, @NonNull ShapeableImageView ivAvatar,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout lyAlert, @NonNull LinearLayout lyQuotes,
            @NonNull LinearLayout lyRequests, @NonNull MProgressBarLayout pb, @NonNull RelativeLayout rlContainer,
            @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvNextInterview,
            @NonNull TextView tvCountQuotes, @NonNull TextView tvCountRequests, @NonNull TextView tvEntrevista,
            @NonNull TextView tvInitialName, @NonNull TextView tvName, @NonNull TextView tvNextInterview,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.btSchedule = btSchedule;
        this.ibEmail = ibEmail;
        this.ibPhone = ibPhone;
        this.ibWhatsApp = ibWhatsApp;
        this.imageView = imageView;
        this.ivAvatar = ivAvatar;
        this.linearLayout = linearLayout;
        this.lyAlert = lyAlert;
        this.lyQuotes = lyQuotes;
        this.lyRequests = lyRequests;
        this.pb = pb;
        this.rlContainer = rlContainer;
        this.rvInfo = rvInfo;
        this.rvNextInterview = rvNextInterview;
        this.tvCountQuotes = tvCountQuotes;
        this.tvCountRequests = tvCountRequests;
        this.tvEntrevista = tvEntrevista;
        this.tvInitialName = tvInitialName;
        this.tvName = tvName;
        this.tvNextInterview = tvNextInterview;
        this.tvPhone = tvPhone;
    }

    /**
     * Returns the root as a RelativeLayout rather than the plain View the interface declares, so
     * callers need no cast to use it as a layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form for a root with no container: it forwards a null parent and false, so the caller must
     * add the returned root to a hierarchy later.
     */
    @NonNull
    public static FragmentLdClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FragmentLdClientDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are read into params that fit it,
        // but attach is always false here, so inflate returns the layout's own root instead of the
        // parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_ld_client_detail, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attach, so if a child is missing the exception is thrown with the
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentLdClientDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and breaks out, id
        // names that first absent view and no later view is searched. Example: btSchedule is found
        // and ibEmail is null, so the block exits with id equal to R.id.ibEmail, and ibPhone
        // onward are skipped.
        missingId: {
            id = R.id.btSchedule;
            // findViewById checks rootView itself and then its descendants; its generic return is
            // cast on assignment, so a view that exists under this id but is not a Button throws
            // ClassCastException rather than reaching the error below.
            Button btSchedule = rootView.findViewById(id);
            if (btSchedule == null) {
                break missingId;
            }

            id = R.id.ibEmail;
            ImageButton ibEmail = rootView.findViewById(id);
            if (ibEmail == null) {
                break missingId;
            }

            id = R.id.ibPhone;
            ImageButton ibPhone = rootView.findViewById(id);
            if (ibPhone == null) {
                break missingId;
            }

            id = R.id.ibWhatsApp;
            ImageButton ibWhatsApp = rootView.findViewById(id);
            if (ibWhatsApp == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.lyAlert;
            LinearLayout lyAlert = rootView.findViewById(id);
            if (lyAlert == null) {
                break missingId;
            }

            id = R.id.lyQuotes;
            LinearLayout lyQuotes = rootView.findViewById(id);
            if (lyQuotes == null) {
                break missingId;
            }

            id = R.id.lyRequests;
            LinearLayout lyRequests = rootView.findViewById(id);
            if (lyRequests == null) {
                break missingId;
            }

            id = R.id.pb;
            MProgressBarLayout pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, so a root of another class fails
            // with ClassCastException instead of the missing-view message, and no id is set for
            // it.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.rvInfo;
            RecyclerView rvInfo = rootView.findViewById(id);
            if (rvInfo == null) {
                break missingId;
            }

            id = R.id.rvNextInterview;
            RecyclerView rvNextInterview = rootView.findViewById(id);
            if (rvNextInterview == null) {
                break missingId;
            }

            id = R.id.tvCountQuotes;
            TextView tvCountQuotes = rootView.findViewById(id);
            if (tvCountQuotes == null) {
                break missingId;
            }

            id = R.id.tvCountRequests;
            TextView tvCountRequests = rootView.findViewById(id);
            if (tvCountRequests == null) {
                break missingId;
            }

            id = R.id.tvEntrevista;
            TextView tvEntrevista = rootView.findViewById(id);
            if (tvEntrevista == null) {
                break missingId;
            }

            id = R.id.tvInitialName;
            TextView tvInitialName = rootView.findViewById(id);
            if (tvInitialName == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNextInterview;
            TextView tvNextInterview = rootView.findViewById(id);
            if (tvNextInterview == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded; the cast root goes in twice, first as
            // rootView and again as rlContainer.
            return new FragmentLdClientDetailBinding((RelativeLayout) rootView, btSchedule, ibEmail,
                    ibPhone, ibWhatsApp, imageView, ivAvatar, linearLayout, lyAlert, lyQuotes,
                    lyRequests, pb, rlContainer, rvInfo, rvNextInterview, tvCountQuotes,
                    tvCountRequests, tvEntrevista, tvInitialName, tvName, tvNextInterview, tvPhone);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // message names the view; in the example above the entry part is ibEmail.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException although nothing was dereferenced, so
        // code that wants to catch it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
