package com.galvano.spoch.main.ui.screens.editTeam

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource

/**
 * 编辑团队页的事件模型。
 */
sealed class EditTeamViewModelEvent {

    /**
     * 团队创建成功。
     *
     * @property userTeamResource 当前用户团队实体。
     */
    data class TeamCreated(val userTeamResource: UserTeamResource) : EditTeamViewModelEvent()

    /**
     * 团队更新成功。
     *
     * @property userTeamResource 当前用户团队实体。
     */
    data class TeamUpdated(val userTeamResource: UserTeamResource) : EditTeamViewModelEvent()

    /**
     * 错误提示。
     */
    data class Error(val msg: String) : EditTeamViewModelEvent()

}
