/*
 * Pairs the update-room presenter and view interfaces. The view side lists the UI operations a
 * presenter can invoke through BaseView: showing room info and the room image, permission text,
 * the progress dialog, error resources and the member picker.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.content.Context;
import android.graphics.Bitmap;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.customs.RoomItem;

public class UpdateRoomContract {
    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseView<Presenter> {
        Context getContext();

        void hideDialog();

        void onSaveSuccess();

        void presentDialog();

        void setPermissionLabel(String permissionType);

        void setRoomImage(Bitmap bitmap);

        void setPermissionSummary(String permissionSummary);

        void showErrorResource(int i);

        void showMemberDialog();

        void showRoomInfo(RoomItem roomItem);
    }
}
