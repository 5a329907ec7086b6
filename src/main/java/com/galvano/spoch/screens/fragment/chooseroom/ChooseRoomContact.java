/*
 * Declares the contract between the room chooser screen and its presenter: the view supplies its
 * arguments bundle, shows room lists and can finish; the presenter adds nothing to the base
 * presenter.
 */
package com.galvano.spoch.screens.fragment.chooseroom;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.customs.RoomItem;

import java.util.ArrayList;

public class ChooseRoomContact {

  public interface View extends BaseView<Presenter> {

    void finishScreen();

    Bundle getBundle();

    void showRooms(ArrayList<RoomItem> rooms);
  }

  public interface Presenter extends BasePresenter {

  }
}
