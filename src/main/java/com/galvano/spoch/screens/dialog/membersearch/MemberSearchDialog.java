/*
 * Full-screen dialog that lists team members with a debounced text search and swipeable rows.
 * onCreateView builds the presenter and adapter, loads the member data and editable flag from the
 * arguments, and subscribes to text changes. Role and group choices open in separate dialogs, and
 * their dismissal goes to a MemberGroupSelectionListener. When this dialog is dismissed and the
 * presenter has marked a change, the updated member data is pushed to the edit-member presenter.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import android.graphics.drawable.ColorDrawable;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.screens.dialog.homesearch.EditorActionHandler;
import com.galvano.spoch.screens.dialog.optiongroup.GroupSelectDialog;
import com.galvano.spoch.screens.dialog.optionrole.RoleSelectDialog;
import com.galvano.spoch.screens.fragment.editmember.EditMemberListListener;
import com.galvano.spoch.screens.fragment.editmember.EditMemberPresenter;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


/**
 * Dialog for searching the team members
 * Also opens the role and group selection of a member
 */

@AndroidEntryPoint
public class MemberSearchDialog extends Hilt_MemberSearchDialog implements MemberSearchContract.View, MemberSearchAdapter.OnActionClickedListener {

    // The search input
    public EditText searchInput;

    // The list of found members
    public RecyclerView resultsList;

    public MemberSearchPresenter presenter;
    public MemberSearchAdapter adapter;

    public EditMemberListListener editMemberCallback;

    /**
     * Set by injection in onAttach; the adapter reads its tablet flag in onCreateView, so it must
     * already be injected by then.
     */
    public DeviceInfo deviceInfo;

    public interface OnChangedListener {
    }

    // Holds the search subscription
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Color 0 is fully transparent, so the window shows only the layout's own background
        // during the custom window animation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.style_7f140144;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                2131558583,
                container, false);

        searchInput = view.findViewById(R.id.search_activity_et_search);
        resultsList = view.findViewById(R.id.search_activity_recycler_view);
        final View closeButton = view.findViewById(R.id.search_activity_close);

        if (closeButton != null) {
            closeButton.setOnClickListener(new DialogClickHandler(this, 2));
        }

        presenter = new MemberSearchPresenter(this);

        // The adapter reads deviceInfo right away to size its swipe width.
        adapter = new MemberSearchAdapter((Context) mContextRef.get(), deviceInfo);
        // Back-reference the rows use to reach this dialog.
        adapter.dialog = this;

        if (resultsList != null) {
            resultsList.setLayoutManager(new LinearLayoutManager((Context) mContextRef.get()));
            resultsList.setAdapter(adapter);
        }

        // Loading the member data passed in the arguments
        final Bundle arguments = getArguments();
        // Without arguments nothing is loaded and the member lists stay empty.
        if (arguments != null) {
            presenter.memberData = (RoleMemberGroup.MemberData) arguments.getSerializable("EXTRA_MEMBER_DATA");
            presenter.selectionChanged = arguments.getBoolean("EXTRA_EDITABLE");
            // showMembers appends to allItems, then setAllMembers clears and refills it: with 3
            // members, allItems holds each of them once, not 6 entries.
            presenter.view.showMembers(presenter.memberData.allMember);
            presenter.view.setAllMembers(presenter.memberData.allMember);
        }

        // Setting up enabling state
        adapter.editable = presenter.selectionChanged;

        // Hiding the keyboard on the done action
        if (searchInput != null) {
            // Kind 1 selects the member search branch of EditorActionHandler.
            searchInput.setOnEditorActionListener(new EditorActionHandler(this, 1));
        }

        // Running the search on the debounced text changes
        if (searchInput != null) {

            // Two separate MemberSearchFilter instances act as the switchMap mapping and as the
            // final subscriber.
            final MemberSearchFilter searchFilter = new MemberSearchFilter(this);
            // A newer query replaces a search still running.
            final LambdaObserver searchObserver = (LambdaObserver) RxTextView.textChanges(searchInput)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .switchMap(searchFilter)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MemberSearchFilter(this));

            // Kept so the subscription can be disposed in onDestroyView.
            disposables.add(searchObserver);
        }

        return view;
    }

    @Override
    public final void showMembersExcept(final List<TeamMemberResource> members, final TeamMemberResource exception) {

        // Only allItems loses the excepted member; displayedItems keeps the full list.
        final ArrayList<TeamMemberResource> list = adapter.displayedItems;

        if (members != null) {
            list.clear();

            list.addAll(members);
            adapter.allItems.clear();
            adapter.allItems.addAll(members);
        }
        // This runs even when members is null, removing the first entry equal to the exception
        // from the current rows.
        adapter.allItems.remove(exception);

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showMembers(final List<TeamMemberResource> members) {

        final ArrayList<TeamMemberResource> list = adapter.displayedItems;
        // allItems is appended to, not cleared, so entries pile up until setAllMembers or
        // showMembersExcept replaces the list.
        if (members != null) {
            list.clear();

            list.addAll(members);
            adapter.allItems.addAll(members);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setAllMembers(final List<TeamMemberResource> members) {
        final ArrayList<TeamMemberResource> list = adapter.allItems;

        // A null list leaves the rows unchanged and skips the notify.
        if (members != null) {
            list.clear();
            list.addAll(members);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // Show fullscreen
            getDialog().getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            );
        }
    }

    @Override
    public final void showRoleSelect(final ArrayList groups, final Role selected, final TeamMemberResource resource) {
        RoleSelectDialog roleSelectDialog = RoleSelectDialog.newInstance(groups, selected, resource);

        roleSelectDialog.show(getFragmentManager(), null);
        // Role and group dialogs share one listener type, bound to the member being edited.
        roleSelectDialog.dismissListener = new MemberGroupSelectionListener(this, resource);
    }

    @Override
    public final void showGroupSelect(final ArrayList groups, final ArrayList selected, final TeamMemberResource resource) {
        final GroupSelectDialog groupSelectDialog = GroupSelectDialog.newInstance(groups, selected, resource);

        groupSelectDialog.show(getFragmentManager(), null);
        groupSelectDialog.dismissListener = new MemberGroupSelectionListener(this, resource);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the presenter's link back to this destroyed dialog.
        presenter.view = null;
    }

    @Override
    public final void onDestroyView() {
        // Clearing disposes the text-change subscription before the view goes away, yet keeps the
        // container usable if the view is created again.
        disposables.clear();

        super.onDestroyView();
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        if (editMemberCallback != null) {
            // Sends the updated member data on closure of dialog if it has changed
            if (presenter.changed) {
                EditMemberPresenter editMemberPresenter = editMemberCallback.fragment.presenter;
                editMemberPresenter.memberData = presenter.memberData;
                editMemberPresenter.showMemberData(presenter.memberData);
            }
        }
    }

}
