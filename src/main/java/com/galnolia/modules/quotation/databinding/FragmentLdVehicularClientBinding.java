/*
 * Binds the fragment_ld_vehicular_client layout into an object exposing its text inputs (etName,
 * etLastName, etDni, etEmail, etPhone), their TextInputLayout wrappers, btNext, images and helper
 * views as final fields. bind looks each required id up under the root in turn and builds the
 * instance only after every lookup succeeds. Otherwise it throws, naming the first absent view.
 * The root has to be a RelativeLayout and is reused as rlContainer.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

/**
 * View binding for {@code fragment_ld_vehicular_client.xml}.
 */
public final class FragmentLdVehicularClientBinding implements ViewBinding {
    /**
     * Same object bind assigns to rlContainer; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Public final references into the inflated tree, set once in the constructor and never
     * reassigned.
     */
    public final Button btNext;
    public final TextInputEditText etDni;
    public final TextInputEditText etEmail;
    public final TextInputEditText etLastName;
    public final TextInputEditText etName;
    public final TextInputEditText etPhone;
    public final TextInputLayout ilDni;
    public final TextInputLayout ilEmail;
    public final TextInputLayout ilLastName;
    public final TextInputLayout ilName;
    public final TextInputLayout ilPhone;
    public final ImageView imageView;
    public final ImageView imageView1;
    public final RelativeLayout rlContainer;
    public final TextView tvHomeName;
    public final View view;
    public final View view2;

    /**
     * Reachable only from bind, so each looked-up argument has already passed a null check.
     */
    private FragmentLdVehicularClientBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
            @NonNull TextInputEditText etDni, @NonNull TextInputEditText etEmail,
            @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etName,
            @NonNull TextInputEditText etPhone, @NonNull TextInputLayout ilDni,
            @NonNull TextInputLayout ilEmail, @NonNull TextInputLayout ilLastName,
            @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilPhone,
            @NonNull ImageView imageView, @NonNull ImageView imageView1,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvHomeName,
            @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.etDni = etDni;
        this.etEmail = etEmail;
        this.etLastName = etLastName;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ilDni = ilDni;
        this.ilEmail = ilEmail;
        this.ilLastName = ilLastName;
        this.ilName = ilName;
        this.ilPhone = ilPhone;
        this.imageView = imageView;
        this.imageView1 = imageView1;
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
    public static FragmentLdVehicularClientBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; the returned root is unattached and has
        // no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLdVehicularClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to the branch below, so
        // the returned binding wraps the layout root, not parent.
        View root = inflater.inflate(R.layout.fragment_ld_vehicular_client, parent, false);
        // Calling with attachToParent true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLdVehicularClientBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that, after a break, the exception can report exactly
        // which view was not found.
        int id;
        // Every failed check jumps out of this block to the throw; falling through to the return
        // means all lookups succeeded. The first missing view in this order is the one reported;
        // with both etEmail and view2 absent, the error names etEmail.
        missingId: {
            id = R.id.btNext;
            Button btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }
            id = R.id.etDni;
            TextInputEditText etDni = rootView.findViewById(id);
            if (etDni == null) {
                break missingId;
            }
            id = R.id.etEmail;
            TextInputEditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.etLastName;
            TextInputEditText etLastName = rootView.findViewById(id);
            if (etLastName == null) {
                break missingId;
            }
            id = R.id.etName;
            TextInputEditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.etPhone;
            TextInputEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.ilDni;
            TextInputLayout ilDni = rootView.findViewById(id);
            if (ilDni == null) {
                break missingId;
            }
            id = R.id.ilEmail;
            TextInputLayout ilEmail = rootView.findViewById(id);
            if (ilEmail == null) {
                break missingId;
            }
            id = R.id.ilLastName;
            TextInputLayout ilLastName = rootView.findViewById(id);
            if (ilLastName == null) {
                break missingId;
            }
            id = R.id.ilName;
            TextInputLayout ilName = rootView.findViewById(id);
            if (ilName == null) {
                break missingId;
            }
            id = R.id.ilPhone;
            TextInputLayout ilPhone = rootView.findViewById(id);
            if (ilPhone == null) {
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
            // Taken from the root by cast rather than lookup, so it needs no id in the layout; a
            // non-RelativeLayout root raises ClassCastException here.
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

            return new FragmentLdVehicularClientBinding((RelativeLayout) rootView, btNext,
                    etDni, etEmail, etLastName, etName, etPhone, ilDni, ilEmail, ilLastName, ilName, ilPhone,
                    imageView, imageView1, rlContainer, tvHomeName, view, view2);
        }
        // getResourceName converts the int id to its package:id/entry name, so a missing etPhone
        // yields a message ending in id/etPhone.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
