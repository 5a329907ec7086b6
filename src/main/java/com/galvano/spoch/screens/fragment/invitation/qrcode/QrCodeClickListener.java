/*
 * Handles the buttons of the QR code screen, chosen by the action code fixed at construction: 0
 * shares the code, 1 saves it to the gallery, and any other value closes the screen. Share and
 * save both ask the fragment's presenter to save the code image and then act in its callback,
 * which arrives later on the main thread.
 */
package com.galvano.spoch.screens.fragment.invitation.qrcode;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.galvano.spoch.R;

public final class QrCodeClickListener implements View.OnClickListener {

    public final int action;
    public final QrCodeFragment fragment;

    public QrCodeClickListener(QrCodeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // QrCodeFragment passes 0 for share, 1 for save and 2 for close, so close falls to the
        // default branch.
        switch (action) {

            case 0:
                QrCodePresenter presenter = fragment.presenter;
                // Without a presenter the click does nothing.
                if (presenter != null) {
                    presenter.saveQrCode(fragment.getActivity(), new QrCodePresenter.OnSaveComplete() {
                        @Override
                        public void onSaved(Uri savedUri) {
                            // The save finishes asynchronously, so the fragment is checked again
                            // before an activity is started from it.
                            if (fragment.isActive()) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("image/png");
                                intent.putExtra(Intent.EXTRA_STREAM, savedUri);
                                // Read permission is granted so the app picked in the chooser can
                                // open the saved image's Uri.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                fragment.startActivity(Intent.createChooser(intent, "Share"));
                            }
                        }

                        @Override
                        public void onSaveFailed(String message) {
                            if (fragment.isActive()) {
                                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                break;
            case 1:
                QrCodePresenter presenterS = fragment.presenter;
                if (presenterS != null) {
                    presenterS.saveQrCode(fragment.getActivity(), new QrCodePresenter.OnSaveComplete() {
                        @Override
                        public void onSaved(Uri savedUri) {
                            if (fragment.isActive()) {
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(savedUri);
                                // The media scanner broadcast asks the system to index the saved
                                // file so it shows up in gallery apps.
                                fragment.getActivity().sendBroadcast(mediaScanIntent);

                                String msg = fragment.getString(R.string.share_save_share);
                                Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onSaveFailed(String message) {
                            if (fragment.isActive()) {
                                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                break;
            default:
                // getActivity returns null once the fragment is detached, so back is pressed only
                // while it is attached.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                break;
        }
    }

}
