/*
 * Pairs the annotations tab's presenter and view. The presenter reads its input from getBundle and
 * pushes the title through showMessage. It sends the annotations and tagged users through
 * showAnnotations.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.videos.annotations.Annotations;

import java.util.ArrayList;

public class TabTimeTagContract {

    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<Presenter> {

        void showMessage(String message);

        void showAnnotations(Annotations annotations, ArrayList taggedUsers);

        Bundle getBundle();
    }

}
