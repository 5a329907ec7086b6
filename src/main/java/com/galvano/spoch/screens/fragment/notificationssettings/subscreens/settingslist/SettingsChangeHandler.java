package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.galvano.spoch.models.playbacksettings.NotificationsSettings;
import com.galvano.spoch.screens.fragment.notificationssettings.model.NotificationsSettingsUiState;
import com.galvano.spoch.views.shapes.IDGenerator;

import app.util.CoroutineStateErrors;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Variant 0 applies one switch toggle to the view model and starts a save. Any other variant
 * ignores its argument, shows the progress view and drops the progress subscription.
 */
public final class SettingsChangeHandler implements Function1 {
    public final int variant;

    public final NotificationsSettingsListChildFragment fragment;

    public SettingsChangeHandler(NotificationsSettingsListChildFragment notificationsSettingsListChildFragment, int variant) {
        this.variant = variant;
        this.fragment = notificationsSettingsListChildFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                OptionCheckedChanged optionCheckedChanged = (OptionCheckedChanged) obj;
                NotificationsSettingsViewModel viewModel = this.fragment.getViewModel();
                // The item id must exactly match a Properties constant name; otherwise valueOf
                // throws IllegalArgumentException before any state changes.
                NotificationsSettingsUiState.Properties properties = NotificationsSettingsUiState.Properties.valueOf(optionCheckedChanged.item.id);
                boolean isChecked = optionCheckedChanged.isChecked;
                StateFlow stateFlow = viewModel.uiStateFlow;
                // While the view model reports loading, the toggle is dropped: no state change, no
                // save, and Unit is still returned.
                if (!((Boolean) viewModel.loading.getValue()).booleanValue()) {
                    // Snapshot of the current state with a fresh id, handed to the save job
                    NotificationsSettingsUiState previousState = NotificationsSettingsUiState.copy$default((NotificationsSettingsUiState) stateFlow.getValue(), false, false, false, false, false, false, false, false, false, false, false, false, false, IDGenerator.generateRandomId(3), 8191);
                    NotificationsSettingsUiState currentState = (NotificationsSettingsUiState) stateFlow.getValue();
                    NotificationsSettingsUiState newState;
                    switch (properties) {
                        case uploadVideo: {
                            // In copy$default a set mask bit keeps the current field and a clear
                            // bit takes the argument. 16382 is 16383 minus 1, which clears bit 0,
                            // so only the first field becomes isChecked. Each later case subtracts
                            // the next power of two: 16381 clears bit 1, 16379 bit 2, and so on up
                            // to 14335 for bit 11.
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, isChecked, false, false, false, false, false, false, false, false, false, false, false, false, null, 16382);
                            // Mask 12287 clears only bit 12, so the 13th field is recomputed from
                            // the updated flags. Without this step it would stay at the value from
                            // before the toggle.
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case accountStorageLow: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, isChecked, false, false, false, false, false, false, false, false, false, false, false, null, 16381);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case commentVideo: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, isChecked, false, false, false, false, false, false, false, false, false, false, null, 16379);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case tagVideo: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, isChecked, false, false, false, false, false, false, false, false, false, null, 16375);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case annotateVideo: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, isChecked, false, false, false, false, false, false, false, false, null, 16367);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case replyAnnotation: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, false, isChecked, false, false, false, false, false, false, false, null, 16351);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case changeReplyVisibility: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, false, false, isChecked, false, false, false, false, false, false, null, 16319);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case createPlaylist: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, false, false, false, isChecked, false, false, false, false, false, null, 16255);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case updatePlaylist: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, false, false, false, false, isChecked, false, false, false, false, null, 16127);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case createLiveTag: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, false, false, false, false, false, isChecked, false, false, false, null, 15871);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case updateLiveTag: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, false, false, false, false, false, false, isChecked, false, false, null, 15359);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case joinTeam: {
                            NotificationsSettingsUiState updated = NotificationsSettingsUiState.copy$default(currentState, false, false, false, false, false, false, false, false, false, false, false, isChecked, false, null, 14335);
                            newState = NotificationsSettingsUiState.copy$default(updated, false, false, false, false, false, false, false, false, false, false, false, false, updated.areAllDisabled(), null, 12287);
                            break;
                        }
                        case stopAll:
                            // This case builds the state through the one-argument constructor from
                            // the inverted isChecked rather than copying currentState, so none of
                            // the current per-option flags are carried over here.
                            newState = new NotificationsSettingsUiState(!isChecked);
                            break;
                        default:
                            CoroutineStateErrors.noBranchMatched();
                            return null;
                    }
                    // The map always carries all twelve per-option flags from newState, not just
                    // the toggled one, so each save sends the full set. The 13th field and the id
                    // are not included.
                    HashMap<NotificationsSettings.Properties, Boolean> map = new HashMap<>();
                    NotificationsSettings.Properties uploadVideoKey = NotificationsSettings.Properties.uploadVideo;
                    map.put(uploadVideoKey, newState.uploadVideo);
                    NotificationsSettings.Properties accountStorageLowKey = NotificationsSettings.Properties.accountStorageLow;
                    map.put(accountStorageLowKey, newState.accountStorageLow);
                    NotificationsSettings.Properties commentVideoKey = NotificationsSettings.Properties.commentVideo;
                    map.put(commentVideoKey, newState.commentVideo);
                    NotificationsSettings.Properties tagVideoKey = NotificationsSettings.Properties.tagVideo;
                    map.put(tagVideoKey, newState.tagVideo);
                    NotificationsSettings.Properties annotateVideoKey = NotificationsSettings.Properties.annotateVideo;
                    map.put(annotateVideoKey, newState.annotateVideo);
                    NotificationsSettings.Properties replyAnnotationKey = NotificationsSettings.Properties.replyAnnotation;
                    map.put(replyAnnotationKey, newState.replyAnnotation);
                    NotificationsSettings.Properties changeReplyVisibilityKey = NotificationsSettings.Properties.changeReplyVisibility;
                    map.put(changeReplyVisibilityKey, newState.changeReplyVisibility);
                    NotificationsSettings.Properties createPlaylistKey = NotificationsSettings.Properties.createPlaylist;
                    map.put(createPlaylistKey, newState.createPlaylist);
                    NotificationsSettings.Properties updatePlaylistKey = NotificationsSettings.Properties.updatePlaylist;
                    map.put(updatePlaylistKey, newState.updatePlaylist);
                    NotificationsSettings.Properties createLiveTagKey = NotificationsSettings.Properties.createLiveTag;
                    map.put(createLiveTagKey, newState.createLiveTag);
                    NotificationsSettings.Properties updateLiveTagKey = NotificationsSettings.Properties.updateLiveTag;
                    map.put(updateLiveTagKey, newState.updateLiveTag);
                    NotificationsSettings.Properties joinTeamKey = NotificationsSettings.Properties.joinTeam;
                    map.put(joinTeamKey, newState.joinTeam);
                    NotificationsSettings notificationsSettings = new NotificationsSettings(map);
                    MutableStateFlow mutableStateFlow = viewModel.uiState;
                    Object value;
                    // The loop keeps retrying until compareAndSet succeeds, and always stores
                    // newState. The value read here is not merged in, so anything written to
                    // uiState since currentState was read is replaced.
                    do {
                        value = mutableStateFlow.getValue();
                        NotificationsSettingsUiState oldState = (NotificationsSettingsUiState) value;
                    } while (!mutableStateFlow.compareAndSet(value, newState));
                    // Any earlier save job goes through b(null) before saveJob is reassigned, so
                    // the field only ever holds the job started by the latest toggle.
                    Job job = viewModel.saveJob;
                    if (job != null) {
                        ((JobSupport) job).b(null);
                    }
                    // The new job receives the full settings map and the pre-toggle snapshot, and
                    // its handle is stored for the next toggle to act on.
                    viewModel.saveJob = BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsSettingsViewModel$saveSettingsFor$2(viewModel, notificationsSettings, previousState, null), 3);
                }
                return Unit.INSTANCE;
            default:
                // The progress subscription reference is only cleared here; it is not
                // unsubscribed.
                this.fragment.binding.progressView.setVisibility(View.VISIBLE);
                this.fragment.progressSubscription = null;
                return Unit.INSTANCE;
        }
    }
}
