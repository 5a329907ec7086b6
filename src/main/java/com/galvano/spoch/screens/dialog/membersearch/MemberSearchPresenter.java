/*
 * Holds the member search screen's shared state: the view, the member data, the reusable filter
 * result list and a flag that listeners raise when membership lists change.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;

import java.util.ArrayList;

public class MemberSearchPresenter implements MemberSearchContract.Presenter {
    public MemberSearchContract.View view;
    public boolean changed;
    public boolean selectionChanged;
    public RoleMemberGroup.MemberData memberData;
    public final ArrayList filteredMembers;

    public MemberSearchPresenter(MemberSearchContract.View view) {
        this.view = view;
        filteredMembers = new ArrayList();
    }

    @Override
    public void start() {
        // The view starts its own loading; nothing to do here.
    }

    @Override
    public final void stop() { view = null; }
}
