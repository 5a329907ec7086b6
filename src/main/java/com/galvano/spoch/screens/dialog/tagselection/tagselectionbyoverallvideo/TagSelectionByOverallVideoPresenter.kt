/*
 * Loads the tags for a tag-selection dialog and hands them to the view, either as member and tag
 * groups or as the contents of one saved tag set. start() creates a TagsDataLoader, registers a
 * listener, opens the dialog and starts loading. On success the listener merges annotation group
 * tags into tagList, builds an "other" member group from user-tag annotations and pushes members
 * and groups to the view. It may then call loadTagSetDetails, which falls back to loadTagSetList
 * when the fetch fails or gives nothing usable. stop() reads tagsDataLoader, which is lateinit, so
 * it throws if start() has not run first.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo

import android.text.TextUtils
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.R
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.ui.screens.tagSet.applyDefaultGroupOrder
import com.galvano.spoch.main.ui.screens.tagSet.applyGroupOrder
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfoDataItem
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.RoleTypeMemberGroupInfo
import com.galvano.spoch.models.customs.TeamMemberRoleType
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel
import com.galvano.spoch.models.tags.application.GroupTagInfos
import com.galvano.spoch.models.tags.application.TagInfo
import com.galvano.spoch.models.tags.application.TagInfoT
import com.galvano.spoch.models.tags.list.TagList
import com.galvano.spoch.models.tags.list.TeamTagList
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.UserTag
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.networks.services.TeamService
import com.galvano.spoch.utils.TagsDataLoader

open class TagSelectionByOverallVideoPresenter(teamManager: SelectedTeamManager, private val userSession: UserSession) : TagSelectionByOverallVideoContract.Presenter {

    /**
     * Read once at construction, so later team changes in teamManager do not reach this presenter.
     */
    private val teamId: String = teamManager.getTeamResource().id
    /**
     * Cleared by stop(); callbacks reach it through safe calls, so results that arrive after
     * stop() skip view updates.
     */
    var view: TagSelectionByOverallVideoDialogFragment? = null
    /**
     * Copied into tagsDataLoader.organizationPending in start(), so it must be set before start().
     */
    var includeAll: Boolean = false
    @JvmField
    var tagList: TagList? = null
    private var tagSetName: String? = null
    /**
     * Tags whose group name equals this are placed before every other group of a tag set.
     */
    private val defaultGroupKey: String = "default"
    /**
     * Both lists are cleared and refilled on each successful load, then handed to the holder view.
     */
    private val memberData = ArrayList<MembersInGroupAdapterItem>()
    private val groupData = ArrayList<TagsInGroupAdapterItem>()
    private var members: List<MemberAdapterItem> = emptyList()
    lateinit var tagsDataLoader: TagsDataLoader
    /**
     * Display names for the "member" and "other" groups; they are read while results are built, so
     * they must be set before loading.
     */
    var memberGroupName: String = ""
    var otherGroupName: String = ""

    open fun loadTagSetDetails(tagSetKey: String) {
        view?.openDialog()
        TeamService.fetchTagSet(teamId, tagSetKey, object : NetworkResultHandler<Void, TagSet, RetrofitException> {
            override fun onError(error: RetrofitException?): Void? {
                view?.closeDialog()
                // A 404 also clears the stored selection mode; any other error keeps it.
                if (error?.code == 404) userSession.setTagSelectionMode("")
                // closeDialog runs first because loadTagSetList opens the dialog again.
                loadTagSetList()
                return null
            }

            override fun onNext(tagSet: TagSet?): Void? {
                if (tagSet != null) {
                    tagSetName = tagSet.name
                    // The fetched set's key becomes the stored selection mode.
                    userSession.setTagSelectionMode(tagSet.key)
                    val currentView: TagSelectionByOverallVideoContract.View? = view
                    if (currentView != null) {
                        val allGroups = ArrayList<TagsInGroupAdapterItem>()
                        val memberGroups = ArrayList<TagsInGroupAdapterItem>()
                        val leadingGroups = ArrayList<TagsInGroupAdapterItem>()
                        val trailingGroups = ArrayList<TagsInGroupAdapterItem>()
                        val groupTags = ArrayList<GroupTag>()
                        val memberItems = ArrayList<TagAdapterItem>()
                        // Splits tags by type: GroupTag entries are gathered for grouping, UserTag
                        // entries are wrapped under the "member" key, and any other type is
                        // dropped.
                        for (tag in tagSet.tags) {
                            if ("GroupTag" == tag.type) {
                                groupTags.add(GroupTag(tag.tagName, tag.groupName, tag.sortIndex))
                                continue
                            }
                            if ("UserTag" == tag.type) {
                                val item = TagAdapterItem()
                                item.item = TagInfo(UserTag(tag.user))
                                item.groupKey = "member"
                                item.groupName = "member"
                                memberItems.add(item)
                            }
                        }
                        // The member group exists only when the set holds user tags; its key is
                        // "member" but it is shown as memberGroupName.
                        if (memberItems.isNotEmpty()) {
                            memberGroups.add(TagsInGroupAdapterItem("member", memberGroupName, memberItems))
                        }
                        allGroups.addAll(leadingGroups)
                        allGroups.addAll(memberGroups)
                        allGroups.addAll(trailingGroups)

                        // group tags keyed by their group name
                        val tagsByGroup = HashMap<String, ArrayList<GroupTag>>()
                        val result = ArrayList<TagsInGroupAdapterItem>()
                        val defaultGroups = ArrayList<TagsInGroupAdapterItem>()
                        val otherGroups = ArrayList<TagsInGroupAdapterItem>()
                        // Buckets tags by group name; for example A(g1), B(default), C(g1) gives
                        // {g1: [A, C], default: [B]}, with insertion order kept inside each
                        // bucket.
                        for (groupTag in groupTags) {
                            val tags = tagsByGroup[groupTag.groupName]
                            if (tags == null) {
                                val newTags = ArrayList<GroupTag>()
                                newTags.add(groupTag)
                                tagsByGroup[groupTag.groupName] = newTags
                                continue
                            }
                            tags.add(groupTag)
                        }
                        // HashMap iteration order is unspecified, so otherGroups has no defined
                        // order until applyGroupOrder runs.
                        for ((groupKey, tags) in tagsByGroup) {
                            val items = ArrayList<TagAdapterItem>()
                            for (groupTag in tags) {
                                val item = TagAdapterItem()
                                item.item = TagInfo(groupTag)
                                item.groupKey = groupTag.groupName
                                item.groupName = groupTag.groupName
                                items.add(item)
                            }
                            if (defaultGroupKey == groupKey) {
                                defaultGroups.add(TagsInGroupAdapterItem(groupKey, groupKey,
                                        applyDefaultGroupOrder(items, tagList?.groupTags)))
                                continue
                            }
                            otherGroups.add(TagsInGroupAdapterItem(groupKey, groupKey, items))
                        }
                        // Final order is the default group, then the member group, then the other
                        // groups. For example groups default, member and g1 show in that order
                        // whatever the map yielded.
                        result.addAll(defaultGroups)
                        result.addAll(memberGroups)
                        result.addAll(applyGroupOrder(otherGroups, tagList?.groupTags))
                        currentView.showSelectedTags(tagSetName, result)
                        return null
                    }
                }
                // Reached when the set is null or no view is attached; the tag set list is shown
                // instead.
                loadTagSetList()
                return null
            }

            override fun onSuccess(): Void? {
                view?.closeDialog()
                return null
            }
        })
    }

    /**
     * Fetches every tag set of the team and passes its items to the view; failures only close the
     * dialog.
     */
    open fun loadTagSetList() {
        view?.openDialog()
        TeamService.getInstance()
        CommonNetworkService.execute(
                ServiceGenerator.getApiResource().fetchTagSetList("/v1/teams/$teamId/settings/annotations/tagsets"),
                object : NetworkResultHandler<Void, TagSetListModel, RetrofitException> {
                    override fun onError(error: RetrofitException?): Void? {
                        view?.closeDialog()
                        return null
                    }

                    override fun onNext(model: TagSetListModel?): Void? {
                        if (model != null) view?.showTags(model.items)
                        return null
                    }

                    override fun onSuccess(): Void? {
                        view?.closeDialog()
                        return null
                    }
                })
    }

    /**
     * Detaching the listener keeps a running load from calling back into this presenter.
     */
    override fun stop() {
        tagsDataLoader.listener = null
        view = null
    }

    override fun start() {

        // A new loader is built on every start(); with no view attached it receives null sources.
        tagsDataLoader = TagsDataLoader(view?.teamMemberDataSource, view?.selectedTeamManager)

        tagsDataLoader.organizationPending = includeAll
        tagsDataLoader.listener = object : TagsDataLoader.OnLoadDataResultListener {
            override fun onLoadFailed() {
                // Errors are shown only while the view is active and still attached to an
                // activity.
                view?.takeIf { it.isActive && it.activity != null }?.apply {
                    setTagInputEnabled(false)
                    onShowError(R.string.error_load_tags)
                    closeDialog()
                }
            }

            override fun onLoadSuccess(teamTagList: TeamTagList, memberData: RoleMemberGroup.MemberData) {
                val presenter = this@TagSelectionByOverallVideoPresenter

                view?.takeIf { it.isActive }?.apply {
                    // tagList is replaced by the loaded list before annotations are merged into
                    // it.
                    presenter.tagList = teamTagList.tagList

                    val groupTagAnnotations = annotationsDatabase?.groupTagAnnotations
                            ?: ArrayList()

                    val groupTags = presenter.tagList?.groupTags ?: ArrayList()
                    // The copy is a new list holding the same GroupTagInfos objects, so adding a
                    // tag to an existing group also changes the group inside tagList.
                    val localGroupTags = ArrayList(groupTags)

                    // For each annotation, finds the group by name or appends a new one keyed by
                    // the annotation id. The tag is then added unless one of that name is already
                    // there. So annotation ("Set", "Goal") turns group Set [Pass] into [Pass,
                    // Goal], and a repeat of it adds nothing.
                    groupTagAnnotations.forEach {

                        val tagGroup = localGroupTags.find { item ->
                            item.groupName == it.groupName
                        } ?: GroupTagInfos().apply {
                            groupName = it.groupName
                            key = it.id
                            localGroupTags.add(this)
                        }

                        tagGroup.items.find { tagInfoT ->
                            (tagInfoT.tag as GroupTag).name == it.name
                        } ?: TagInfoT<GroupTag>(GroupTag(it.name, it.groupName, it.sortIndex)).apply {
                            tagGroup.items.add(this)
                        }
                    }
                    // Groups left empty are dropped before the list is written back to tagList.
                    val tmpLocalGroupTags = ArrayList<GroupTagInfos>()
                    localGroupTags.forEach {
                        if (it.items.isNotEmpty()) {
                            tmpLocalGroupTags.add(it)
                        }
                    }
                    val finalGroupTags = ArrayList(tmpLocalGroupTags)
                    presenter.tagList?.groupTags = finalGroupTags

                    val userTagAnnotations = annotationsDatabase?.userTagAnnotations?.toList()
                            ?: listOf()
                    val localTeamTags = teamTags ?: listOf()

                    val members = memberData.allMember

                    val tmpMembers = ArrayList<MemberAdapterItem>(members.size)
                    // For each distinct user id in the annotations, a member is added to "other"
                    // only when that user matches a teamTags entry by id. The user must also be
                    // missing from the team or have role None. Repeated ids are skipped through
                    // the tmpMembers lookup.
                    userTagAnnotations.forEach {
                        val member = tmpMembers.find { item ->
                            item.member.user.id == it.userId
                        }
                        if (member == null) {
                            val teamMember = members.find { item ->
                                item.user.id == it.userId
                            }
                            val localTeamMember = localTeamTags.find { item ->
                                item.id == it.userId
                            }
                            if ((teamMember == null || teamMember.role == TeamMemberRoleType.None) && localTeamMember != null) {
                                tmpMembers.add(MemberAdapterItem().apply {
                                    this.member = TeamMemberResource().apply {
                                        this.user = localTeamMember
                                    }
                                    this.groupName = presenter.otherGroupName
                                })
                            }
                        }
                    }
                    // The "other" group is appended straight to the list held by memberData, and
                    // only when it has members.
                    val tmpOtherMember = MembersInGroupAdapterItem(RoleTypeMemberGroupInfo(MemberGroupInfoDataItem("other", presenter.otherGroupName, null)), tmpMembers)
                    presenter.members = tmpOtherMember.items

                    val tmp = memberData.membersInGroupAdapterItemList
                    val groups = presenter.tagList!!.listTagsGroupByFilter
                    if (presenter.members.isNotEmpty()) {
                        tmp.add(tmpOtherMember)
                    }
                    val data = MembersAndGroups()
                    // Member groups and tag groups with no items are left out of what is shown.
                    val memberList = tmp.filter { item ->
                        item.items.isNotEmpty()
                    }
                    data.members = ArrayList(memberList)

                    data.groups = ArrayList()
                    val tmpGroups = groups.map { it }
                    tmpGroups.forEach {
                        if (it.items.isNotEmpty()) {
                            data.groups.add(it)
                        }
                    }

                    // Clearing and refilling keeps the same list instances that were passed to the
                    // holder view earlier.
                    presenter.memberData.clear()
                    presenter.memberData.addAll(data.members)
                    presenter.groupData.clear()
                    presenter.groupData.addAll(data.groups)
                    setTagInputEnabled(true)
                    tagSelectTabsAndListHolderView.setMemberData(presenter.memberData)
                    tagSelectTabsAndListHolderView.setGroupData(presenter.groupData)
                    // Read back after the data is set so they reflect the lists just shown.
                    memberTags = tagSelectTabsAndListHolderView.getExistingMemberTagList()
                    otherTags = tagSelectTabsAndListHolderView.getExistingOtherTagList()
                    showEmptyState()
                    closeDialog()

                    // A saved tag set opens on its own only when a mode is stored and the default
                    // view mode is 1; an inactive session counts as 0.
                    val tagSelectionMode = presenter.userSession.getTagSelectionMode()
                    val tagListViewDefaultMode = if (presenter.userSession.isActive())
                        presenter.userSession.data.tagListViewDefaultMode
                    else 0

                    if (!TextUtils.isEmpty(tagSelectionMode) && (tagListViewDefaultMode == 1)) {
                        presenter.loadTagSetDetails(tagSelectionMode)
                    }

                }

            }

        }
        view?.openDialog()
        tagsDataLoader.loadData()
    }

    /**
     * Holder for one load's results; both fields are assigned before they are read in
     * onLoadSuccess.
     */
    class MembersAndGroups {
        lateinit var members: ArrayList<MembersInGroupAdapterItem>
        lateinit var groups: ArrayList<TagsInGroupAdapterItem>
    }

}
