/*
 * Binds the fragment_ld_micro_site layout to 48 typed public view fields plus its RelativeLayout
 * root. inflate loads the layout and passes the root to bind, which looks up every field's view by
 * ID in a fixed order. bind stops at the first view that is absent and throws a
 * NullPointerException naming its resource. Only after all lookups succeed does bind call the
 * private constructor, so every field of a built binding holds a non-null view. The fields are
 * final and belong to the one view tree that was bound, so a new tree needs a new bind call.
 */
package com.galnolia.modules.microsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnolia.common.components.attached.LDFileImagePreview;
import com.galnolia.modules.microsite.R;

public final class FragmentLdMicroSiteBinding implements ViewBinding {
    /**
     * La vista de raíz de este enlace, la misma que muestra {@link #getRoot()}.
     **/
    private final RelativeLayout rootView;

    /**
     * The field name matches the R.id constant used for its lookup in bind, including the
     * uppercase first letter. Java treats TextView5 and a lowercase textView5 as different names,
     * so these stay distinct from textView through textView4 below.
     */
    public final TextView TextView5;

    public final TextView TextView6;

    /**
     * The four AutoCompleteTextView fields are found by their own IDs, separate from the
     * ilCountry, ilDepartment, ilDistrict and ilProvince fields below. bind does not relate them
     * to each other.
     */
    public final AutoCompleteTextView acCountry;

    public final AutoCompleteTextView acDepartment;

    public final AutoCompleteTextView acDistrict;

    public final AutoCompleteTextView acProvince;

    public final Button btLink;

    /**
     * Twelve TextInputEditText fields, each required by bind. The TextInputLayout fields sharing
     * their name suffix are separate views with separate IDs, so a layout that drops one but keeps
     * the other still fails bind.
     */
    public final TextInputEditText etAbilities;

    public final TextInputEditText etDescription;

    public final TextInputEditText etEmail;

    public final TextInputEditText etFacebook;

    public final TextInputEditText etInstagram;

    public final TextInputEditText etLinkedin;

    public final TextInputEditText etName;

    public final TextInputEditText etOccupation;

    public final TextInputEditText etPhone;

    public final TextInputEditText etPhrase;

    public final TextInputEditText etSpecialties;

    public final TextInputEditText etTwitter;

    /**
     * Five LDFileImagePreview fields numbered 1 to 5, each needing its own ID. A layout with fewer
     * than five fails bind at the first absent number.
     */
    public final LDFileImagePreview fiAssessor1;

    public final LDFileImagePreview fiAssessor2;

    public final LDFileImagePreview fiAssessor3;

    public final LDFileImagePreview fiAssessor4;

    public final LDFileImagePreview fiAssessor5;

    /**
     * Two FrameLayout fields, both required, looked up by the IDs frameLayout and frameLayout2 in
     * that order.
     */
    public final FrameLayout frameLayout;

    public final FrameLayout frameLayout2;

    /**
     * Sixteen TextInputLayout fields. Each name suffix matches one et or ac field, twelve and
     * four, but bind finds them by separate IDs and stores them without linking.
     */
    public final TextInputLayout ilAbilities;

    public final TextInputLayout ilCountry;

    public final TextInputLayout ilDepartment;

    public final TextInputLayout ilDescription;

    public final TextInputLayout ilDistrict;

    public final TextInputLayout ilEmail;

    public final TextInputLayout ilFacebook;

    public final TextInputLayout ilInstagram;

    public final TextInputLayout ilLinkedin;

    public final TextInputLayout ilName;

    public final TextInputLayout ilOccupation;

    public final TextInputLayout ilPhone;

    public final TextInputLayout ilPhrase;

    public final TextInputLayout ilProvince;

    public final TextInputLayout ilSpecialties;

    public final TextInputLayout ilTwitter;

    /**
     * lyClients is the only LinearLayout here; bind only requires it to exist and adds no children
     * to it.
     */
    public final LinearLayout lyClients;

