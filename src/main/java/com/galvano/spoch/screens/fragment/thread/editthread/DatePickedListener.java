/*
 * Turns the picked day into a Date and stores it as the dialog's sort date. Depending on the edit
 * mode, it also copies the date into the current single video or into the merged video.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Date;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final EditThreadDetailDialog dialog;

    public DatePickedListener(EditThreadDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based and Joda's is one-based, so one is added. The time of
        // day is taken from the current moment.
        Date date = new org.joda.time.DateTime().withDate(year, month + 1, dayOfMonth).toDate();
        this.dialog.setSortDate(date);
        // In EDIT mode only the dialog's sortDate changes.
        EditThreadDetailPresenter.EditMode editMode = this.dialog.editMode;
        if (editMode == EditThreadDetailPresenter.EditMode.MULTIPLE_UPLOAD) {
            EditThreadDetailPresenter presenter = this.dialog.presenter;
            // The dialog's currentIndex picks the video that is on screen.
            EditThreadDetailPresenter.SingleVideo video = presenter.videos.get(this.dialog.currentIndex);

            video.recordedDate = date;
        } else if (editMode == EditThreadDetailPresenter.EditMode.MERGE_UPLOAD) {
            EditThreadDetailPresenter.SingleMergeVideo mergeVideo = this.dialog.presenter.mergeVideo;
            mergeVideo.recordedDate = date;
        }

    }
}
