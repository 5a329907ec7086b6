/*
 * Declares the MVP contract of the profile dialog: the presenter adds nothing to BasePresenter,
 * while the view receives the user, thread and video lists with their counts, each tab's has-more
 * flag, the selected tab, the action button's visibility, and show, hide and dismiss requests.
 */
package com.galvano.spoch.screens.dialog.profile;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.members.User;

import java.util.ArrayList;

public class ProfileContract {
   public interface Presenter extends BasePresenter {
   }

   public interface View extends BaseView<Presenter> {
      void showThreads(ArrayList threads);
      void setVideosHasMore(boolean hasMore);
      void showUser(User user);
      void setSelectedTab(int tab);
      void setThreadsHasMore(boolean hasMore);
      void showDialog();
      void hideDialog();
      void dismissDialog();
      void setActionButtonVisible(boolean visible);
      void showThreadCount(int count);
      void showVideoCount(int count);
      void showVideos(ArrayList videos);
   }
}
