/*
 * Adapts the callback-based TagsDataLoader into a flow that emits Loading, followed by a Success
 * or Error from the first callback the loader invokes. The listener is installed before loading
 * starts. Each callback closes the channel, which lets awaitClose return.
 */
package com.galvano.spoch.main.domain.tagSet

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup
import com.galvano.spoch.models.tags.list.TeamTagList
import com.galvano.spoch.utils.TagsDataLoader
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class TagsAndMemberUseCaseImpl @Inject constructor(
    private val tagsDataLoader: TagsDataLoader
) : TagsAndMemberUseCase {
    override fun getTagListAndMemberData(): Flow<GalvanoResult<TeamTagAndMember>> = channelFlow {
        // emit result
        trySendBlocking(GalvanoResult.Loading())

        val dataResultListener = object : TagsDataLoader.OnLoadDataResultListener {
            override fun onLoadFailed() {
                // trySendBlocking blocks the loader's calling thread until the collector has room.
                // If the channel is already closed, the send fails and only its message is
                // printed.
                val result = trySendBlocking(GalvanoResult.Error(400, "Failed to get data from TagsDataLoader"))

                result
                    .onFailure { error ->
                        error?.message?.let {
                            print(it)
                        }
                    }

                // Closing the channel lets awaitClose return, so the flow completes after the error.
                channel.close()
            }

            override fun onLoadSuccess(teamTagList: TeamTagList, memberData: RoleMemberGroup.MemberData) {
                val result = trySendBlocking(GalvanoResult.Success(TeamTagAndMember(teamTagList, memberData), 200))

                result
                    .onFailure { error ->
                        error?.message?.let {
                            print(it)
                        }
                    }

                channel.close()
            }
        }

        with(tagsDataLoader) {
            organizationPending = true
            // The listener is set before loadData, so a result reported during loadData still
            // reaches this flow. Each collection replaces any listener set earlier on the same
            // loader.
            listener = dataResultListener
            loadData()
        }

        awaitClose()

    }
}
