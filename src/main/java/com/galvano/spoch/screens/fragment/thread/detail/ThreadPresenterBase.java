/*
 * Holds the loaded thread wrapper and its permissions, which the result handlers replace together.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions;

public abstract class ThreadPresenterBase {
    public DetailedThread detailedThread;
    public ThreadLinkBasedPermissions permissions;
}
