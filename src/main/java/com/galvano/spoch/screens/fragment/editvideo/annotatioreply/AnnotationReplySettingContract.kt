/*
 * Declares the empty view and presenter contract for the reply-setting sheet.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply

import com.galvano.core.screens.abstractbase.BasePresenter

class AnnotationReplySettingContract {
    interface View {

    }
    interface Presenter: BasePresenter {

    }
}
