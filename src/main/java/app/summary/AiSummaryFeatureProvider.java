/*
 * Computes one value from an AI summary screen state, picked by the mode set at construction:
 * modes 0 to 2 fetch summaries of type Keep, Problem or Try, modes 3 to 5 flatten the Keep,
 * Problem or Try summary lists into item view models, mode 6 picks the update status, and any
 * other mode lists the features to offer. Nothing is cached, so each invoke reads the state anew.
 */
package app.summary;

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary;
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus;
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryTypes;
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Summary;
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.SummaryItem;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryFeatures;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUiState;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUpdateFeature;
import com.galvano.spoch.utils.permissions.AiSummaryPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AiSummaryFeatureProvider implements Function0 {
   public final int mode;
   public final AiSummaryUiState state;

   public AiSummaryFeatureProvider(AiSummaryUiState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return this.state.getSummariesOfType(AiSummaryTypes.Keep);
         case 1:
            return this.state.getSummariesOfType(AiSummaryTypes.Problem);
         case 2:
            return this.state.getSummariesOfType(AiSummaryTypes.Try);
         case 3:
            // The held value is cast to List and only iterated, so the view models follow the
            // stored summary order.
            return toItemViewModels((List)this.state.getKeepSummaries().getValue());
         case 4:
            return toItemViewModels((List)this.state.getProblemSummaries().getValue());
         case 5:
            return toItemViewModels((List)this.state.getTrySummaries().getValue());
         case 6: {
            AiSummaryUiState state = this.state;
            AiSummary summary = state.getAiSummary();
            boolean belowMinimumLimit = state.getDoesNotSatisfyMinimumCallOutLimit();
            int remainingUpdates = state.getRemainingRefreshes();
            AiSummaryStatus status = state.getStatus();
            // The first true test wins: CanUpdate needs a stale summary, no refresh running,
            // refreshes left and the minimum limit met. Otherwise having no refreshes left
            // outranks the minimum limit, which outranks Refreshing. For example, a stale summary
            // with 0 refreshes left gives MaximumLimitReached even while refreshing, and no
            // summary with 2 left, the limit met and no refresh running gives HasNotChanged.
            return summary != null && summary.isStale() && status != AiSummaryStatus.Refreshing && remainingUpdates > 0 && !belowMinimumLimit
                  ? AiSummaryUpdateFeature.CanUpdate
                  : remainingUpdates <= 0 ? AiSummaryUpdateFeature.MaximumLimitReached
                  : belowMinimumLimit ? AiSummaryUpdateFeature.MinimumLimitNotSatisfied
                  : status == AiSummaryStatus.Refreshing ? AiSummaryUpdateFeature.Refreshing
                  : AiSummaryUpdateFeature.HasNotChanged;
         }
         default: {
            List features = new ArrayList<>();
            AiSummaryUiState state = this.state;
            AiSummary summary = state.getAiSummary();
            AiSummaryPermissions permissions = null;

            // Export is always the first entry, even with no summary; its URL is null when there
            // is no summary.
            features.add(state.getAiSummaryExportFeature());
            // Without a summary the permissions stay null, so the list ends with the export entry
            // alone.
            if (summary != null) {
               permissions = new AiSummaryPermissions(summary);
            }

            // The update feature is only offered to users allowed to update
            if (permissions != null && permissions.getCanRefresh()) {
               features.add(state.getAiSummaryUpdateFeature());
            }

            // The list holds one or two entries: export first, then update when refresh is
            // allowed.
            return features;
         }
      }
   }

   // Flattens the items of every summary into view models tagged with their summary id
   private static ArrayList toItemViewModels(Iterable summaries) {
      ArrayList list = new ArrayList<>();
      // Items are appended summary by summary, in order; an empty input gives an empty list.
      for (Summary summary : (Iterable<Summary>)summaries) {
         Iterable items = summary.getSummaryItems();
         // collectionSizeOrDefault presizes to the item count when items is a Collection, and to
         // 10 otherwise.
         ArrayList viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
         for (SummaryItem item : (Iterable<SummaryItem>)items) {
            // Every view model built from one summary carries that summary's id.
            String id = summary.getId();
            viewModels.add(new AiSummaryItemViewModel(id, item));
         }

         list.addAll(viewModels);
      }

      return list;
   }
}
