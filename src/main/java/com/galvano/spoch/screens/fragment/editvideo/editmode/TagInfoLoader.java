/*
 * Builds the tags shown on the current frame as an Rx Single source. It reads tag infos for the
 * fragment's zoom state and time from the presenter's annotations, updates each one in the shape
 * editor, sorts them, replaces the fragment's frameTags and emits the resulting tag bases to the
 * subscriber. frameTags is shared fragment state, so its contents are swapped under a lock on the
 * fragment.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import com.galvano.spoch.models.tags.application.TagInfo;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.TagAnnotation;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoPresenter;
import com.galvano.spoch.utils.videos.AnnotationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

public final class TagInfoLoader implements Single.OnSubscribe {
    public final VideoEditFragment fragment;

    public TagInfoLoader(VideoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        VideoEditFragment videoEditFragment = fragment;
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        BaseVideoPresenter baseVideoPresenter = videoEditFragment.presenter;
        List<TagInfo> tagInfos = baseVideoPresenter.getAnnotations().getListTagInfoByTimeId(videoEditFragment.zoomState, videoEditFragment.timeDigitizer);
        ArrayList tagAnnotations = new ArrayList();
        Iterator<TagInfo> iterator = tagInfos.iterator();
        while (iterator.hasNext()) {
            TagAnnotation tagAnnotation = AnnotationHelper.toTagAnnotation(iterator.next());
            // Each tag is updated in the shape editor at the playback position before sorting, so
            // the editor receives them in the original order.
            videoEditFragment.shapeEditor.updateTagAt(videoEditFragment.getPlaybackSeconds(), tagAnnotation);
            tagAnnotations.add(tagAnnotation);
        }
        AnnotationHelper.sortTags(tagAnnotations);

        List<TagInfo> frameTagInfos = new ArrayList();
        for (Annotation annotation : (ArrayList<Annotation>) tagAnnotations) {
            TagBase tagBase = AnnotationHelper.toTagBase(annotation);
            // A null entry is kept where toTagBase returns null, so frameTags holds one entry per
            // sorted annotation.
            frameTagInfos.add(tagBase != null ? new TagInfo(tagBase) : null);
        }
        synchronized (videoEditFragment) {
            videoEditFragment.frameTags.getItems().clear();
            videoEditFragment.frameTags.items.addAll(frameTagInfos);
        }

        singleSubscriber.onSuccess(videoEditFragment.frameTags.getTagBases());
    }
}
