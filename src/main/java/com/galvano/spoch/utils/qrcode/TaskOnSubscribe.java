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

/**
 * Runs one of three tasks chosen by kind; output must hold the type that kind casts it to, or call
 * throws ClassCastException.
 */
public final class TaskOnSubscribe implements Single.OnSubscribe {
    public final int kind;
    public final Object output;

    public TaskOnSubscribe(Object obj, int i) {
        this.kind = i;
        this.output = obj;
    }

    public TaskOnSubscribe(AnnotationListViewAdapter adapter, ArrayList fields) {
        this.kind = 2;
        this.output = fields;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        Object obj3 = this.output;
        switch (i) {
            // Only WriterException reaches onError here; other exceptions escape call.
            case 0:
                String content = (String) obj3;
                SingleSubscriber subscriber = (SingleSubscriber) obj;
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                try {
                    subscriber.onSuccess(barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400));
                } catch (WriterException e) {
                    subscriber.onError(e);
                }
                return;
            // Kind 1 expects output to be an AnnotationListViewAdapter.
            case 1:
                AnnotationListViewAdapter adapter = (AnnotationListViewAdapter) obj3;
                SingleSubscriber subscriber2 = (SingleSubscriber) obj;
                try {
                    subscriber2.onSuccess(adapter.getFilteredItems());
                    return;
                } catch (Exception e2) {
                    subscriber2.onError(e2);
                    return;
                }
            // Every kind other than 0 and 1 lands here, including the 2 set by the adapter
            // constructor, and expects an ArrayList of RowItem.
            default:
                ArrayList arrayList = (ArrayList) obj3;
                SingleSubscriber subscriber3 = (SingleSubscriber) obj;
                try {
                    // Rows go into a new list in input order; a non-RowItem element fails the
                    // whole task through onError.
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        RowItem rowItem = (RowItem) it.next();
                        AnnotationHelper.sortTags(rowItem.subItems);
                        arrayList2.add(rowItem);
                    }
                    subscriber3.onSuccess(arrayList2);
                    return;
                } catch (Exception e3) {
                    subscriber3.onError(e3);
                    return;
                }
        }
    }
}
