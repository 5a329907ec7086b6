/*
 * Turns each search text into the list of team members whose names contain it, ignoring case, and
 * passes the results back to the dialog. apply fills and returns the presenter's shared
 * filteredMembers list, and accept hands an emitted list to the dialog's setAllMembers.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import java.util.List;

public final class MemberSearchFilter implements Function<CharSequence, ObservableSource<List<TeamMemberResource>>>, Consumer<List<TeamMemberResource>> {
    public final MemberSearchDialog dialog;

    public MemberSearchFilter(MemberSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override public ObservableSource<List<TeamMemberResource>> apply(CharSequence textInput) {
        MemberSearchPresenter presenter = dialog.presenter;
        String query = textInput.toString();
        ArrayList filtered = presenter.filteredMembers;
        // The same list instance is reused and emitted each time, so a later apply clears and
        // refills the list an earlier consumer received.
        filtered.clear();
        // Case-insensitive match on the member's name
        for (TeamMemberResource resource : presenter.memberData.allMember) {
            String lowerQuery = query.toLowerCase();
            // An empty query matches every member because every string contains the empty string.
            if (resource.getUser().getName().toLowerCase().contains(lowerQuery)) {
                filtered.add(resource);
            }
        }
        ObjectHelper.requireNonNull(filtered, "item is null");
        return new ObservableJust<>(filtered);
    }

    @Override public void accept(List<TeamMemberResource> members) {
        dialog.setAllMembers(members);
    }
}
