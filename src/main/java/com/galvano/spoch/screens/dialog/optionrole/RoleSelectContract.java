/*
 * Defines the view and presenter interfaces for the role picker. The view lists roles with one
 * marked as selected, calls openDialog and closeDialog around a request, and can dismiss itself.
 */
package com.galvano.spoch.screens.dialog.optionrole;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.roles.Role;

import java.util.List;

public class RoleSelectContract {
    public interface View extends BaseView<Presenter> {
        void openDialog();

        void closeDialog();

        void showRoles(List<Role> roles, Role selectedRole);

        void dismissDialog();
    }

    public interface Presenter extends BasePresenter {

    }
}
