/*
 * Gives typed access to a bar laid out in a ConstraintLayout with a back image, a next image and a
 * title text. The inflate overloads build that tree from its layout resource and pass it to bind,
 * and bind can also wrap a view that was inflated elsewhere. bind checks the three children in the
 * order back, next, title, and the exception names whichever is missing first.
 */
package com.ixtevo.v1.mcore.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.components.R;

public final class LayoutCustomCalendarBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mImageViewBack;

    @NonNull
    public final ImageView mImageViewNext;

    @NonNull
    public final TextView mTextViewTitle;

    private LayoutCustomCalendarBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mImageViewBack, @NonNull ImageView mImageViewNext,
            @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewBack = mImageViewBack;
        this.mImageViewNext = mImageViewNext;
        this.mTextViewTitle = mTextViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomCalendarBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomCalendarBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_calendar_bar, parent, false);
        // addView is called on parent here, so a null parent with attachToParent true ends in a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomCalendarBarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.mImageViewBack;
            ImageView mImageViewBack = rootView.findViewById(id);
            if (mImageViewBack == null) {
                break missingId;
            }

            id = R.id.mImageViewNext;
            ImageView mImageViewNext = rootView.findViewById(id);
            if (mImageViewNext == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = rootView.findViewById(id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout; any other root type
            // gives a ClassCastException instead of the missing-view message.
            return new LayoutCustomCalendarBarBinding((ConstraintLayout) rootView, mImageViewBack,
                    mImageViewNext, mTextViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
