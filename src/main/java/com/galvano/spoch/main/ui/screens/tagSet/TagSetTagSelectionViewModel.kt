/*
 * Loads team tags and members through use-case flows and turns each emission into a fresh
 * TagSetTagSelectionUiState. A successful load refills memberItems and groupItems in place; the
 * no-group bucket is always first. updateTagSetDetails turns the chosen tags into a request, sends
 * it for the selected team and stores the returned TagSet. Error emissions in both flows map their
 * cause to a localized message through getErrorMessage.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.domain.tagSet.TagSetUseCase
import com.galvano.spoch.main.domain.tagSet.TagsAndMemberUseCase
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem
import com.galvano.spoch.models.tagmanagement.tagsets.TagDetailsRequest
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import com.galvano.spoch.models.tags.application.TagInfo
import com.galvano.spoch.models.tags.list.TagList
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.refactor.UserTag
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TagSetTagSelectionViewModel @Inject constructor(
    val tagSetUseCase: TagSetUseCase,
    private val selectedTeamManager: SelectedTeamManager,
    private val tagsAndMemberUseCase: TagsAndMemberUseCase,
    appContext: Application
) : AndroidViewModel(appContext) {
    /**
     * Both lists are cleared and refilled in place on each successful load. Read them after
     * uiStateFlow reports isNeedToUpdateMemberAndTags.
     */
    val memberItems = ArrayList<MembersInGroupAdapterItem>()
    val groupItems = ArrayList<TagsInGroupAdapterItem>()

    /**
     * Each emission replaces the whole state, so any field not passed falls back to its
     * constructor default. For example, a Loading after a Success clears
     * isNeedToUpdateMemberAndTags.
     */
    private val uiState = MutableStateFlow(
        TagSetTagSelectionUiState()
    )
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Becomes true only after a successful updateTagSetDetails. It is never reset here.
     */
    var tagSetLoaded = false

    /**
     * Replaced on each successful load. It is null when the result carries no team tag list, and
     * the grouping loop then adds nothing but the default group.
     */
    var tagList:TagList?=null
    var tagSet:TagSet?=null

    /**
     * Each call launches its own collection in viewModelScope. Two calls collect side by side, and
     * both write to the same lists and state.
     */
    fun getTagListAndMemberData(){
         viewModelScope.launch {
            tagsAndMemberUseCase.getTagListAndMemberData().collect { result ->
                when(result){
                    is GalvanoResult.Error -> {
                        uiState.value = TagSetTagSelectionUiState(
                            isLoading = false,
                            message = getErrorMessage(this@TagSetTagSelectionViewModel,result.cause)
                        )
                    }
                    is GalvanoResult.Loading -> {
                        uiState.value = TagSetTagSelectionUiState(
                            isLoading = true
                        )
                    }
                    is GalvanoResult.Success -> {
                        tagList = result.data?.teamTagList?.tagList
                        memberItems.clear()
                        memberItems.addAll(result.data?.memberData?.membersInGroupAdapterItemList!!)

                        groupItems.clear()
                        // Gathers every tag whose group key matches the default key, ignoring
                        // case, under the localized NoGroup title.
                        val defaultManualTagGroup = TagsInGroupAdapterItem(TagList.GROUP_TAG_KEY_DEFAULT, getApplication<Application>().resources.getString(R.string.NoGroup),ArrayList())
                        val listOfTagInGroups = ArrayList<TagsInGroupAdapterItem>()
                        tagList?.groupTags?.forEach { groupTag ->
                            val tiGroup = TagsInGroupAdapterItem(groupTag.key, groupTag.groupName,arrayListOf())
                            // A group with null or empty items is still added as an empty group,
                            // unless its key is the default one.
                            if(!groupTag.items.isNullOrEmpty()){
                                groupTag.items.forEach { teamTag ->
                                    val  tagAdapterItem = TagAdapterItem()
                                    tagAdapterItem.apply {
                                        // Every tag here must be a GroupTag, or the cast throws
                                        // ClassCastException. apply changes the tag object held in
                                        // tagList itself, setting its groupName first and then an
                                        // id taken from hashCode().
                                        this.item = TagInfo(teamTag.tag.apply {
                                            (this as GroupTag).apply {
                                                groupName = groupTag.groupName
                                                id = this.hashCode().toString()
                                            }
                                        })
                                        this.groupKey = groupTag.key
                                        this.groupName = groupTag.groupName
                                    }
                                    // The item's groupKey is its group's key, so all tags in the
                                    // default-key group go to the NoGroup bucket. For groups A
                                    // (a1, a2) and the default group (d1), groupItems becomes
                                    // [NoGroup(d1), A(a1, a2)].
                                    if (tagAdapterItem.groupKey.equals(TagList.GROUP_TAG_KEY_DEFAULT,ignoreCase = true)){
                                        defaultManualTagGroup.items.add(tagAdapterItem)
                                    }else{
                                        tiGroup.items.add(tagAdapterItem)
                                    }
                                }
                            }
                            // The group whose key matches the default key, ignoring case, is left
                            // out. Its tags are already in defaultManualTagGroup.
                            if(!groupTag.key.equals(TagList.GROUP_TAG_KEY_DEFAULT, ignoreCase = true))
                                listOfTagInGroups.add(tiGroup)
                        }
                        // Placed at index 0, ahead of the named groups, which keep the order of
                        // tagList.groupTags.
                        listOfTagInGroups.add(0,defaultManualTagGroup)
                        groupItems.addAll(listOfTagInGroups)

                        uiState.value = TagSetTagSelectionUiState(
                            isLoading = false,
                            isNeedToUpdateMemberAndTags = true
                        )

                    }
                }
            }
        }
    }

    /**
     * The request holds one entry for each tag, in order. GroupTag entries carry groupName and
     * tagName; UserTag entries carry only userId. A tag of any other type still adds an entry
     * whose fields keep their defaults.
     */
    fun updateTagSetDetails(tags:ArrayList<TagBase>,tagSetId:String){
        viewModelScope.launch {
            val tagDetailsList = ArrayList<TagDetailsRequest>()
            tags.forEach {
                val tagDetails = TagDetailsRequest()
                when(it){
                    is GroupTag -> {
                        tagDetails.groupName = it.groupName
                        tagDetails.tagName = it.name
                        tagDetails.type = "GroupTag"
                    }
                    is UserTag -> {
                        tagDetails.userId = it.userId
                        tagDetails.type = "UserTag"
                    }
                }
                tagDetailsList.add(tagDetails)
            }
            val tagSetDetailsRequest = TagSetDetailsRequest(tagDetailsList)
            // The team id comes from the currently selected team at the time of the call, not at
            // the time the tags were loaded.
            tagSetUseCase.updateTagSet(selectedTeamManager.getTeamResource().id, tagSetId, tagSetDetailsRequest)
                .collect {
                    when (it) {
                        is GalvanoResult.Error -> {
                            uiState.value = TagSetTagSelectionUiState(
                                isLoading = false,
                                message = getErrorMessage(this@TagSetTagSelectionViewModel,it.cause)
                            )
                        }
                        is GalvanoResult.Loading -> {
                            uiState.value = TagSetTagSelectionUiState(
                                isLoading = true
                            )
                        }
                        is GalvanoResult.Success -> {
                            // The TagSet is stored before isDone is emitted, so an observer
                            // reacting to isDone can read it. tagSetLoaded, by contrast, is set
                            // only after the emission.
                            tagSet = it.data
                            uiState.value = TagSetTagSelectionUiState(
                                isLoading = false,
                                isDone = true
                            )
                            tagSetLoaded = true
                        }
                    }
                }
        }
    }

    companion object{
        /**
         * Needs the view model only to reach the Application for string lookup. NetworkError gets
         * its own message. HttpError and every other cause share the HTTP error message.
         */
        private fun getErrorMessage(
            viewModel: TagSetTagSelectionViewModel,
            cause: GalvanoResultError
        ):String{
            val application = viewModel.getApplication<Application>()
            return when(cause){
                is HttpError -> application.applicationContext.getString(R.string.ErrorMessage_HttpError)
                is NetworkError -> application.applicationContext.getString(R.string.NetworkErrorMessage)
                else -> application.applicationContext.getString(R.string.ErrorMessage_HttpError)
            }
        }
    }
}
