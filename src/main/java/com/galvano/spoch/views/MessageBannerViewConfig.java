/*
 * Banner display options. The no-argument constructor passes defaults to the full constructor: no
 * dismissal by tap, centre alignment and no appear or disappear animation.
 */
package com.galvano.spoch.views;

public class MessageBannerViewConfig {

    public MessageBannerViewConfig() {
        this(false, HorizontalAlignment.Center, false);
    }

    public MessageBannerViewConfig(boolean canDismissByTap, HorizontalAlignment horizontalAlignment, boolean animateAppearDisappear) {
        HorizontalAlignment defaultAlignment = HorizontalAlignment.Center;
    }

    public enum HorizontalAlignment {
        Center,
        Left
    }
}
