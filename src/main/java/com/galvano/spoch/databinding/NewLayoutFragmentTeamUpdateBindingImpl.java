/*
 * Binds the team-editing screen's views to an EditTeamViewModel. It keeps the fields, switch and
 * save view in step with the view model's UI-state LiveData, and sends user edits and the save tap
 * back to the view model. State changes, a new view model or a full invalidation each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * instance lock and pushes values onto the views. The text watchers and the click listener call
 * back into onTextChanged and onClick2, which forward to the view model only while one is set.
 */
package com.galvano.spoch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galvano.spoch.R;

/**
 * Implements both callback listener interfaces so that one object receives every text-change and
 * click event from its own callback fields, and tells them apart by source id.
 */
public class NewLayoutFragmentTeamUpdateBindingImpl extends NewLayoutFragmentTeamUpdateBinding implements com.galvano.spoch.generated.callback.AfterTextChanged.Listener, com.galvano.spoch.generated.callback.OnClickListener.Listener {

    // view ids mapped to their index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 13 view ids mapped to array slots 7 to 19. Slots 0 to 6 are not listed here, so
        // mapBindings fills those views by other means; those are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_image6, 7);
        sViewsWithIds.put(2131363407, 8);
        sViewsWithIds.put(2131363275, 9);
        sViewsWithIds.put(2131363025, 10);
        sViewsWithIds.put(2131362473, 11);
        sViewsWithIds.put(R.id.layout_image7, 12);
        sViewsWithIds.put(2131363398, 13);
        sViewsWithIds.put(2131363399, 14);
        sViewsWithIds.put(2131363121, 15);
        sViewsWithIds.put(2131362204, 16);
        sViewsWithIds.put(2131363466, 17);
        sViewsWithIds.put(2131362548, 18);
        sViewsWithIds.put(2131363456, 19);
    }
    /**
     * Each callback carries a source id that selects its branch below: 2 calls onNameChanged, 3
     * calls onGoalTitleChanged, and 1 is the save click.
     */
    // the save view (tag binding_6)
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Despite its name, this callback has source id 2. It is attached to shortNameInput and routes
     * to onNameChanged.
     */
    public final com.galvano.spoch.generated.callback.AfterTextChanged mCallback1;
    /**
     * Has source id 3. It is attached to nameInput, so typing there calls onGoalTitleChanged.
     */
    public final com.galvano.spoch.generated.callback.AfterTextChanged mCallback2;
    /**
     * Has source id 1 and is the save view's click listener, which leads to onClick2.
     */
    public final com.galvano.spoch.generated.callback.OnClickListener mCallback3;

    public NewLayoutFragmentTeamUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the views first, then hands the resulting array to the private constructor, which
        // casts each slot to its expected view type.
        this(bindingComponent, root, collectBindings(bindingComponent, root));
    }

    // Maps the layout's views into an array indexed as in sViewsWithIds
    private static Object[] collectBindings(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 20 slots, one per index 0 to 19 used by the constructor. A view of the wrong
        // type in a slot makes the constructor's cast throw ClassCastException.
        return mapBindings(bindingComponent, root, 20, null, sViewsWithIds);
    }

    private NewLayoutFragmentTeamUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. It matches the single LiveData registered
        // under local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        // Clears the layout tags on the bound views so they no longer carry the binding markers
        // that were used to find them.
        this.nameInput.setTag(null);
        // Keeps a second reference to the slot 6 view, which is also passed to the superclass. It
        // takes the validity color, the click listener and clickability.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.descriptionInput.setTag(null);
        this.descriptionInputDeviderBottom.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView6.setTag(null);
        this.shortNameInput.setTag(null);
        this.publicSwitch.setTag(null);
        // tags the root view with this binding
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvano.spoch.generated.callback.AfterTextChanged(this, 3);
        // Click callback for the save view, with source id 1.
        mCallback3 = new com.galvano.spoch.generated.callback.OnClickListener(this, 1);
        // Text callback with source id 2, which onTextChanged routes to onNameChanged.
        mCallback1 = new com.galvano.spoch.generated.callback.AfterTextChanged(this, 2);
        // The field initializer set every bit of mDirtyFlags before this body ran. Replacing them
        // with 0x4 here marks the first pass as the initial one, which both refreshes all values
        // and attaches the text watchers.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 instead of OR-ing it in. Any pending 0x1 or 0x2 bits are dropped, which is
        // harmless because 0x4 already falls inside the 0x7 mask that recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.viewModel is 1
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted. Any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set. executeBindings clears them all at
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel ViewModel) {
        // The view model is stored before the dirty bit is set, so a rebind triggered by this bit
        // reads the new instance. A null view model is allowed and leaves the views with empty
        // defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1 before requesting the rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the UI-state LiveData, at local id 0, is observed. A change with fieldId 0 sets bit
        // 0x1 and returns true. Any other local id or field id returns false without marking
        // anything.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.LiveData uiStateLiveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A change that arrives while views are
        // being updated sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUiStateTeamResourceGoalTitle = null;
        com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel viewModel = mViewModel;
        com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource uiStatetTeamResource = null;
        com.galvano.spoch.main.ui.screens.editTeam.EditTeamUiState uiStateValue = null;
        java.lang.String viewModelUiStateEditorNameMessage = null;
        androidx.lifecycle.LiveData viewModelUiStateLiveData = null;
        java.lang.String uiStategoalDate = null;
        java.lang.String uiStatetTeamResourceName = null;
        boolean uiStatetTeamResourceHideEditorNames = false;
        boolean uiStateIsValid = false;
        int uiStateIsValidTextColor = 0;

        // Any of bits 0x1, 0x2 or 0x4 leads to a full re-read. For example, setViewModel leaves
        // 0x2, and 0x2 & 0x7 = 2, so every value is read and applied again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, and every value below keeps its
                // default: null strings, false flags.
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiStateLiveData = viewModel.getUiStateLd();
                }
                // Registers the current LiveData, or null, under local id 0. Its changes then
                // arrive in onFieldChange as local id 0, and swapping view models moves the
                // observation to the new LiveData.
                updateLiveDataRegistration(0, viewModelUiStateLiveData);


                if (viewModelUiStateLiveData != null) {
                    // read viewModel.uiState.getValue()
                    uiStateValue = (com.galvano.spoch.main.ui.screens.editTeam.EditTeamUiState) viewModelUiStateLiveData.getValue();
                }


                // A null state value leaves isValid false. The save view then gets the not-valid
                // color and stays unclickable, and the text fields are set to null.
                if (uiStateValue != null) {
                    // read viewModel.uiState.getValue().teamResource
                    uiStatetTeamResource = uiStateValue.getTeamResource();
                    // read viewModel.uiState.getValue().isValid
                    uiStateIsValid = uiStateValue.isValid();
                    // read viewModel.uiState.getValue().editorNameMessage
                    viewModelUiStateEditorNameMessage = uiStateValue.getEditorNameMessage();
                    // read viewModel.uiState.getValue().goalDate
                    uiStategoalDate = uiStateValue.getGoalDate();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(uiStateIsValid) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // A null team resource leaves nameInput and shortNameInput empty and the switch
                // unchecked.
                if (uiStatetTeamResource != null) {
                    // read viewModel.uiState.getValue().teamResource.getGoalTitle()
                    viewModelUiStateTeamResourceGoalTitle = uiStatetTeamResource.getGoalTitle();
                    // read viewModel.uiState.getValue().teamResource.getName()
                    uiStatetTeamResourceName = uiStatetTeamResource.getName();
                    // read viewModel.uiState.getValue().teamResource.getHideEditorNames()
                    uiStatetTeamResourceHideEditorNames = uiStatetTeamResource.getHideEditorNames();
                }
            // the text color depends on whether the input is valid
            uiStateIsValidTextColor = this.mboundView6.getContext().getColor(uiStateIsValid ? 2131099801 : 2131099721);
        }
        // Applies every view value together under the same mask that read them, so the views
        // always show values from one snapshot of the state.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelUiStateTeamResourceGoalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, uiStategoalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInputDeviderBottom, viewModelUiStateEditorNameMessage);
            this.mboundView6.setTextColor(uiStateIsValidTextColor);
            // setOnClickListener makes the view clickable. setClickable must therefore run after
            // it, or an invalid state would still accept taps.
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView6.setClickable(uiStateIsValid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortNameInput, uiStatetTeamResourceName);
            // Calls setChecked only when the switch differs from the resource value, so an
            // unchanged value does not touch the switch at all.
            if (this.publicSwitch.isChecked() != uiStatetTeamResourceHideEditorNames) {
                this.publicSwitch.setChecked(uiStatetTeamResourceHideEditorNames);
            }
        }
        // Attaches the watchers only on the 0x4 pass, at construction or after invalidateAll, not
        // on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            // nameInput shows the goal title and reports edits through source 3,
            // onGoalTitleChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, mCallback2, null);
            // shortNameInput shows the name and reports edits through source 2, onNameChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shortNameInput, null, null, mCallback1, null);
        }
    }
    @Override
    public final void onTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Reads mViewModel once into a local, so the null check and the call see the same
        // instance. Edits made while no view model is set are dropped, and unknown source ids do
        // nothing.
        switch(sourceId) {
            case 2: {
                com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNameChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGoalTitleChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Forwards the save tap to onClickSave only when a view model is set. The view is clickable
     * only while the state is valid.
     */
    @Override
    public final void onClick2() {
        com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickSave();
        }
    }

    // dirty flags: 0x1 ui state changed, 0x2 view model set, 0x4 initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
