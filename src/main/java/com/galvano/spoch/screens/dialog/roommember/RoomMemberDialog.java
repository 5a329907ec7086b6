/*
 * Full-screen dialog for picking roles, groups and members. It takes a model and an optional
 * preselected list from its arguments and fetches the current team's roles. It then builds the
 * rows through RoomMemberPresenter.buildItems and hands them to RoomMemberAdapter. The presenter
 * holds the state shared between the fetch callbacks and the fragment lifecycle: model, selection,
 * roles, loading flag and view. Typing in the search field refilters the adapter, and save reads
 * the enabled rows back through RoomMemberButtonListener into saveListener.
 */
package com.galvano.spoch.screens.dialog.roommember;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;
import com.galvano.spoch.models.adapter.roommember.RoomMemberWithRoleAndGroupInfo;

import java.util.ArrayList;
import java.util.List;


public class RoomMemberDialog extends AppAbstractDialogFragment
        implements RoomMemberContract.View, TextWatcher {

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog and its window can both be null, hence the guard; color 0 is fully
        // transparent, so only the inflated layout draws a background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow()
                    .getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Stretches the dialog window to full width and height each time the fragment starts.
        if (getDialog() != null)
            getDialog().getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_room_member, container, false);

        recyclerView = v.findViewById(R.id.list);
        searchField = v.findViewById(R.id.search);

        // Cancel Button
        View cancelButton = v.findViewById(R.id.btn_cancel);
        // Action 0 makes the listener only dismiss; action 1 takes the save path.
        if (cancelButton != null)
            cancelButton.setOnClickListener(new RoomMemberButtonListener(this, 0));
        // Save Button
        View saveButton = v.findViewById(R.id.btn_save);
        if (saveButton != null)
            saveButton.setOnClickListener(new RoomMemberButtonListener(this, 1));
        // Presenter
        presenter = new RoomMemberPresenter(this);
        // Init
        final Bundle bundle = getArguments();
        // The preselected list is read only when a model is present; without EXTRA_MODEL the roles
        // still load but no rows are shown.
        if (bundle != null && bundle.getSerializable("EXTRA_MODEL") != null) {
            BaseModel model = (BaseModel) bundle.getSerializable("EXTRA_MODEL");
            presenter.model = model;
            if (bundle.getSerializable("EXTRA_SELECTED_LIST") != null) {
                List selectedList = (List) bundle.getSerializable("EXTRA_SELECTED_LIST");
                presenter.selectedList = selectedList;
            }
        }

        // Load roles
        final RoomMemberPresenter presenter = this.presenter;
        // Set before the request so that onResume, which runs after view creation, shows the
        // progress dialog while roles are still loading.
        presenter.loading = true;
        final String teamId = LegacyUserSession.getCurrentTeamId();
        // Only roles come from this request; the group and member rows come from the model passed
        // in the arguments.
        TeamService.getInstance().fetchRoles(teamId, new NetworkResultHandler<Void, Roles, RetrofitException>() {
            @Override
            public Void onSuccess() {
                presenter.loading = false;

                return null;
            }

            @Override
            public Void onNext(Roles roles) {
                presenter.roles = roles;

                // Skips UI work once stop has cleared the view or the view is no longer active.
                if (presenter.view != null && presenter.view.isActive()) {
                    presenter.view.dismissDialog();

                    BaseModel model = presenter.model;
                    if (model != null) {
                        // Both model types carry the same groups-and-members shape, either
                        // directly or inside rolesMembersGroups; any other model leaves the list
                        // empty.
                        if (model instanceof RoleMemberGroup) {
                            RoleMemberGroup group = (RoleMemberGroup) model;
                            ArrayList members = RoomMemberPresenter.buildItems(presenter, group.groups, group.members);
                            presenter.view.showMembers(members);
                        } else if (model instanceof RoomMemberWithRoleAndGroupInfo) {
                            RoleMemberGroup group = ((RoomMemberWithRoleAndGroupInfo) model).rolesMembersGroups;
                            ArrayList members = RoomMemberPresenter.buildItems(presenter, group.groups, group.members);
                            presenter.view.showMembers(members);
                        }
                    }
                }

                return null;
            }

            @Override
            public Void onError(RetrofitException e) {
                // On failure the loading flag is cleared and dismissDialog is still called, but no
                // rows are shown.
                presenter.loading = false;

                if (presenter.view != null && presenter.view.isActive())
                    presenter.view.dismissDialog();

                return null;
            }
        });

        // Member list
        if (recyclerView != null) {
            // The adapter starts empty and is filled later by showMembers; nested scrolling is
            // turned off for the list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContextRef.get()));
            adapter = new RoomMemberAdapter(mContextRef.get());
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }

        // Search
        if (searchField != null)
            searchField.addTextChangedListener(this);

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Covers resuming while the roles request is still pending.
        if (presenter.loading)
            showProgressDialog();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view makes any later fetch callback skip its UI updates.
        presenter.stop();
    }

    public RoomMemberPresenter presenter;

    public RecyclerView recyclerView;
    public RoomMemberAdapter adapter;
    public EditText searchField;

    /**
     * When null, the save button only dismisses the dialog.
     */
    public OnSaveListener saveListener;

    public interface OnSaveListener {
        void onSave(ArrayList selectedMembers);
    }


    @Override
    public final void showMembers(ArrayList items) {
        // Replaces the adapter's rows in place, because items is final, then redraws the whole
        // list.
        this.adapter.items.clear();
        this.adapter.items.addAll(items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Filters on the field's full text rather than the changed range. Clearing filteredItems
        // first means an empty key leaves it empty, and the adapter then shows every row.
        if (adapter != null && searchField != null) {
            final String key = searchField.getText().toString();
            adapter.filteredItems.clear();
            if (!TextUtils.isEmpty(key)) {
                RoomMemberAdapterItem item;
                for (int j = 0; j < adapter.items.size(); j++) {
                    item = (RoomMemberAdapterItem) adapter.items.get(j);
                    // Header rows are always kept, so every section title stays visible. Other
                    // rows match by case-insensitive substring: the key "an" keeps "Dana" and
                    // "ANNA" but not "Bob".
                    if (TextUtils.isEmpty(item.type))
                        adapter.filteredItems.add(item);
                    else if (item.name != null &&
                            item.name.toLowerCase().contains(key.toLowerCase()))
                        adapter.filteredItems.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
