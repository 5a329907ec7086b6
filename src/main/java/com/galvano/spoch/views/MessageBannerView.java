/*
 * A banner layout that inflates a body area, a close area and a message text. It reports taps by
 * emitting the banner itself through two RxJava PublishSubjects. initViews, called by every
 * constructor, looks up the child views and attaches a MessageBannerClickListener to each
 * clickable area. Subscribers to bodyClicks or closeClicks receive the banner on each tap, and
 * setMessage changes the shown text.
 */
package com.galvano.spoch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvano.spoch.R;

import rx.internal.operators.OperatorAsObservable;
import rx.subjects.PublishSubject;

public class MessageBannerView extends LinearLayout {

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are not replayed.
     */
    public final PublishSubject bodyClicks = PublishSubject.create();
    public final PublishSubject closeClicks = PublishSubject.create();
    public LinearLayout bodyView;
    public LinearLayout closeView;
    public TextView messageText;

    public MessageBannerView(Context context) {
        super(context);
        this.initViews(context);
    }

    public MessageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public MessageBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout and
        // returns this view, so the lookups below search inside the banner.
        View view = LayoutInflater.from(context).inflate(R.layout.messagetopbanner_view, this, true);
        this.bodyView = (LinearLayout) view.findViewById(R.id.banner_body);
        this.closeView = (LinearLayout) view.findViewById(R.id.banner_close);
        this.messageText = (TextView) view.findViewById(R.id.banner_message);
        this.bodyClicks.lift(OperatorAsObservable.instance()); // convert PublishSubjects -> Observables
        this.closeClicks.lift(OperatorAsObservable.instance());
        // Index 0 sends body taps to bodyClicks, and index 1 sends close taps to closeClicks.
        this.bodyView.setOnClickListener(new MessageBannerClickListener(this, 0));
        this.closeView.setOnClickListener(new MessageBannerClickListener(this, 1));
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public enum ShowTopBannerCloseOrigin {
        FromBodyClick,
        FromCloseButton
    }

    public interface ShowTopBannerCallback {
    }
}
