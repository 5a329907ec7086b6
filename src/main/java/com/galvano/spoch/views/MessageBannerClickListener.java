package com.galvano.spoch.views;

import android.view.View;

/**
 * Routes a tap on one part of a MessageBannerView to that banner's subjects: index 0 emits the
 * banner on bodyClicks, and any other index emits it on closeClicks.
 */
public final class MessageBannerClickListener implements View.OnClickListener {
    public final int index;
    public final MessageBannerView banner;


    public MessageBannerClickListener(MessageBannerView banner, int index) {
        this.index = index;
        this.banner = banner;
    }

    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                banner.bodyClicks.onNext(banner);
                break;
            default:
                banner.closeClicks.onNext(banner);
                break;
        }
    }
}
