/*
 * Shows a QR code built from its arguments and offers share, save and close buttons. onCreateView
 * wires the views and click listeners and creates the presenter only if none exists. onViewCreated
 * then starts the presenter to show or encode the code, and onDestroy detaches the view so late
 * callbacks skip it. The action bar is hidden between onStart and onStop.
 */
package com.galvano.spoch.screens.fragment.invitation.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

import java.lang.ref.WeakReference;

public class QrCodeFragment extends AppAbstractFragment implements QrCodeContract.View {


    public QrCodePresenter presenter;

    public ImageView qrImage;

    public Button shareButton;

    public Button saveButton;

    public View container;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.view = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        UserCentralActivityActionBarHelper.hideActionBar(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserCentralActivityActionBarHelper.showActionBar(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code, container,false);
        qrImage = view.findViewById(R.id.qr_code_image);
        shareButton = view.findViewById(R.id.share_spoch);
        saveButton = view.findViewById(R.id.save_spoch);
        this.container = view.findViewById(R.id.container);

        View closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new QrCodeClickListener(this, 2));

        // Reusing an existing presenter keeps its cached bitmap, so start can show it without
        // encoding again.
        if (presenter == null) {
            presenter = new QrCodePresenter(this);
        }

        // This container is the parent ViewGroup parameter, which shadows the field; a null parent
        // leaves the weak context reference unchanged.
        if (container != null) {
            contextRef = new WeakReference<>(container.getContext());
        }

        shareButton.setOnClickListener(new QrCodeClickListener(this, 0));
        saveButton.setOnClickListener(new QrCodeClickListener(this, 1));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.start();
        }

        boolean showAsDialog = getResources().getBoolean(R.bool.show_as_dialog);
        if (showAsDialog) {
            // In dialog mode the sides get 10% of the screen width and the top half of that, e.g.
            // a 1080 px wide screen gives 108 px sides and a 54 px top.
            int spacing = (int) (0.1 * getResources().getDisplayMetrics().widthPixels);
            container.setPadding(spacing, (spacing/2),  spacing, 0);
        }

    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        qrImage.setImageBitmap(bitmap);
    }
}
