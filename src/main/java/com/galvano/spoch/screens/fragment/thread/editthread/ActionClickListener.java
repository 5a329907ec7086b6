/*
 * One listener class serves six buttons of EditThreadDetailDialog, and the int kind picks which
 * action runs. Kind 0 checks the title and date, then sends a PATCH that edits an existing thread.
 * Kinds 1 and 2 queue uploads with the VideoUploadManager singleton, either for several separate
 * videos or for one merged video. Both then dismiss the dialog and post UploadSaveEvent. Kind 3
 * opens the tag sheet, kind 4 cancels, and any other kind opens a date picker. Every action reads
 * the dialog's inputs, its sortDate and the presenter's state, so these must be set up before a
 * click arrives.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;


import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.utils.conversions.TagBaseToTagRevisionKt;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.eventbus.UploadSaveEvent;
import com.galvano.spoch.models.requests.EditThreadRequest;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.screens.activity.storageaccessfile.RoomChooserCancelListener;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.FileUtils;
import com.galvano.spoch.utils.upload.UploadVideo;
import com.galvano.spoch.utils.upload.VideoUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.base.BaseDateTime;

/**
 * Kinds 0 to 4 map to fixed actions, and any other value, including a negative one, falls to the
 * date picker.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditThreadDetailDialog dialog;

    public ActionClickListener(EditThreadDetailDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Both inputs are trimmed before checking and before sending, so surrounding
                // whitespace never reaches the request.
                String title = this.dialog.titleInput.getText().toString().trim();
                String description = this.dialog.descriptionInput.getText().toString().trim();
                // A blank title or a null sortDate makes this false, and then the click does
                // nothing at all.
                if (this.dialog.presenter.isTitleAndDateValid(title, this.dialog.sortDate)) {
                    final EditThreadDetailPresenter presenter = this.dialog.presenter;
                    Date date = this.dialog.sortDate;

                    EditThreadDetailContract.View v1 = presenter.view;

                    // The progress dialog opens before the request, and onError and onSuccess
                    // close it only while the view is still active.
                    v1.showDialog();
                    EditThreadRequest request = new EditThreadRequest();
                    request.title = title;
                    request.description = description;
                    request.content = new EditThreadRequest.Content();
                    request.content.type = "Video";
                    // In edit mode the request carries overallTags; the per-video tag lists are
                    // not used here.
                    request.content.tags = TagBaseToTagRevisionKt.toTagParams(presenter.overallTags);
                    request.content.recorded = date;
                    String roomId = presenter.thread.getContext().id;
                    String threadId = presenter.thread.getId();
                    // The path is built from the thread's context room id and the thread id, so
                    // room "r1" and thread "t9" give "v1/rooms/r1/threads/t9".
                    CommonNetworkService.execute(ServiceGenerator.getApiResource().patchThread("v1/rooms/" + roomId + "/threads/" + threadId, request), new NetworkResultHandler() {
                        @Override
                        public Object onError(Object o) {
                            RetrofitException throwable = (RetrofitException) o;
                            if (presenter.view.isActive()) {
                                presenter.view.dismissDialog();
                            }
                            return null;
                        }

                        @Override
                        public Object onNext(Object o) {
                            // onNext passes the saved thread to the view, and closing the progress
                            // dialog is left to onSuccess.
                            com.galvano.spoch.models.threads.Thread thread = (com.galvano.spoch.models.threads.Thread) o;
                            presenter.view.onThreadSaved(thread);
                            return null;
                        }

                        @Override
                        public Object onSuccess() {
                            if (presenter.view.isActive()) {
                                presenter.view.dismissDialog();
                            }
                            return null;
                        }
                    });
                }
                break;
            }
            case 1: {
                // A single video with a blank title or no recorded date blocks every upload in the
                // list.
                if (this.dialog.presenter.allVideosValid()) {
                    EditThreadDetailPresenter presenter = this.dialog.presenter;
                    Iterator iterator = presenter.videos.iterator();

                    while (iterator.hasNext()) {
                        EditThreadDetailPresenter.SingleVideo video = (EditThreadDetailPresenter.SingleVideo) iterator.next();

                        try {
                            File file = new File(video.filePath);
                            // A missing file is skipped and the loop moves on to the next
                            // video.
                            if (!file.exists()) {
                                continue;
                            }

                            // Each existing file becomes its own UploadVideo holding one
                            // VideoFileInfo, with that video's own title, tags and date.
                            UploadVideo uploadVideo = new UploadVideo();
                            uploadVideo.setRoomId(presenter.room.getId());
                            uploadVideo.setRoomName(presenter.room.getTitle());
                            uploadVideo.setRecorded(video.recordedDate);
                            uploadVideo.setTeamId(LegacyUserSession.getCurrentTeamId());
                            uploadVideo.setDescription(video.description);
                            uploadVideo.setTitle(video.title);
                            uploadVideo.setTags(video.tags);
                            UploadVideo.VideoFileInfo info = new UploadVideo.VideoFileInfo();
                            info.setFilePath(video.filePath);
                            info.setFileName(file.getName());
                            info.setFileDuration(FileUtils.getMediaDurationSeconds(SpochApplication.getInstance(), video.filePath));
                            info.setFileSize(file.length());
                            uploadVideo.addVideoFileInfo(info);
                            // The upload gets its manager back-reference and is added to the
                            // manager's list before createUploadSession runs.
                            VideoUploadManager manager = VideoUploadManager.getInstance();
                            uploadVideo.videoUploadManager = manager;
                            manager.uploadVideos.add(uploadVideo);
                            uploadVideo.createUploadSession();
                        } catch (UploadVideo.VideoUploadException exception) {
                            CrashlyticsLogUtil.logError("EditThreadDetailPresenter", "could not upload video \n" + exception.getMessage());
                            CrashlyticsLogUtil.logException((String) null, exception);
                        }
                    }

                    // The dialog closes and the event is posted even when some or all videos were
                    // skipped or failed.
                    this.dialog.dismiss();
                    EventBus eventBus = EventBus.getDefault();

                    eventBus.post(new UploadSaveEvent());
                }
                break;
            }
            case 2: {
                String title = this.dialog.titleInput.getText().toString().trim();
                this.dialog.descriptionInput.getText().toString().trim();
                // The check uses the title input and dialog.sortDate, while the upload itself
                // takes its title, description and date from presenter.mergeVideo.
                if (this.dialog.presenter.isTitleAndDateValid(title, this.dialog.sortDate)) {
                    EditThreadDetailPresenter presenter = this.dialog.presenter;
                    try {
                        UploadVideo uploadVideo = new UploadVideo();
                        uploadVideo.setRoomId(presenter.room.getId());
                        uploadVideo.setRoomName(presenter.room.getTitle());
                        uploadVideo.setRecorded(presenter.mergeVideo.recordedDate);
                        uploadVideo.setTeamId(LegacyUserSession.getCurrentTeamId());
                        uploadVideo.setDescription(presenter.mergeVideo.description);
                        uploadVideo.setTitle(presenter.mergeVideo.title);
                        // A merged upload always uses overallTags.
                        uploadVideo.setTags(presenter.overallTags);
                        Iterator iterator = presenter.mergeVideo.filePaths.iterator();
                        // A missing file cancels the whole merged upload
                        boolean allFilesExist = true;

                        // All paths go into one UploadVideo as file infos in list order, so three
                        // paths give three infos in that order.
                        while (iterator.hasNext()) {
                            String path = (String) iterator.next();
                            File file = new File(path);
                            if (!file.exists()) {
                                allFilesExist = false;
                                break;
                            }

                            UploadVideo.VideoFileInfo info = new UploadVideo.VideoFileInfo();
                            info.setFilePath(path);
                            info.setFileName(file.getName());
                            info.setFileDuration(FileUtils.getMediaDurationSeconds(SpochApplication.getInstance(), path));
                            info.setFileSize(file.length());
                            uploadVideo.addVideoFileInfo(info);
                        }

                        // The upload is registered only if every path existed. Otherwise the
                        // partly filled UploadVideo is dropped, yet the dialog still closes below.
                        if (allFilesExist) {
                            VideoUploadManager manager = VideoUploadManager.getInstance();
                            uploadVideo.videoUploadManager = manager;
                            manager.uploadVideos.add(uploadVideo);
                            uploadVideo.createUploadSession();
                        }
                    } catch (UploadVideo.VideoUploadException exception) {
                        CrashlyticsLogUtil.logError("EditThreadDetailPresenter", "could not upload video \n" + exception.getMessage());
                        CrashlyticsLogUtil.logException((String) null, exception);
                    }

                    this.dialog.dismiss();
                    EventBus eventBus = EventBus.getDefault();

                    eventBus.post(new UploadSaveEvent());
                }
                break;
            }
            case 3: {
                TagSelectionByOverallVideoDialogFragment sheet = new TagSelectionByOverallVideoDialogFragment();
                Bundle args = new Bundle();
                EditThreadDetailPresenter presenter = this.dialog.presenter;

                // With multiple set and overall unset, the sheet gets the tags of the video at the
                // view's current index. In every other case it gets the overall list.
                ArrayList tags = (presenter.multiple && !presenter.overall) ? presenter.videos.get(presenter.view.getCurrentIndex()).tags : presenter.overallTags;

                args.putSerializable("EXTRA_CURRENT_SELECTED_TAGS", tags);
                args.putInt("EXTRA_LAST_OPENED_TAB", this.dialog.presenter.lastTab);
                args.putInt("EXTRA_REQUESTED_SCREEN_ORIENTATION", -1);
                args.putInt("TAG_SELECT_BASIC_DIALOG_PARENT", 3);
                sheet.setArguments(args);
                EditThreadDetailDialog context = this.dialog;
                // The current orientation is captured now so that the finish callback can restore
                // it and remember the last tab for the next opening.
                int i = context.requireActivity().getRequestedOrientation();
                sheet.mOnFinishListener = lastOpenedTab -> {
                    context.presenter.lastTab = lastOpenedTab;
                    context.requireActivity().setRequestedOrientation(i);
                };
                sheet.show(this.dialog.getChildFragmentManager(), (String) null);
                // DelegatingCallback passes the chosen tags on to presenter.applyTags.
                sheet.setOnTagsSelectedListener(new DelegatingCallback(this.dialog, 1));
                break;
            }
            case 4: {
                this.dialog.dismiss();
                // The dialog is dismissed first; the cancel listener runs only when
                // storageAccessHelper is set.
                RoomChooserCancelListener cancelListener = this.dialog.storageAccessHelper;

                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            }
            default: {
                BaseDateTime today = new org.joda.time.DateTime();
                Date sortDate = this.dialog.sortDate;
                // The picker starts at sortDate, or at today when no date is set.
                BaseDateTime now = sortDate == null ? today : new org.joda.time.DateTime(sortDate);

                // Joda months run from 1 to 12 and DatePickerDialog months from 0 to 11, so March
                // (3) is passed as 2.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.dialog.getActivity(), new DatePickedListener(this.dialog), now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());

                datePickerDialog.show();
            }
        }

    }
}
