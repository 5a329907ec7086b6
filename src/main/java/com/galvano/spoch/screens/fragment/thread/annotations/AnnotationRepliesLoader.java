package com.galvano.spoch.screens.fragment.thread.annotations;

import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.networks.ServiceRequestRangePager$getFirst$handlerProxy$1;
import com.galvano.spoch.networks.ThreadAnnotationReplyPager;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

/**
 * Loads replies for one annotation. It does nothing when the view model has no canvas item for
 * annotationId.
 */
public final class AnnotationRepliesLoader implements Function1 {
    public final ThreadAnnotationsViewModel viewModel;
    public final String annotationId;
    public final AnnotationPreviewModel model;
    public final String threadKey;
    public final double offsetSeconds;

    public AnnotationRepliesLoader(ThreadAnnotationsViewModel viewModel, String annotationId, AnnotationPreviewModel model, String threadKey, double offsetSeconds) {
        this.viewModel = viewModel;
        this.annotationId = annotationId;
        this.model = model;
        this.threadKey = threadKey;
        this.offsetSeconds = offsetSeconds;
    }

    @Override
    public final Object invoke(Object annotation) {

        // A non-CanvasAnnotation argument throws ClassCastException.
        CanvasAnnotation annotationData = (CanvasAnnotation) annotation;
        ThreadAnnotationsViewModel viewModel = this.viewModel;
        String annotationId = this.annotationId;
        ReplyAnnotationCanvasData annotationReplyItem = viewModel.findCanvasAnnotation(annotationId);
        if (annotationReplyItem == null) {
            return Unit.INSTANCE;
        }

        int replyCount = annotationData.getVisibleReplyCount();

        AnnotationReplyLoadCallback replyLoadCallback = new AnnotationReplyLoadCallback(
                viewModel, model, annotationData, threadKey, annotationId, offsetSeconds, annotationReplyItem);

        ThreadAnnotationReplyPager pager = viewModel.createReplyPager(annotationId);

        ThreadAnnotationsViewModel$checkValidityOfAnnotationReplyItem$networkResultHandler$1 networkResultHandler = new ThreadAnnotationsViewModel$checkValidityOfAnnotationReplyItem$networkResultHandler$1(replyLoadCallback, viewModel);
        // More than ten visible replies are fetched in one request sized to the count. For
        // example, 25 replies requests a maximum of 25, while 10 or fewer use the normal
        // first-page path.
        if (replyCount > 10) {
            pager.getFirstWithCustomMax(replyCount, networkResultHandler);
        } else {
            ServiceRequestRangePager$getFirst$handlerProxy$1 handlerProxy = new ServiceRequestRangePager$getFirst$handlerProxy$1(networkResultHandler, pager);
            Date now = new DateTime().i().a();
            Date rangeStart = pager.rangeStart;
            // With a known range start, the range up to now is requested. Otherwise rangeEnd is
            // set to now and one page of pageSize ending now is requested.
            if (rangeStart != null) {
                pager.requestRange(rangeStart, now, handlerProxy);
            } else {
                pager.rangeEnd = now;
                pager.requestPage(now, pager.pageSize, handlerProxy);
            }
        }
        return Unit.INSTANCE;
    }
}
