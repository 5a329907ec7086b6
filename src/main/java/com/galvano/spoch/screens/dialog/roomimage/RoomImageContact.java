/*
 * Pairs the view and presenter interfaces of the room image dialog, each adding nothing to its
 * base.
 */
package com.galvano.spoch.screens.dialog.roomimage;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class RoomImageContact {
    public interface View extends BaseView<RoomImageContact.Presenter> { }
    public interface Presenter extends BasePresenter { }
}
