/*
 * Binds layout_dependent, whose root is a LinearLayout. Its AutoCompleteTextView dropdowns, text
 * inputs, TextInputLayout wrappers, the clContent ConstraintLayout, image views, tvNumberDependent
 * and a plain View are exposed as final fields. The inflate overloads pass the new root to bind.
 * bind checks every id in turn and only then calls the private constructor; a failed lookup ends
 * in a NullPointerException naming the view. Here every child field, the inner container included,
 * is found by id, and only the root is cast.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.quotation.R;

/**
 * View binding for {@code layout_dependent.xml}.
 */
public final class LayoutDependentBinding implements ViewBinding {
    /**
     * Root of this tree; unlike clContent it is not looked up but cast from the view given to
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * References into the inflated tree, not copies; each inflate call builds a separate tree, so
     * edits through these fields affect only this instance's views.
     */
    public final AutoCompleteTextView acDateDependent;
    public final AutoCompleteTextView acGenderDependent;
    public final AutoCompleteTextView acPolicyTypeDependent;
    public final AutoCompleteTextView acRelationshipDependent;
    /**
     * Found by id rather than taken from the root, so the layout must give a ConstraintLayout this
     * id.
     */
    public final ConstraintLayout clContent;
    public final TextInputEditText etLastNameDependent;
    public final TextInputEditText etNameDependent;
    public final TextInputLayout ilDateDependent;
    public final TextInputLayout ilGenderDependent;
    public final TextInputLayout ilLastNameDependent;
    public final TextInputLayout ilNameDependent;
    public final TextInputLayout ilPolicyTypeDependent;
    public final TextInputLayout ilRelationshipDependent;
    public final ImageView imageView1;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView ivArrow;
    public final ImageView ivDelete;
    public final TextView tvNumberDependent;
    public final View view;

    /**
     * Private; bind is the only caller and passes only views it has confirmed non-null.
     */
    private LayoutDependentBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView acDateDependent,
            @NonNull AutoCompleteTextView acGenderDependent,
            @NonNull AutoCompleteTextView acPolicyTypeDependent,
            @NonNull AutoCompleteTextView acRelationshipDependent,
            @NonNull ConstraintLayout clContent,
            @NonNull TextInputEditText etLastNameDependent,
            @NonNull TextInputEditText etNameDependent,
            @NonNull TextInputLayout ilDateDependent,
            @NonNull TextInputLayout ilGenderDependent,
            @NonNull TextInputLayout ilLastNameDependent,
            @NonNull TextInputLayout ilNameDependent,
            @NonNull TextInputLayout ilPolicyTypeDependent,
            @NonNull TextInputLayout ilRelationshipDependent,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivDelete,
            @NonNull TextView tvNumberDependent,
            @NonNull View view) {
        this.rootView = rootView;
        this.acDateDependent = acDateDependent;
        this.acGenderDependent = acGenderDependent;
        this.acPolicyTypeDependent = acPolicyTypeDependent;
        this.acRelationshipDependent = acRelationshipDependent;
        this.clContent = clContent;
        this.etLastNameDependent = etLastNameDependent;
        this.etNameDependent = etNameDependent;
        this.ilDateDependent = ilDateDependent;
        this.ilGenderDependent = ilGenderDependent;
        this.ilLastNameDependent = ilLastNameDependent;
        this.ilNameDependent = ilNameDependent;
        this.ilPolicyTypeDependent = ilPolicyTypeDependent;
        this.ilRelationshipDependent = ilRelationshipDependent;
        this.imageView1 = imageView1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.ivArrow = ivArrow;
        this.ivDelete = ivDelete;
        this.tvNumberDependent = tvNumberDependent;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDependentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params declared on the LinearLayout root are dropped and the
        // root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDependentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is set the root is added below
        // instead, so the return value is the LinearLayout root rather than parent, while parent
        // still shapes the layout params.
        View root = inflater.inflate(R.layout.layout_dependent, parent, false);
        // parent has to be non-null when this flag is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDependentBinding bind(@NonNull View rootView) {
        // Last id attempted; the throw reads it to name the view that was missing.
        int id;
        // Labeled block with one exit for all failures. Checks run in field order and stop at the
        // first absent view: if both ivDelete and view were missing, the message would name
        // ivDelete and view would never be looked up.
        missingId: {
            id = R.id.acDateDependent;
            // The lookup spans rootView and every descendant, and the result is cast to the
            // declared type. An id reused on a view of another type therefore throws
            // ClassCastException here rather than yielding null.
            AutoCompleteTextView acDateDependent = rootView.findViewById(id);
            if (acDateDependent == null) {
                break missingId;
            }
            id = R.id.acGenderDependent;
            AutoCompleteTextView acGenderDependent = rootView.findViewById(id);
            if (acGenderDependent == null) {
                break missingId;
            }
            id = R.id.acPolicyTypeDependent;
            AutoCompleteTextView acPolicyTypeDependent = rootView.findViewById(id);
            if (acPolicyTypeDependent == null) {
                break missingId;
            }
            id = R.id.acRelationshipDependent;
            AutoCompleteTextView acRelationshipDependent = rootView.findViewById(id);
            if (acRelationshipDependent == null) {
                break missingId;
            }
            id = R.id.clContent;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.etLastNameDependent;
            TextInputEditText etLastNameDependent = rootView.findViewById(id);
            if (etLastNameDependent == null) {
                break missingId;
            }
            id = R.id.etNameDependent;
            TextInputEditText etNameDependent = rootView.findViewById(id);
            if (etNameDependent == null) {
                break missingId;
            }
            id = R.id.ilDateDependent;
            TextInputLayout ilDateDependent = rootView.findViewById(id);
            if (ilDateDependent == null) {
                break missingId;
            }
            id = R.id.ilGenderDependent;
            TextInputLayout ilGenderDependent = rootView.findViewById(id);
            if (ilGenderDependent == null) {
                break missingId;
            }
            id = R.id.ilLastNameDependent;
            TextInputLayout ilLastNameDependent = rootView.findViewById(id);
            if (ilLastNameDependent == null) {
                break missingId;
            }
            id = R.id.ilNameDependent;
            TextInputLayout ilNameDependent = rootView.findViewById(id);
            if (ilNameDependent == null) {
                break missingId;
            }
            id = R.id.ilPolicyTypeDependent;
            TextInputLayout ilPolicyTypeDependent = rootView.findViewById(id);
            if (ilPolicyTypeDependent == null) {
                break missingId;
            }
            id = R.id.ilRelationshipDependent;
            TextInputLayout ilRelationshipDependent = rootView.findViewById(id);
            if (ilRelationshipDependent == null) {
                break missingId;
            }
            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.imageView4;
            ImageView imageView4 = rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }
            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }
            id = R.id.ivDelete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.tvNumberDependent;
            TextView tvNumberDependent = rootView.findViewById(id);
            if (tvNumberDependent == null) {
                break missingId;
            }
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only now, after all lookups, so a root of the wrong
            // type throws ClassCastException instead of the missing-view error.
            return new LayoutDependentBinding((LinearLayout) rootView, acDateDependent,
                    acGenderDependent, acPolicyTypeDependent, acRelationshipDependent, clContent, etLastNameDependent,
                    etNameDependent, ilDateDependent, ilGenderDependent, ilLastNameDependent, ilNameDependent,
                    ilPolicyTypeDependent, ilRelationshipDependent, imageView1, imageView3, imageView4, ivArrow, ivDelete,
                    tvNumberDependent, view);
        }
        // Reached only via break; getResourceName gives the id as package:id/entry, ending for
        // example in id/tvNumberDependent when that label is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
