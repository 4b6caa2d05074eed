/*
 * Wraps the view tree of the fragment_ld_vehicle_data layout in an object whose final fields point
 * straight at its widgets, so callers can use them without looking them up again. Each inflate
 * overload loads the layout and hands the root to bind. A caller that already holds an inflated
 * view can call bind directly. bind looks up every required view by id in a fixed order and passes
 * them all to the private constructor. If any lookup finds nothing it throws, so every field of a
 * returned instance is non-null. The root must be a RelativeLayout, which also serves as
 * rlContainer.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

/**
 * View binding for {@code fragment_ld_vehicle_data.xml}.
 */
public final class FragmentLdVehicleDataBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot; bind sets it to the same object as rlContainer.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field refers to a view inside the tree under rootView, not a copy, so changes
     * made through it show in that tree.
     */
    public final AutoCompleteTextView acUse;
    public final Button btNext;
    public final TextInputEditText etLicensePlate;
    public final TextInputEditText etMark;
    public final TextInputEditText etModel;
    public final TextInputEditText etValue;
    public final TextInputEditText etYearProduction;
    public final TextInputLayout ilLicensePlate;
    public final TextInputLayout ilMark;
    public final TextInputLayout ilModel;
    public final TextInputLayout ilUse;
    public final TextInputLayout ilValue;
    public final TextInputLayout ilYearProduction;
    public final ImageView imageView;
    public final ImageView imageView1;
    public final MProgressBarLayout pb;
    public final RelativeLayout rlContainer;
    public final TextView tvHomeName;
    public final View view;
    public final View view2;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up
     * argument for null.
     */
    private FragmentLdVehicleDataBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView acUse, @NonNull Button btNext,
            @NonNull TextInputEditText etLicensePlate,
            @NonNull TextInputEditText etMark, @NonNull TextInputEditText etModel,
            @NonNull TextInputEditText etValue,
            @NonNull TextInputEditText etYearProduction,
            @NonNull TextInputLayout ilLicensePlate,
            @NonNull TextInputLayout ilMark, @NonNull TextInputLayout ilModel,
            @NonNull TextInputLayout ilUse, @NonNull TextInputLayout ilValue,
            @NonNull TextInputLayout ilYearProduction, @NonNull ImageView imageView,
            @NonNull ImageView imageView1, @NonNull MProgressBarLayout pb,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvHomeName,
            @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.acUse = acUse;
        this.btNext = btNext;
        this.etLicensePlate = etLicensePlate;
        this.etMark = etMark;
        this.etModel = etModel;
        this.etValue = etValue;
        this.etYearProduction = etYearProduction;
        this.ilLicensePlate = ilLicensePlate;
        this.ilMark = ilMark;
        this.ilModel = ilModel;
        this.ilUse = ilUse;
        this.ilValue = ilValue;
        this.ilYearProduction = ilYearProduction;
        this.imageView = imageView;
        this.imageView1 = imageView1;
        this.pb = pb;
        this.rlContainer = rlContainer;
        this.tvHomeName = tvHomeName;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLdVehicleDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without layout
        // params from a parent; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLdVehicleDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is asked for. The parent is still passed so
        // the root's layout attributes become params that fit it. The attach happens below so the
        // method returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_ld_vehicle_data, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLdVehicleDataBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup the throw below can
        // name the missing view.
        int id;
        // Labeled block used as a single failure exit: each break skips to the throw, and only
        // reaching the end means all views were found. Lookups run in this order, so with several
        // views absent only the first is reported; if etMark and pb are both gone, the message
        // names etMark.
        missingId: {
            id = R.id.acUse;
            // findViewById searches rootView and all its descendants, so a matching id anywhere in
            // the tree is accepted.
            AutoCompleteTextView acUse = rootView.findViewById(id);
            if (acUse == null) {
                break missingId;
            }
            id = R.id.btNext;
            Button btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }
            id = R.id.etLicensePlate;
            TextInputEditText etLicensePlate = rootView.findViewById(id);
            if (etLicensePlate == null) {
                break missingId;
            }
            id = R.id.etMark;
            TextInputEditText etMark = rootView.findViewById(id);
            if (etMark == null) {
                break missingId;
            }
            id = R.id.etModel;
            TextInputEditText etModel = rootView.findViewById(id);
            if (etModel == null) {
                break missingId;
            }
            id = R.id.etValue;
            TextInputEditText etValue = rootView.findViewById(id);
            if (etValue == null) {
                break missingId;
            }
            id = R.id.etYearProduction;
            TextInputEditText etYearProduction = rootView.findViewById(id);
            if (etYearProduction == null) {
                break missingId;
            }
            id = R.id.ilLicensePlate;
            TextInputLayout ilLicensePlate = rootView.findViewById(id);
            if (ilLicensePlate == null) {
                break missingId;
            }
            id = R.id.ilMark;
            TextInputLayout ilMark = rootView.findViewById(id);
            if (ilMark == null) {
                break missingId;
            }
            id = R.id.ilModel;
            TextInputLayout ilModel = rootView.findViewById(id);
            if (ilModel == null) {
                break missingId;
            }
            id = R.id.ilUse;
            TextInputLayout ilUse = rootView.findViewById(id);
            if (ilUse == null) {
                break missingId;
            }
            id = R.id.ilValue;
            TextInputLayout ilValue = rootView.findViewById(id);
            if (ilValue == null) {
                break missingId;
            }
            id = R.id.ilYearProduction;
            TextInputLayout ilYearProduction = rootView.findViewById(id);
            if (ilYearProduction == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.pb;
            MProgressBarLayout pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }
            // No lookup: rlContainer is the root itself, cast to RelativeLayout; a root of any
            // other type throws ClassCastException here, before the remaining checks.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.tvHomeName;
            TextView tvHomeName = rootView.findViewById(id);
            if (tvHomeName == null) {
                break missingId;
            }
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }
            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as rlContainer, both referring to the same
            // object.
            return new FragmentLdVehicleDataBinding((RelativeLayout) rootView, acUse, btNext,
                    etLicensePlate, etMark, etModel, etValue, etYearProduction, ilLicensePlate,
                    ilMark, ilModel, ilUse, ilValue, ilYearProduction, imageView,
                    imageView1, pb, rlContainer, tvHomeName, view, view2);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:id/entry, ending for example in id/btNext when the button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
