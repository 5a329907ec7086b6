/*
 * Keeps a draft of annotation edits for one user, team, thread and mode as three lists (added,
 * updated, deleted), and persists the whole object to a cache file through SerializableManager.
 * The file name is derived from the four identifying fields, so drafts built with the same fields
 * share one file. Change sets convert both ways: createAnnotationChangeSet exports the lists,
 * setAnnotationChangeSet replaces them, and mergeAnnotationChangeSet folds new changes into the
 * current ones. The lists are changed in place with clear and addAll and are never reassigned.
 */
package com.galvano.spoch.models.videos.draft

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.utils.AnnotationDraftable
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.Draftable
import com.galvano.spoch.utils.SerializableManager

class ThreadDraft @JvmOverloads constructor(
    @SerializedName("userId")   private val userId: String,
    @SerializedName("teamId")   private val teamId: String,
    @SerializedName("threadId") private val threadId: String,
    @SerializedName("mode")     private val mode: ThreadDraftMode = ThreadDraftMode.Edit
) : BaseModel(), Draftable, AnnotationDraftable {

    @SerializedName("addedAnnotations")
    val addedAnnotations: MutableList<Annotation> = mutableListOf()

    @SerializedName("updatedAnnotations")
    val updatedAnnotations: MutableList<Annotation> = mutableListOf()

    @SerializedName("deletedAnnotations")
    val deletedAnnotations: MutableList<Annotation> = mutableListOf()

    override fun saveToStorage() {
        SerializableManager.getInstance().saveSerializable(SpochApplication.getInstance(), this, documentId())
    }

    override fun deleteFromStorage() {
        // Uses the same documentId as saveToStorage, so it removes the file written there; the
        // in-memory lists are cleared even when no file exists.
        val file = SerializableManager.getCacheFile(SpochApplication.getInstance(), documentId())
        if (file.exists()) {
            file.delete()
        }
        this.clear()
    }

    override fun loadFromStorage() {
        try {
            // A null result leaves the current lists untouched.
            val entity = SerializableManager.readSerializable(SpochApplication.getInstance(), documentId())
                    as ThreadDraft?
            if (entity != null) {
                // Cleared first so the stored draft replaces the in-memory lists instead of being
                // appended to them.
                this.clear()
                addedAnnotations.addAll(entity.addedAnnotations)
                updatedAnnotations.addAll(entity.updatedAnnotations)
                deletedAnnotations.addAll(entity.deletedAnnotations)
            }
        } catch (e: SecurityException) {
            CrashlyticsLogUtil.logError("ThreadDraft", e.message?:"")
            CrashlyticsLogUtil.logException(null, e)
        }
    }

    override fun isDraftExist(): Boolean {
        // Checks only that the file exists, not whether it can be read or holds any changes.
        return SerializableManager.getCacheFile(SpochApplication.getInstance(), documentId())
            .exists()
    }

    private fun documentId(): String {
        return buildDocumentId(userId, teamId, threadId, mode.value)
    }

    fun isEmpty(): Boolean {
        return (addedAnnotations.isEmpty()
                && updatedAnnotations.isEmpty()
                && deletedAnnotations.isEmpty())
    }

    fun mergeAnnotationChangeSet(changeSet: AnnotationChangeSet) {
        // Exports the current lists to a change set, merges the incoming set into it, then
        // overwrites the lists with the result.
        val newDraftChangeSet = createAnnotationChangeSet()
        newDraftChangeSet.merge(changeSet)
        setAnnotationChangeSet(newDraftChangeSet)
    }

    fun setAnnotationChangeSet(changeSet: AnnotationChangeSet) {
        // Replaces rather than appends: any changes held before this call are dropped.
        this.clear()
        addedAnnotations.addAll(changeSet.addedAnnotations())
        updatedAnnotations.addAll(changeSet.updatedAnnotations())
        deletedAnnotations.addAll(changeSet.deletedAnnotations())
    }

    fun createAnnotationChangeSet(): AnnotationChangeSet {
        val set = AnnotationChangeSet()
        set.also {
            it.added(addedAnnotations)
            it.deleted(deletedAnnotations)
            it.updated(updatedAnnotations)
        }
        return set
    }

    fun clear() {
        addedAnnotations.clear()
        updatedAnnotations.clear()
        deletedAnnotations.clear()
    }

    companion object {
        // Storage file name: hash of the identifying fields plus ".data"
        private fun buildDocumentId(userId: String, teamId: String, threadId: String, mode: String): String {
            // Example: userId "u", teamId "t", threadId "x" and mode "edit" give
            // "u_t_x_draftannotations_changeset_edit", whose String.hashCode is written in decimal
            // before ".data" and may carry a minus sign.
            val builder = StringBuilder(userId)
            builder.append("_")
            builder.append(teamId)
            builder.append("_")
            builder.append(threadId)
            builder.append("_draftannotations_changeset_")
            builder.append(mode)
            return "${builder.toString().hashCode()}.data"
        }
    }
}
