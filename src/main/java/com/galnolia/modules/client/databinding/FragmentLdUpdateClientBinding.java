/*
 * Collects typed references to every required view of the fragment_ld_update_client layout, whose
 * root must be a NestedScrollView. The inflate overloads build the tree from that layout and pass
 * it to bind. Bind walks 23 ids in a fixed order, stops at the first one not found, and throws
 * with its resource name. The root itself is not looked up but cast, and is stored both as
 * rootView and as nsContainer. The fields are final, so each instance refers only to the tree it
 * was bound to.
 */
package com.galnolia.modules.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.modules.client.R;

/**
 * Every public field below is final, and bind only builds an instance once each lookup has
 * returned a view, so callers may use the fields straight away without null checks.
 */
public final class FragmentLdUpdateClientBinding implements ViewBinding {
    /**
     * Private root, reachable through getRoot; the same object is also exposed publicly as
     * nsContainer.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AutoCompleteTextView acDate;

    @NonNull
    public final AutoCompleteTextView acFont;

    @NonNull
    public final AutoCompleteTextView acGender;

    @NonNull
    public final Button btUpdate;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPhone;

    /**
     * The et fields and the il fields are found by separate lookups; bind does not check how the
     * two kinds are nested in the layout, only that each id exists somewhere under the root.
     */
    @NonNull
    public final TextInputLayout ilDate;

    @NonNull
    public final TextInputLayout ilEmail;

    @NonNull
    public final TextInputLayout ilFont;

    @NonNull
    public final TextInputLayout ilGender;

    @NonNull
    public final TextInputLayout ilLastName;

    @NonNull
    public final TextInputLayout ilName;

    @NonNull
    public final TextInputLayout ilPhone;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Filled from the root by a cast, not from an id lookup, so it is always the same object as
     * rootView.
     */
    @NonNull
    public final NestedScrollView nsContainer;

    @NonNull
    public final MProgressBarLayout pb;

    @NonNull
    public final TextView textView;

    /**
     * Only bind calls this, after all 23 lookups succeeded; it stores each argument unchanged and
     * checks nothing.
     */
    private FragmentLdUpdateClientBinding(@NonNull NestedScrollView rootView,
            @NonNull AutoCompleteTextView acDate, @NonNull AutoCompleteTextView acFont,
            @NonNull AutoCompleteTextView acGender, @NonNull Button btUpdate,
            @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etLastName,
            @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
            @NonNull TextInputLayout ilDate, @NonNull TextInputLayout ilEmail,
            @NonNull TextInputLayout ilFont, @NonNull TextInputLayout ilGender,
            @NonNull TextInputLayout ilLastName, @NonNull TextInputLayout ilName,
            @NonNull TextInputLayout ilPhone, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView ivPhoto,
            @NonNull NestedScrollView nsContainer, @NonNull MProgressBarLayout pb,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.acDate = acDate;
        this.acFont = acFont;
        this.acGender = acGender;
        this.btUpdate = btUpdate;
        this.etEmail = etEmail;
        this.etLastName = etLastName;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ilDate = ilDate;
        this.ilEmail = ilEmail;
        this.ilFont = ilFont;
        this.ilGender = ilGender;
        this.ilLastName = ilLastName;
        this.ilName = ilName;
        this.ilPhone = ilPhone;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.ivPhoto = ivPhoto;
        this.nsContainer = nsContainer;
        this.pb = pb;
        this.textView = textView;
    }

    /**
     * Declared with NestedScrollView as its return type, narrower than the interface's View, so
     * callers get the scroll container's methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false for attaching; the returned root is not in any hierarchy until
     * the caller adds it.
     */
    @NonNull
    public static FragmentLdUpdateClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FragmentLdUpdateClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the root of this layout; the parent, if
        // given, only shapes the root's layout params, and attaching follows as a separate step.
        View root = inflater.inflate(R.layout.fragment_ld_update_client, parent, false);
        // With attachToParent true, parent must not be null, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened by now, so a bind failure leaves the root added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentLdUpdateClientBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups run from acDate to textView in the order below, each storing its id first; the
        // first null breaks out with id still holding that view's id. Example: if all three ac
        // views and btUpdate are found but etEmail is null, the block exits with id equal to
        // R.id.etEmail, and the remaining lookups never run.
        missingId: {
            id = R.id.acDate;
            // The generic findViewById result is cast on assignment, so an acDate id that belongs
            // to a view of another class throws ClassCastException, not the missing-view error.
            AutoCompleteTextView acDate = rootView.findViewById(id);
            if (acDate == null) {
                break missingId;
            }

            id = R.id.acFont;
            AutoCompleteTextView acFont = rootView.findViewById(id);
            if (acFont == null) {
                break missingId;
            }

            id = R.id.acGender;
            AutoCompleteTextView acGender = rootView.findViewById(id);
            if (acGender == null) {
                break missingId;
            }

            id = R.id.btUpdate;
            Button btUpdate = rootView.findViewById(id);
            if (btUpdate == null) {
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

            id = R.id.ilDate;
            TextInputLayout ilDate = rootView.findViewById(id);
            if (ilDate == null) {
                break missingId;
            }

            id = R.id.ilEmail;
            TextInputLayout ilEmail = rootView.findViewById(id);
            if (ilEmail == null) {
                break missingId;
            }

            id = R.id.ilFont;
            TextInputLayout ilFont = rootView.findViewById(id);
            if (ilFont == null) {
                break missingId;
            }

            id = R.id.ilGender;
            TextInputLayout ilGender = rootView.findViewById(id);
            if (ilGender == null) {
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

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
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

            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            // Cast rather than looked up, so a root that is not a NestedScrollView raises
            // ClassCastException at this point, and id is not updated for it.
            NestedScrollView nsContainer = (NestedScrollView) rootView;

            id = R.id.pb;
            MProgressBarLayout pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded; the cast root is given twice, as
            // rootView and as nsContainer.
            return new FragmentLdUpdateClientBinding((NestedScrollView) rootView, acDate, acFont,
                    acGender, btUpdate, etEmail, etLastName, etName, etPhone, ilDate, ilEmail, ilFont,
                    ilGender, ilLastName, ilName, ilPhone, imageView, imageView2, imageView3,
                    imageView4, imageView5, ivPhoto, nsContainer, pb, textView);
        }
        // getResourceName gives the package:id/entry form of the id, so the error names the view,
        // such as one ending in id/etEmail for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException even though no null was dereferenced; catch blocks
        // meant for this failure must use that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
