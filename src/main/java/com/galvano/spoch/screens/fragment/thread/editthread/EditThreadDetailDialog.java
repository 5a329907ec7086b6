/*
 * Shows a dialog that either edits an existing thread's title, description, date and thumbnail, or
 * collects those details for files about to be uploaded, either one entry per file or as one
 * merged upload. onCreateView binds the views and creates the presenter. onViewCreated reads the
 * arguments into the presenter, picks the mode, fills the fields and only then attaches text
 * watchers. The watchers write edits back into the video objects and call the static
 * update*SaveState methods, which enable or dim the action button for the current mode. Thumbnails
 * are decoded on a worker thread and delivered on the main thread, and the window size follows
 * phone or tablet and orientation.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.ui.components.horizontalImagePager.HorizontalImagePagerViewKt;
import com.galvano.spoch.models.common.Thumbnail;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.screens.activity.storageaccessfile.RoomChooserCancelListener;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragmentCallbacks;
import com.galvano.spoch.utils.MyDateFormat;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as the presenter's view; presenter code reaches this dialog through presenter.view, which
 * onDestroy clears.
 */
@AndroidEntryPoint
public class EditThreadDetailDialog extends Hilt_EditThreadDetailDialog implements EditThreadDetailContract.View {
    /**
     * Only read in onThreadSaved; when non-null, a successful save makes it reload its thread.
     */
    public ThreadFragmentCallbacks detailFragment;
    public ImageView thumbnailView;
    public TextView counterText;
    public ComposeView composeView;
    public TextView titleInput;
    public TextView descriptionInput;
    public TextView dateInput;
    public TextView fileNameText;
    public TextView saveButton;
    public TextView multipleUploadButton;
    public TextView mergeUploadButton;
    public TextView cancelButton;

    /**
     * Date currently shown in dateInput; the save checks read this field instead of parsing the
     * text.
     */
    public Date sortDate;
    public EditThreadDetailPresenter.EditMode editMode;
    public EditThreadDetailPresenter presenter;

    /**
     * Replaces the cancel button label on each resume when it is non-empty.
     */
    public String pendingTitle = "";

    @Inject
    public DeviceInfo deviceInfo;

    public RoomChooserCancelListener storageAccessHelper;

    /**
     * Videos of a multiple upload, shared with the upload watchers; currentIndex selects the entry
     * the fields currently edit.
     */
    public List<EditThreadDetailPresenter.SingleVideo> videos = new ArrayList<>();
    public int currentIndex = 0;

    /**
     * Items observed by the Compose pager; under structural equality, assigning an equal list
     * causes no recomposition.
     */
    public final MutableState itemsState = SnapshotStateKt.mutableStateOf(new ArrayList<>(), SnapshotStateKt.structuralEqualityPolicy());

    public interface OnThreadUpdateListener {
    }

    public interface OnCancelListener {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Phones get a full-screen window and skip the tablet sizing below.
        if (!getResources().getBoolean(R.bool.isTablet)) { // Nếu là điện thoại
            if (null != getDialog()) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return;
        }
        Configuration cfg = requireActivity().getResources().getConfiguration();
        adjustDialogSize(cfg);
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        // A transparent window background (ARGB 0) leaves the look to the inflated layout;
        // requireNonNull fails fast if there is no dialog.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.mPopupDialogStyle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_thread, container, false);

        thumbnailView = view.findViewById(R.id.thumbnailView);
        counterText = view.findViewById(R.id.counterText);
        titleInput = view.findViewById(R.id.titleInput);
        descriptionInput = view.findViewById(R.id.descriptionInput);
        dateInput = view.findViewById(R.id.dateInput);
        fileNameText = view.findViewById(R.id.file_name_text);

        saveButton = view.findViewById(R.id.saveButton);
        multipleUploadButton = view.findViewById(R.id.btn_multiple_upload);
        mergeUploadButton = view.findViewById(R.id.btn_merge_upload);

        cancelButton = view.findViewById(R.id.cancelButton);

        composeView = view.findViewById(R.id.compose_view);

