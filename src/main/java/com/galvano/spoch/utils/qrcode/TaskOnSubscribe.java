/*
 * Runs one of three jobs when a Single subscribes, chosen by kind, and reports once through the
 * subscriber's onSuccess or onError. Kind 0 turns a String into a QR code bitmap. Kind 1 asks an
 * AnnotationListViewAdapter for its filtered items. Any other kind treats output as a list of
 * RowItem and passes each row's sub-items to AnnotationHelper.sortTags. QrCodeUtil.encodeQrCode
 * uses kind 0.
 */
package com.galvano.spoch.utils.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvano.spoch.utils.videos.AnnotationHelper;
import com.galvano.spoch.utils.videos.RowItem;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Single;
import rx.SingleSubscriber;

public final class TaskOnSubscribe implements Single.OnSubscribe {
    public final int kind;
    public final Object output;

    public TaskOnSubscribe(Object output, int kind) {
        this.kind = kind;
        this.output = output;
    }

    /**
     * Always selects the row-sorting branch, with fields as the list handled.
     */
    public TaskOnSubscribe(AnnotationListViewAdapter adapter, ArrayList fields) {
        this.kind = 2;
        this.output = fields;
    }

    @Override
    public final void call(Object singleSubscriber) {
        Object output = this.output;
        switch (this.kind) {
            // Produces a 400 by 400 bitmap. Only WriterException is caught here, so an output that
            // is not a String throws ClassCastException out of call instead of reaching onError.
            case 0:
                String content = (String) output;
                SingleSubscriber subscriber = (SingleSubscriber) singleSubscriber;
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                try {
                    subscriber.onSuccess(barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400));
                } catch (WriterException e) {
                    subscriber.onError(e);
                }
                return;
            // Needs output to be the adapter itself, so this kind comes from the first
            // constructor. Any exception from getFilteredItems goes to onError.
            case 1:
                AnnotationListViewAdapter adapter = (AnnotationListViewAdapter) output;
                SingleSubscriber subscriber2 = (SingleSubscriber) singleSubscriber;
                try {
                    subscriber2.onSuccess(adapter.getFilteredItems());
                    return;
                } catch (Exception e) {
                    subscriber2.onError(e);
                    return;
                }
            // Also taken for kind 2 and any other value. The new list holds the same RowItem
            // objects in the same order, and an empty input gives an empty result. An element that
            // is not a RowItem fails the cast and ends in onError.
            default:
                ArrayList rows = (ArrayList) output;
                SingleSubscriber subscriber3 = (SingleSubscriber) singleSubscriber;
                try {
                    ArrayList sortedRows = new ArrayList();
                    Iterator it = rows.iterator();
                    while (it.hasNext()) {
                        RowItem rowItem = (RowItem) it.next();
                        AnnotationHelper.sortTags(rowItem.subItems);
                        sortedRows.add(rowItem);
                    }
                    subscriber3.onSuccess(sortedRows);
                    return;
                } catch (Exception e) {
                    subscriber3.onError(e);
                    return;
                }
        }
    }
}
