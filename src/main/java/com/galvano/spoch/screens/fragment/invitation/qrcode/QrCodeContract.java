/*
 * Pairs the QR code screen's view, which exposes its arguments and shows a bitmap, with a
 * presenter that adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.fragment.invitation.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class QrCodeContract {

    public interface View extends BaseView<Presenter> {

        Bundle getArguments();

        void showQrCode(Bitmap bitmap);
    }

    public interface Presenter extends BasePresenter {

    }

}
