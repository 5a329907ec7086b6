/*
 * Receives the date picked in the goal-date picker, turns it into a Date and passes it to the
 * fragment's view model.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.utils.MyDateFormat;

import java.util.Date;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.joda.time.DateTime;

public final class EditTeamDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditTeamFragment fragment;

    public EditTeamDateSetListener(EditTeamFragment editTeamFragment) {
        this.fragment = editTeamFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Object newValue;
        EditTeamFragment.Companion companion = EditTeamFragment.Companion;
        // DatePicker months are zero-based and Joda months are one-based, so picking March gives 2
        // here and withDate receives 3. The time of day and the zone come from the current moment.
        DateTime newDate = new DateTime().withDate(year, monthOfYear + 1, dayOfMonth);
        EditTeamViewModel viewModel = fragment.getViewModel();
        // The team's goal date and the shown text take the picked date, then validity is
        // checked again.
        viewModel.onGoalDateSet(newDate.toDate());
    }
}
