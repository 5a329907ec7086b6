/*
 * Base for URI refreshers: keeps the video params and prepares a spinner progress dialog that
 * construction leaves hidden.
 */
package com.galvano.spoch.utils.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.galvano.spoch.R;
import com.galvano.spoch.models.customs.VideoParams;

public abstract class AbstractUriRefresher implements VideoUriRefresher {
    public final VideoParams params;
    public final ProgressDialog progressDialog;

    public AbstractUriRefresher(Context context, VideoParams params) {
        this.params = params;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        // The dialog is shown once so its window and default content exist before the transparent
        // background and spinner layout replace them. It is then dismissed so nothing stays on
        // screen.
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.spinner_progress_bar);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.dismiss();
    }
}