    /**
     * Typed as MProgressBarLayout, so the view with ID pb must be of that class, or the typed
     * findViewById assignment in bind throws ClassCastException.
     */
    public final MProgressBarLayout pb;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * Private and without null checks: it relies on bind having checked every argument. The
     * arguments are positional, so the call in bind must keep the same order as this list whenever
     * a field is added.
     */
    private FragmentLdMicroSiteBinding(
            RelativeLayout rootView,
            TextView TextView5,
            TextView TextView6,
            AutoCompleteTextView acCountry,
            AutoCompleteTextView acDepartment,
            AutoCompleteTextView acDistrict,
            AutoCompleteTextView acProvince,
            Button btLink,
            TextInputEditText etAbilities,
            TextInputEditText etDescription,
            TextInputEditText etEmail,
            TextInputEditText etFacebook,
            TextInputEditText etInstagram,
            TextInputEditText etLinkedin,
            TextInputEditText etName,
            TextInputEditText etOccupation,
            TextInputEditText etPhone,
            TextInputEditText etPhrase,
            TextInputEditText etSpecialties,
            TextInputEditText etTwitter,
            LDFileImagePreview fiAssessor1,
            LDFileImagePreview fiAssessor2,
            LDFileImagePreview fiAssessor3,
            LDFileImagePreview fiAssessor4,
            LDFileImagePreview fiAssessor5,
            FrameLayout frameLayout,
            FrameLayout frameLayout2,
            TextInputLayout ilAbilities,
            TextInputLayout ilCountry,
            TextInputLayout ilDepartment,
            TextInputLayout ilDescription,
            TextInputLayout ilDistrict,
            TextInputLayout ilEmail,
            TextInputLayout ilFacebook,
            TextInputLayout ilInstagram,
            TextInputLayout ilLinkedin,
            TextInputLayout ilName,
            TextInputLayout ilOccupation,
            TextInputLayout ilPhone,
            TextInputLayout ilPhrase,
            TextInputLayout ilProvince,
            TextInputLayout ilSpecialties,
            TextInputLayout ilTwitter,
            LinearLayout lyClients,
            MProgressBarLayout pb,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4
    ) {
        // Each parameter shares its field's name, so each line needs this. to reach the field
        // rather than the parameter.
        this.rootView = rootView;
        this.TextView5 = TextView5;
        this.TextView6 = TextView6;
        this.acCountry = acCountry;
        this.acDepartment = acDepartment;
        this.acDistrict = acDistrict;
        this.acProvince = acProvince;
        this.btLink = btLink;
        this.etAbilities = etAbilities;
        this.etDescription = etDescription;
        this.etEmail = etEmail;
        this.etFacebook = etFacebook;
        this.etInstagram = etInstagram;
        this.etLinkedin = etLinkedin;
        this.etName = etName;
        this.etOccupation = etOccupation;
        this.etPhone = etPhone;
        this.etPhrase = etPhrase;
        this.etSpecialties = etSpecialties;
        this.etTwitter = etTwitter;
        this.fiAssessor1 = fiAssessor1;
        this.fiAssessor2 = fiAssessor2;
        this.fiAssessor3 = fiAssessor3;
        this.fiAssessor4 = fiAssessor4;
        this.fiAssessor5 = fiAssessor5;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.ilAbilities = ilAbilities;
        this.ilCountry = ilCountry;
        this.ilDepartment = ilDepartment;
        this.ilDescription = ilDescription;
        this.ilDistrict = ilDistrict;
        this.ilEmail = ilEmail;
        this.ilFacebook = ilFacebook;
        this.ilInstagram = ilInstagram;
        this.ilLinkedin = ilLinkedin;
        this.ilName = ilName;
        this.ilOccupation = ilOccupation;
        this.ilPhone = ilPhone;
        this.ilPhrase = ilPhrase;
        this.ilProvince = ilProvince;
        this.ilSpecialties = ilSpecialties;
        this.ilTwitter = ilTwitter;
        this.lyClients = lyClients;
        this.pb = pb;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Returns the root cast in bind, typed as RelativeLayout so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params on the layout's root element are not applied and
     * the view is not attached; the caller adds it.
     */
    public static FragmentLdMicroSiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLdMicroSiteBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, only supplies layout params here. Attaching is done by addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ld_micro_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown while
        // the root is already in the parent.
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate, but it must be a RelativeLayout holding all 48
     * IDs or bind throws.
     */
    public static FragmentLdMicroSiteBinding bind(View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // id is reassigned before each lookup and read after the block, so on break it holds the
        // constant of the first view that was null. For example, with both etEmail and ilEmail
        // absent, etEmail is checked first and is the one named.
        missingId: {
            id = R.id.TextView5;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the ID. A view with the ID but another class throws ClassCastException on this typed
            // assignment instead of breaking out.
            TextView TextView5 = rootView.findViewById(id);
            if (TextView5 == null) {
                break missingId;
            }

            id = R.id.TextView6;
            TextView TextView6 = rootView.findViewById(id);
            if (TextView6 == null) {
                break missingId;
            }

            id = R.id.acCountry;
            AutoCompleteTextView acCountry = rootView.findViewById(id);
            if (acCountry == null) {
                break missingId;
            }

            id = R.id.acDepartment;
            AutoCompleteTextView acDepartment = rootView.findViewById(id);
            if (acDepartment == null) {
                break missingId;
            }

            id = R.id.acDistrict;
            AutoCompleteTextView acDistrict = rootView.findViewById(id);
            if (acDistrict == null) {
                break missingId;
            }

            id = R.id.acProvince;
            AutoCompleteTextView acProvince = rootView.findViewById(id);
            if (acProvince == null) {
                break missingId;
            }

            id = R.id.btLink;
            Button btLink = rootView.findViewById(id);
            if (btLink == null) {
                break missingId;
            }

            id = R.id.etAbilities;
            TextInputEditText etAbilities = rootView.findViewById(id);
            if (etAbilities == null) {
                break missingId;
            }

            id = R.id.etDescription;
            TextInputEditText etDescription = rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFacebook;
            TextInputEditText etFacebook = rootView.findViewById(id);
            if (etFacebook == null) {
                break missingId;
            }

            id = R.id.etInstagram;
            TextInputEditText etInstagram = rootView.findViewById(id);
            if (etInstagram == null) {
                break missingId;
            }

            id = R.id.etLinkedin;
            TextInputEditText etLinkedin = rootView.findViewById(id);
            if (etLinkedin == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etOccupation;
            TextInputEditText etOccupation = rootView.findViewById(id);
            if (etOccupation == null) {
                break missingId;
            }

            id = R.id.etPhone;
            TextInputEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPhrase;
            TextInputEditText etPhrase = rootView.findViewById(id);
            if (etPhrase == null) {
                break missingId;
            }

            id = R.id.etSpecialties;
            TextInputEditText etSpecialties = rootView.findViewById(id);
            if (etSpecialties == null) {
                break missingId;
            }

            id = R.id.etTwitter;
            TextInputEditText etTwitter = rootView.findViewById(id);
            if (etTwitter == null) {
                break missingId;
            }

            // All five previews are required. If fiAssessor3 is absent, fiAssessor4 and
            // fiAssessor5 are never looked up, because the break leaves the block.
            id = R.id.fiAssessor1;
            LDFileImagePreview fiAssessor1 = rootView.findViewById(id);
            if (fiAssessor1 == null) {
                break missingId;
            }

            id = R.id.fiAssessor2;
            LDFileImagePreview fiAssessor2 = rootView.findViewById(id);
            if (fiAssessor2 == null) {
                break missingId;
            }

            id = R.id.fiAssessor3;
            LDFileImagePreview fiAssessor3 = rootView.findViewById(id);
            if (fiAssessor3 == null) {
                break missingId;
            }

            id = R.id.fiAssessor4;
            LDFileImagePreview fiAssessor4 = rootView.findViewById(id);
            if (fiAssessor4 == null) {
                break missingId;
            }

            id = R.id.fiAssessor5;
            LDFileImagePreview fiAssessor5 = rootView.findViewById(id);
            if (fiAssessor5 == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = rootView.findViewById(id);
            if (frameLayout2 == null) {
                break missingId;
            }

            // The TextInputLayout checks come after all edit texts, previews and frames, so a
            // missing ilName is reported only when every earlier view was found.
            id = R.id.ilAbilities;
            TextInputLayout ilAbilities = rootView.findViewById(id);
            if (ilAbilities == null) {
                break missingId;
            }

            id = R.id.ilCountry;
            TextInputLayout ilCountry = rootView.findViewById(id);
            if (ilCountry == null) {
                break missingId;
            }

            id = R.id.ilDepartment;
            TextInputLayout ilDepartment = rootView.findViewById(id);
            if (ilDepartment == null) {
                break missingId;
            }

            id = R.id.ilDescription;
            TextInputLayout ilDescription = rootView.findViewById(id);
            if (ilDescription == null) {
                break missingId;
            }

            id = R.id.ilDistrict;
            TextInputLayout ilDistrict = rootView.findViewById(id);
            if (ilDistrict == null) {
                break missingId;
            }

            id = R.id.ilEmail;
            TextInputLayout ilEmail = rootView.findViewById(id);
            if (ilEmail == null) {
                break missingId;
            }

            id = R.id.ilFacebook;
            TextInputLayout ilFacebook = rootView.findViewById(id);
            if (ilFacebook == null) {
                break missingId;
            }

            id = R.id.ilInstagram;
            TextInputLayout ilInstagram = rootView.findViewById(id);
            if (ilInstagram == null) {
                break missingId;
            }

            id = R.id.ilLinkedin;
            TextInputLayout ilLinkedin = rootView.findViewById(id);
            if (ilLinkedin == null) {
                break missingId;
            }

            id = R.id.ilName;
            TextInputLayout ilName = rootView.findViewById(id);
            if (ilName == null) {
                break missingId;
            }

            id = R.id.ilOccupation;
            TextInputLayout ilOccupation = rootView.findViewById(id);
            if (ilOccupation == null) {
                break missingId;
            }

            id = R.id.ilPhone;
            TextInputLayout ilPhone = rootView.findViewById(id);
            if (ilPhone == null) {
                break missingId;
            }

            id = R.id.ilPhrase;
            TextInputLayout ilPhrase = rootView.findViewById(id);
            if (ilPhrase == null) {
                break missingId;
            }

            id = R.id.ilProvince;
            TextInputLayout ilProvince = rootView.findViewById(id);
            if (ilProvince == null) {
                break missingId;
            }

            id = R.id.ilSpecialties;
            TextInputLayout ilSpecialties = rootView.findViewById(id);
            if (ilSpecialties == null) {
                break missingId;
            }

            id = R.id.ilTwitter;
            TextInputLayout ilTwitter = rootView.findViewById(id);
            if (ilTwitter == null) {
                break missingId;
            }

            id = R.id.lyClients;
            LinearLayout lyClients = rootView.findViewById(id);
            if (lyClients == null) {
                break missingId;
            }

            id = R.id.pb;
            MProgressBarLayout pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            // These are the last four lookups, so a missing textView4 means all 47 earlier views
            // were found.
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only when none of the 48 lookups broke out. The RelativeLayout cast happens
            // here, last, so a wrong root type throws ClassCastException only after all IDs were
            // found.
            return new FragmentLdMicroSiteBinding((RelativeLayout) rootView, TextView5, TextView6,
                    acCountry, acDepartment, acDistrict, acProvince, btLink, etAbilities,
                    etDescription, etEmail, etFacebook, etInstagram, etLinkedin, etName,
                    etOccupation, etPhone, etPhrase, etSpecialties, etTwitter, fiAssessor1,
                    fiAssessor2, fiAssessor3, fiAssessor4, fiAssessor5, frameLayout, frameLayout2,
                    ilAbilities, ilCountry, ilDepartment, ilDescription, ilDistrict, ilEmail,
                    ilFacebook, ilInstagram, ilLinkedin, ilName, ilOccupation, ilPhone, ilPhrase,
                    ilProvince, ilSpecialties, ilTwitter, lyClients, pb, textView, textView2,
                    textView3, textView4);
        }
        // getResourceName gives a name of the form package:id/entry. A missing pb therefore yields
        // "Missing required view with ID:" followed by a name ending in id/pb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
