/*
 * Defines how the room screen and its presenter talk to each other. View lists everything the
 * presenter can ask the screen to do: show the room, threads and errors, open dialogs, and set
 * paging and member-selection state. Presenter adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.fragment.room;

import android.content.Context;
import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.customs.RoomItem;

import java.util.List;

public class RoomContract {

    public interface View extends BaseView<Presenter> {

        void showContent();

        void showThreads(List threads);

        void showUpdateRoom();

        void showRoom(RoomItem room);

        void showDeleteDialog();

        Bundle getBundle();

        void finishScreen();

        Context getContext();

        void showMessage(String message);

        void setOptionsMenuVisible(boolean visible);

        void showError(int resourceId);

        /**
         * Tells the list whether a further page exists, which decides whether a loading row is
         * shown.
         */
        void setHasMore(boolean hasMore);

        void closeScreen();

        void showOptionsMenu();

        void showMemberDialog();

        void setAllMembersSelected(boolean selected);
    }

    public interface Presenter extends BasePresenter {

    }
}
