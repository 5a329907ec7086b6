/*
 * Feeds the chunk uploader of one video with data read from the owning UploadVideoTask: byte
 * totals, the current file and its file info, the header list and the status listener. All of
 * these follow the task's current video index. When a video's chunks finish, it records a commit
 * entry with the file key and chunk ETags and advances that index. It then prepares the next
 * single-video upload unless every video is done, and calls continueJob, which either uploads the
 * next chunk or commits.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.spoch.models.uploads.SingleFileCommitParam;
import com.galvano.spoch.models.uploads.Upload;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class UploadVideoChunksDelegate implements SingleVideoChunksUpload.Delegate
{
    public final UploadVideoTask task;

    public UploadVideoChunksDelegate(UploadVideoTask task)
    {
        this.task = task;
    }

    // total file size of all grouped videos
    @Override
    public long getTotalDataSize()
    {
        // Adds the sizes of every non-null file in the upload, and yields 0 when the upload or its
        // file list is null or empty; files of 10 and 30 bytes give 40.
        long totalDataSize = 0;
        if (UploadVideoTask.getUploadOf(this.task) != null && UploadVideoTask.getUploadOf(this.task).getFiles() != null && !UploadVideoTask.getUploadOf(this.task).getFiles().isEmpty())
        {
            for (Upload.UploadFile file : UploadVideoTask.getUploadOf(this.task).getFiles())
            {
                if (file != null)
                {
                    totalDataSize += file.getFileSize();
                }
            }
        }
        return totalDataSize;
    }

    @Override
    public UploadVideo.VideoFileInfo getVideoFileInfo()
    {
        // Picks from the data delegate's raw list by the same index that getUploadFile uses, so
        // the file info and the upload file describe the same video.
        return (UploadVideo.VideoFileInfo) UploadVideoTask.getDataDelegate(this.task).getVideoFileInfos().get(UploadVideoTask.getCurrentVideoIndex(this.task));
    }

    @Override
    public long getPreviouslyUploaded()
    {
        // Sums only the files before the current one; with sizes 10, 30 and 50 and index 2 this
        // gives 40. It needs at least index-many files in the upload's list.
        long sum = 0;
        for (int i = 0; i < UploadVideoTask.getCurrentVideoIndex(this.task); i++)
        {
            sum += UploadVideoTask.getUploadOf(this.task).getFiles().get(i).getFileSize();
        }
        return sum;
    }

    @Override
    public Upload.UploadFile getUploadFile()
    {
        // Yields null for a missing or empty list or an index outside it, which is the case once
        // the index has moved past the last file.
        if (UploadVideoTask.getUploadOf(this.task).getFiles() != null && !UploadVideoTask.getUploadOf(this.task).getFiles().isEmpty() && UploadVideoTask.getCurrentVideoIndex(this.task) >= 0 && UploadVideoTask.getCurrentVideoIndex(this.task) < UploadVideoTask.getUploadOf(this.task).getFiles().size())
        {
            return UploadVideoTask.getUploadOf(this.task).getFiles().get(UploadVideoTask.getCurrentVideoIndex(this.task));
        }
        return null;
    }

    @Override
    public UploadVideoTask.OnUploadStatusChangeListener getStatusChangeListener()
    {
        return UploadVideoTask.getStatusListener(this.task);
    }

    @Override
    public void onChunksCompleted(Set chunkETags)
    {
        // With no current file or no key, the ETags are dropped and the index is not advanced.
        if (getUploadFile() != null && getUploadFile().getKey() != null)
        {
            // Entries are appended in video order, which commitUpload relies on when it compares
            // entry i with file i; the list order of ETags follows the set's iteration.
            this.task.filesCommitParam.add(new SingleFileCommitParam(getUploadFile().getKey(), new ArrayList(chunkETags)));
            // The index moves before isAllVideosUploaded runs, so after the last video it equals
            // the video count and no new single-video upload is created.
            UploadVideoTask.setCurrentVideoIndex(this.task, UploadVideoTask.getCurrentVideoIndex(this.task) + 1);
            if (!this.task.isAllVideosUploaded())
            {
                this.task.initNewSingleVideoUpload();
            }
            // Either uploads the first chunk of the next video or, when all are uploaded, starts
            // the commit.
            this.task.continueJob();
        }
    }

    @Override
    public List getUploadChunkList()
    {
        return UploadVideoTask.getUploadOf(this.task).getRequiredHeaders();
    }
}
