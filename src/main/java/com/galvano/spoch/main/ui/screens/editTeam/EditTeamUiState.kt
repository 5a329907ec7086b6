package com.galvano.spoch.main.ui.screens.editTeam

import android.graphics.Bitmap
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource

/**
 * 编辑团队页的界面状态模型。
 *
 * @property teamResource 团队实体。
 * @property isLoading 是否处于加载中。
 * @property goalDate 目标日期。
 * @property teamCoverData 团队封面数据。
 * @property teamCoverBitmap 团队封面位图。
 * @property isValid 输入是否有效。
 * @property dateEnabled 日期是否可用。
 * @property editorNameMessage 编辑者名称相关的提示文案。
 * @property mode 当前页面是创建还是编辑模式。
 */
data class EditTeamUiState(
    val teamResource: TeamResource? = null,
    val isLoading: Boolean = false,
    val goalDate: String? = null,
    val teamCoverData: String? = null,
    val teamCoverBitmap: Bitmap? = null,
    val isValid: Boolean = false,
    val dateEnabled: Boolean = false,
    val editorNameMessage: String? = null,
    val mode: EditTeamMode = EditTeamMode.EDIT
)
