/*
 * Compose lambda that draws NewsFeedTeamTopView from the team name, subtitle, news tag and screen
 * actions captured at construction. The four-argument constructor sets mode 0, which is the normal
 * content path and may skip drawing. The five-argument constructor always sets mode 1, whatever
 * int is passed, and that path always redraws.
 */
package app.ui.newsfeed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;
import com.galvano.spoch.main.ui.components.newsFeed.NewsFeedTeamTopContent;
import com.galvano.spoch.main.ui.components.newsFeed.NewsFeedTeamTopViewKt;
import com.galvano.spoch.screens.fragment.home.HomeScreenActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsFeedTeamTopComposable implements Function2 {

    public final int mode;

    public final String teamName;

    public final String teamSubtitle;

    public final NewsTag newsTag;

    public final HomeScreenActions homeActions;

    public NewsFeedTeamTopComposable (String teamName, String teamSubtitle, NewsTag newsTag, HomeScreenActions homeActions) {
        this.mode = 0;
        this.teamName = teamName;
        this.teamSubtitle = teamSubtitle;
        this.newsTag = newsTag;
        this.homeActions = homeActions;
    }

    /**
     * The trailing int only tells this overload apart; mode is set to 1 regardless of its value.
     */
    public NewsFeedTeamTopComposable (String teamName, String teamSubtitle, NewsTag newsTag, HomeScreenActions homeActions, int mode) {
        this.mode = 1;
        this.teamName = teamName;
        this.teamSubtitle = teamSubtitle;
        this.newsTag = newsTag;
        this.homeActions = homeActions;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {

        switch (mode) {

            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stability = NewsFeedTeamTopContent.$stable;
                // The low two bits of changed decide whether the view may be skipped. For example,
                // changed = 2 gives (2 & 3) == 2, so the first argument is false and the composer
                // may skip to the group end. With changed = 3, (3 & 3) = 3, so the view is always
                // drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    NewsFeedTeamTopViewKt.NewsFeedTeamTopView(this.teamName, this.teamSubtitle, this.newsTag, this.homeActions, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default: {

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike mode 0, this path never consults the composer about skipping. It calls
                // the view with flags derived from 1 by updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                NewsFeedTeamTopViewKt.NewsFeedTeamTopView(this.teamName, this.teamSubtitle, this.newsTag, this.homeActions, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
