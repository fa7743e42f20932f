/*
 * View binding for the dummy_banner_view_for_loader layout, which holds a ConstraintLayout root,
 * an ad tag, two image views and two text views. inflate builds the view and delegates to bind,
 * which looks up each child by id and throws if any is absent. As a result, every public field is
 * non-null once a binding exists.
 */
package com.example.ads_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.ads_module.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DummyBannerViewForLoaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView adTag;
    public final ImageView userIcon;
    public final ImageView userIcon2;
    public final TextView userName;
    public final TextView userStatus;

    private DummyBannerViewForLoaderBinding(ConstraintLayout rootView, TextView adTag, ImageView userIcon, ImageView userIcon2, TextView userName, TextView userStatus) {
        this.rootView = rootView;
        this.adTag = adTag;
        this.userIcon = userIcon;
        this.userIcon2 = userIcon2;
        this.userName = userName;
        this.userStatus = userStatus;
    }

    public static DummyBannerViewForLoaderBinding bind(View view) {
        // id always holds the id last looked up, so when a check fails the exception names that
        // view. For example, if adTag and user_icon exist but user_icon2 does not, id is
        // R.id.user_icon2 at the throw.
        int id = R.id.adTag;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.user_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.user_icon2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.user_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.user_status;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast only after all five children are found; a root that
                            // is not a ConstraintLayout throws ClassCastException.
                            return new DummyBannerViewForLoaderBinding((ConstraintLayout) view, textView, imageView, imageView2, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DummyBannerViewForLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DummyBannerViewForLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent's layout params,
        // while the addView call below does the attaching. attachToParent set to true with a null
        // parent throws.
        View view = inflater.inflate(R.layout.dummy_banner_view_for_loader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