        // Each button gets an ActionClickListener with its own code, so one listener class
        // dispatches every action; the null checks skip buttons the inflated layout lacks.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ActionClickListener(this, 4));
        }

        if (saveButton != null) {
            saveButton.setOnClickListener(new ActionClickListener(this, 0));
        }

        if (multipleUploadButton != null) {
            multipleUploadButton.setOnClickListener(new ActionClickListener(this, 1));
        }

        if (mergeUploadButton != null) {
            mergeUploadButton.setOnClickListener(new ActionClickListener(this, 2));
        }

        // deleteButton is not null-checked, so the layout must contain it.
        view.findViewById(R.id.deleteButton).setOnClickListener(new ActionClickListener(this, 3));

        if (dateInput != null) {
            dateInput.setOnClickListener(new ActionClickListener(this, 5));
        }

        // The presenter is built after the views are bound, because onViewCreated drives it
        // straight into the view setters.
        presenter = new EditThreadDetailPresenter(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The pager content is attached before any mode decides whether the pager is shown.
        setupCompose();
        EditThreadDetailPresenter presenter = this.presenter;
        BaseBundle arguments = getArguments();
        ArrayList<EditThreadDetailPresenter.SingleVideo> singleVideos = presenter.videos;
        if (arguments != null) {
            // True selects the upload path; absent or false means editing an existing thread.
            presenter.multiple = arguments.getBoolean("EXTRA_IS_FROM_UPLOAD");
        }
        EditThreadDetailContract.View contractView = presenter.view;
        if (presenter.multiple) {
            Bundle bundle = contractView.getBundle();
            presenter.room = (RoomItem) bundle.getSerializable("EXTRA_ROOM_ITEM");
            // The upload path needs a non-empty path list: get(0) is used for a merge, and also
            // for separate files when a room is present.
            List<String> filePaths = bundle.getStringArrayList("EXTRA_FILE_PATH_LIST");
            presenter.overall = bundle.getBoolean("EXTRA_IS_MERGE_UPLOAD");
            if (presenter.overall) {
                // All selected files become one upload, named and dated after the first file
                String firstPath = filePaths.get(0);
                presenter.mergeVideo = new EditThreadDetailPresenter.SingleMergeVideo();
                presenter.mergeVideo.filePaths = new ArrayList<>(filePaths);
                presenter.mergeVideo.title = new File(firstPath).getName();
                EditThreadDetailPresenter.SingleMergeVideo mergeVideo = presenter.mergeVideo;
                mergeVideo.description = "";
                // File.lastModified returns 0 for a missing file, which yields the epoch date.
                long lastModified = new File(firstPath).lastModified();
                mergeVideo.recordedDate = new Date(lastModified);
            } else {
                // One entry per file, titled by file name, with an empty description and the
                // file's modification time.
                for (String path : filePaths) {
                    EditThreadDetailPresenter.SingleVideo video = new EditThreadDetailPresenter.SingleVideo();
                    video.filePath = path;
                    video.title = new File(path).getName();
                    video.description = "";
                    long lastModified = new File(path).lastModified();
                    video.recordedDate = new Date(lastModified);
                    singleVideos.add(video);
                }
            }
            // The mode is set before the fields are filled so that the right views are visible.
            presenter.view.setEditMode(presenter.overall ? EditThreadDetailPresenter.EditMode.MERGE_UPLOAD
                    : EditThreadDetailPresenter.EditMode.MULTIPLE_UPLOAD);
            // Without a room nothing is shown or bound, although the mode has already been set.
            if (presenter.room != null) {
                if (presenter.overall) {
                    String uri = "file:///" + presenter.mergeVideo.filePaths.get(0);
                    presenter.view.loadThumbnail(uri);
                    presenter.view.setTitle(presenter.mergeVideo.title);
                    presenter.view.setDescription(presenter.mergeVideo.description);
                    presenter.view.setSortDate(presenter.mergeVideo.recordedDate);
                    // Watchers are attached after the fields are filled, so filling them triggers
                    // neither writes nor checks.
                    presenter.view.bindMergeWatchers(presenter.mergeVideo);
                    return;
                }
                // The first file's details are shown initially; setVideos then loads every
                // thumbnail and binds the upload watchers.
                String uri = "file:///" + singleVideos.get(0).filePath;
                presenter.view.loadThumbnail(uri);
                presenter.view.setTitle(singleVideos.get(0).title);
                presenter.view.setDescription(singleVideos.get(0).description);
                presenter.view.setSortDate(singleVideos.get(0).recordedDate);
                presenter.view.setVideos(singleVideos);
            }
            return;
        }
        contractView.setEditMode(EditThreadDetailPresenter.EditMode.EDIT);
        Bundle bundle = presenter.view.getBundle();
        if (bundle != null) {
            // A bundle holding EXTRA_THREAD_ITEM is required, since presenter.thread is
            // dereferenced below.
            presenter.thread = (com.galvano.spoch.models.threads.Thread) bundle.getSerializable("EXTRA_THREAD_ITEM");
            if (presenter.thread.getThreadContentVideo() != null) {
                presenter.applyTags(presenter.thread.getThreadContentVideo().getTags());
            }
            // Defaults to 1 when the argument is absent.
            presenter.lastTab = bundle.getInt("ARG_EDIT_TAG_LAST_TAB", 1);
        }
        // The thumbnail and date come only from the content video; a thread without one leaves
        // both unset.
        if (presenter.thread.getThreadContentVideo() != null) {
            Thumbnails realThumbnail = presenter.thread.getThreadContentVideo().getRealThumbnail();
            // Only the first real thumbnail is used, and only when the list is non-empty.
            if (realThumbnail != null && realThumbnail.getItems() != null && realThumbnail.getItems().size() > 0) {
                Thumbnail thumbnail = realThumbnail.getItems().get(0);
                if (thumbnail != null) {
                    String url = thumbnail.getUrl();
                    presenter.view.loadThumbnail(url);
                }
            }
            presenter.view.setDate(presenter.thread.getSortDate());
        }
        presenter.view.setTitle(presenter.thread.getTitle());
        presenter.view.setDescription(presenter.thread.getDescription().getText());
        // Bound last, so setting the title and description above runs no edit watchers.
        presenter.view.bindTextWatchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Strings.isNullOrEmpty(pendingTitle)) {
            cancelButton.setText(pendingTitle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this view so the presenter no longer holds the
        // destroyed dialog.
        presenter.view = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-sizes on rotation; this does nothing on devices that deviceInfo does not mark as
        // tablets.
        adjustDialogSize(newConfig);
    }

    public void adjustDialogSize(Configuration config) {
        if (deviceInfo.isTablet) {
            // Portrait takes 70% of the screen width, other orientations 50%
            double ratio = 0.7;
            if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
                ratio = 0.5;
            }
            // On a 1600 px wide screen, portrait gives 1120 px and landscape gives 800 px; the
            // cast truncates any fraction, and the height wraps the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * ratio);
            Objects.requireNonNull(getDialog()).getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(String title) {
        titleInput.setText(title);
    }

    @Override
    public void setDescription(String description) {
        descriptionInput.setText(description);
    }

    @Override
    public void setFileName(String fileName) {
        fileNameText.setText(fileName);
    }

    @Override
    public void setSortDate(Date sortDate) {
        // sortDate is assigned before setText, so watchers fired by the text change already see
        // the new date.
        this.sortDate = sortDate;
        if (null == sortDate) {
            dateInput.setText("");
        } else {
            dateInput.setText(MyDateFormat.formatLocalized(sortDate, getContext()));
        }
    }

    @Override
    public void setEditMode(EditThreadDetailPresenter.EditMode editMode) {
        this.editMode = editMode;

        // Everything mode-specific is hidden first, so only the chosen mode's views end up
        // visible; a null or unmatched mode leaves them all hidden.
        saveButton.setVisibility(View.GONE);
        multipleUploadButton.setVisibility(View.GONE);
        mergeUploadButton.setVisibility(View.GONE);

        thumbnailView.setVisibility(View.GONE);

        composeView.setVisibility(View.GONE);
        counterText.setVisibility(View.GONE);

        if (this.editMode == EditThreadDetailPresenter.EditMode.EDIT) {
            saveButton.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.VISIBLE);
        } else if (this.editMode == EditThreadDetailPresenter.EditMode.MULTIPLE_UPLOAD) {
            multipleUploadButton.setVisibility(View.VISIBLE);
            composeView.setVisibility(View.VISIBLE);
            counterText.setVisibility(View.VISIBLE);

        } else if (this.editMode == EditThreadDetailPresenter.EditMode.MERGE_UPLOAD) {
            mergeUploadButton.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVideos(ArrayList<EditThreadDetailPresenter.SingleVideo> videos) {
        // The list is kept by reference; onViewCreated passes presenter.videos, so watcher edits
        // to dialog.videos change the presenter's list too.
        this.videos = videos;
        HashMap<String, Bitmap> map = new HashMap<>();

        for (int i = 0; i < videos.size(); i++) {
            EditThreadDetailPresenter.SingleVideo video = videos.get(i);
            // Each file gets its own loader with the shared map and its position as key ("0", "1",
            // ...); the loads can finish in any order.
            loadThumbnail("file:///" + video.filePath, new ImagePagesLoader(this, map, "" + i, videos));
        }

        // The counter shows only for two or more videos, overriding setEditMode, which shows it
        // for every multiple upload.
        if (videos.size() > 1) {
            counterText.setVisibility(View.VISIBLE);
        } else {
            counterText.setVisibility(View.GONE);
        }

        // Bound after the first video's fields are set, so that filling them does not fire these
        // watchers.
        titleInput.addTextChangedListener(new UploadTitleWatcher(this));
        descriptionInput.addTextChangedListener(new UploadDescriptionWatcher(this));
        dateInput.addTextChangedListener(new UploadDateWatcher(this));
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void bindTextWatchers() {
        // Edit-mode watchers only re-check the save button; they write nothing back.
        titleInput.addTextChangedListener(new EditTitleWatcher(this));
        descriptionInput.addTextChangedListener(new EditDescriptionWatcher(this));
        dateInput.addTextChangedListener(new EditDateWatcher(this));
    }

    @Override
    public void bindMergeWatchers(EditThreadDetailPresenter.SingleMergeVideo video) {
        // Merge watchers copy the title and description into the given merge video before
        // re-checking.
        titleInput.addTextChangedListener(new MergeTitleWatcher(this, video));
        descriptionInput.addTextChangedListener(new MergeDescriptionWatcher(this, video));
        dateInput.addTextChangedListener(new MergeDateWatcher(this, video));
    }

    @Override
    public void loadThumbnail(String imagePath) {
        // Tải ảnh thu nhỏ từ thread
        loadThumbnail(imagePath, new DelegatingCallback(this, 0));
    }

    // Decodes the thumbnail on a background thread and hands the result to the given callback
    private void loadThumbnail(String imagePath, Object imageCallback) {
        // The caller's callback is wrapped again, and this wrapper is the object the worker thread
        // calls.
        DelegatingCallback progHandler = new DelegatingCallback(imageCallback, 2); // Khởi tạo handler
        new Thread(() -> {
            // A local file (file:///...) is a video: one of its frames is taken. Anything else is
            // an image address. The result, null on failure, reaches the callback on the main
            // thread.
            Bitmap bitmap = null;
            try {
                if (imagePath.startsWith("file://")) {
                    // Uri.getPath strips the scheme, and the frame is scaled to fit 512 x 384.
                    bitmap = ThumbnailUtils.createVideoThumbnail(new File(Uri.parse(imagePath).getPath()), new Size(512, 384), null);
                } else {
                    // try-with-resources closes the stream even when decoding fails; BitmapFactory
                    // returns null for undecodable data.
                    try (InputStream stream = new URL(imagePath).openStream()) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.w("EditThreadDetailDialog", "thumbnail of " + imagePath + " not loaded", e);
            }
            // Copied into a variable assigned once, since the lambda below can only capture
            // effectively final locals.
            Bitmap result = bitmap;
            // Posting to the main looper lets the callback touch views safely from the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> progHandler.onImageLoadComplete(result));
        }).start(); // Khởi tạo thread
    }

    @Override
    public void onThreadSaved(com.galvano.spoch.models.threads.Thread mThread) {
        // Reloads only when the save returned a thread and a detail fragment is linked; the dialog
        // closes in every case.
        if (mThread != null && null != detailFragment) {
            detailFragment.fragment.presenter.loadThread(false, false);
        }
        dismiss();
    }

    public static void updateSaveState(EditThreadDetailDialog dialog) {
        // Trimming makes a title of only spaces count the same as an empty title.
        String title = dialog.titleInput.getText().toString().trim();
        String description = dialog.descriptionInput.getText().toString().trim();

        // Kiểm tra điều kiện
        boolean isValid = dialog.presenter.isTitleAndDateValid(title, dialog.sortDate);

        // Cập nhật trạng thái nút
        dialog.saveButton.setEnabled(isValid);
        // The disabled state is dimmed to half opacity; the same pattern is repeated for the merge
        // and multiple buttons.
        dialog.saveButton.setAlpha(isValid ? 1.0f : 0.5f);
    }

    /**
     * Validates the title that MergeTitleWatcher stored on the merge video, untrimmed, together
     * with the dialog's sortDate.
     */
    public static void updateMergeSaveState(EditThreadDetailDialog dialog, EditThreadDetailPresenter.SingleMergeVideo video) {
        // Kiểm tra điều kiện
        boolean isValid = dialog.presenter.isTitleAndDateValid(video.title, dialog.sortDate);

        // Cập nhật trạng thái nút
        dialog.mergeUploadButton.setEnabled(isValid);
        dialog.mergeUploadButton.setAlpha(isValid ? 1.0f : 0.5f);
    }

    /**
     * Validity comes from the presenter's check of all videos rather than from the fields on
     * screen.
     */
    public static void updateMultipleSaveState(EditThreadDetailDialog dialog) {
        // Kiểm tra tất cả videos có đầy đủ thông tin không
        boolean isValid = dialog.presenter.allVideosValid();

        // Cập nhật trạng thái nút
        dialog.multipleUploadButton.setEnabled(isValid);
        dialog.multipleUploadButton.setAlpha(isValid ? 1.0f : 0.5f);
    }

    public void setupCompose() {
        PageSelectionListener pageSelectionListener = new PageSelectionListener(this);
        composeView.setContent((Function2) new ComposableLambdaImpl(
                -482990404,
                true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // Skips the pager when the change bits report nothing new and the composer
                    // allows skipping; otherwise the pager reads itemsState and reports page
                    // changes to the listener.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        HorizontalImagePagerViewKt.HorizontalImagePagerView(itemsState, pageSelectionListener, composer, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }

    public void showVideo(int index, List<EditThreadDetailPresenter.SingleVideo> videos) {
        // Set before the fields are refilled, because refilling fires the upload watchers, which
        // write the field text into videos.get(currentIndex); a later update would copy the new
        // entry's title into the previously shown one.
        currentIndex = index;
        // For an empty list or an out-of-range index, the fields stay untouched while currentIndex
        // still changes, and the upload watchers then skip their write-back.
        if (!videos.isEmpty() && index < videos.size()) {
            // The counter is 1-based: index 0 of 3 videos fills in 1 and 3.
            counterText.setText(String.format(getString(R.string.counter_format), index + 1, videos.size()));
            titleInput.setText(videos.get(index).title);
            descriptionInput.setText(videos.get(index).description);
            // setSortDate changes dateInput, which fires UploadDateWatcher to re-check all videos.
            setSortDate(videos.get(index).recordedDate);
        }
    }

    @Override
    public void setDate(Date date) {
        // Used on the edit path; like setSortDate, it stores the date first and then shows it
        // localized or blank.
        this.sortDate = date;
        if (null == sortDate) {
            dateInput.setText("");
        } else {
            dateInput.setText(MyDateFormat.formatLocalized(sortDate, getContext()));
        }
    }

    public interface ImageLoadCompletionHandler {
        void onImageLoadComplete(Bitmap bitmap);
    }
}
