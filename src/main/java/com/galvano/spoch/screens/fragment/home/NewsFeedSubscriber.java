/*
 * Decides, from each news state emission, whether the home view shows a pinned news item or hides
 * the notice area, unless the presenter already has a renewal notice. The same object also acts as
 * the option dialog's listener and toggles the news loading indicator by option key.
 */
package com.galvano.spoch.screens.fragment.home;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem;
import com.galvano.spoch.main.domain.newsFeed.NewsState;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.utils.MyDateFormat;

import rx.functions.Action1;

public final class NewsFeedSubscriber implements OptionDialog.OnOptionClickedListener, Action1 {
    public final HomePresenter presenter;

    public NewsFeedSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        NewsState state = (NewsState) o;
        HomePresenter homePresenter = this.presenter;
        // A renewal notice takes priority, so while the flag is set the news state is ignored and
        // the view is left unchanged.
        if (!homePresenter.hasRenewalNotice) {
            NewsItem pinnedItem = state.getPinnedNewsItem();
            // A pinned item is shown only if it exists, is unviewed and is still marked pinned;
            // any other case hides the notice.
            if (pinnedItem != null && !pinnedItem.isViewed() && pinnedItem.isPinned()) {
                if (pinnedItem.getPinUntil() == null) {
                    homePresenter.view.showNewsItem(pinnedItem);
                } else {
                    long days = MyDateFormat.daysUntil(pinnedItem.getPinUntil());
                    // A count of 0 still shows the item, while -1 or lower hides the notice. An
                    // item with no end date stays shown for as long as the other conditions hold.
                    if (days >= 0) {
                        homePresenter.view.showNewsItem(pinnedItem);
                    } else {
                        homePresenter.view.hideRenewalNotice();
                    }
                }
            } else {
                homePresenter.view.hideRenewalNotice();
            }
        }
    }

    @Override
    public void onOptionClicked(String which) {
        // The literal comes first, so a null key matches nothing; keys other than these two are
        // ignored.
        if ("Upload".equals(which)) {
            this.presenter.view.showNewsLoading();
        } else if ("CreatePlaylist".equals(which)) {
            this.presenter.view.hideNewsLoading();
        }
    }
}
