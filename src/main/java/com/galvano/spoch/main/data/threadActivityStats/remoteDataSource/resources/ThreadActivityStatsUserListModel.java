/*
 * Common view of an activity user list: its rows, a redaction flag and a summary formatter.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources;

import java.io.Serializable;
import java.util.List;

public interface ThreadActivityStatsUserListModel extends Serializable {
    List<ThreadActivityStatsUserModel> getRows();

    Boolean isUserDetailRedacted();

    String formatSummary(String message);
}
