package com.galvano.spoch.screens.activity.videoeditor;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

/**
 * <p>VideoEditorActPresenter: This class is responsible for showing videos in Edit, Preview Mode and Video
 * Comment mode. It fetches the appropriate data from backend and sets it to the fragment. </p>
 * <p>Sub types: it defines two subtypes 1) {@link View} 2) {@link Presenter}.</p>
 */
public class VideoEditorActContract {

   /**
    * The View is typed against this contract's Presenter, so both sides of the screen share one
    * presenter type.
    */
   public interface View extends BaseView<Presenter> {
   }

    /**
     * Presenters of this screen inherit their lifecycle methods from BasePresenter.
     */
    public interface Presenter extends BasePresenter {
    }
}
