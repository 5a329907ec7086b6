package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the navigation header. bind() requires four child views and keeps three of them
 * along with the root (whose id makes it the headerRoot field too).
 */
@SuppressWarnings("ALL")
public final class NewNavHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout headerRoot;
    @NonNull
    public final ImageView headerAvatarBackground;
    @NonNull
    public final CircleImageView headerAvatar;
    @NonNull
    public final TextView headerName;

    /**
     * iconView must be present for bind() to succeed, but it is not stored. Only the root, cover
     * image, avatar and title become fields.
     */
    private NewNavHeaderBinding(
            /** The root element of this layout file */
            @NonNull RelativeLayout rootView,
            @NonNull ImageView iconView,
            @NonNull ImageView imageView,
            @NonNull CircleImageView avatarView,
            @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.headerRoot = rootView;
        this.headerAvatarBackground = imageView;
        this.headerAvatar = avatarView;
        this.headerName = titleView;
    }

    /**
     * Looks up the children in a fixed order (icon, cover, avatar, title) and stops at the first
     * one that is missing. A binding is returned only when all four are found. Otherwise the
     * method throws, naming the missing view.
     */
    public static NewNavHeaderBinding bind(@NonNull View rootView) {
        // Holds the last ID that was looked up, so the message names exactly the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.image_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);

            if (iconView != null) {
                id = R.id.imageView_cover;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);

                if (imageView != null) {
                    id = R.id.imageView_avatar;
                    CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);

                    if (avatarView != null) {
                        id = R.id.textView_title;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);

                        if (titleView != null) {
                            // The cast requires the given root to be a RelativeLayout. Any other
                            // type throws ClassCastException.
                            return new NewNavHeaderBinding((RelativeLayout) rootView, iconView, imageView, avatarView, titleView);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, because the success path returns from inside
        // the block.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
