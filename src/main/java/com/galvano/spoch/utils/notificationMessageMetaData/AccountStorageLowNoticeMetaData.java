package com.galvano.spoch.utils.notificationMessageMetaData;

/**
 * Metadata of the account-storage-low notice: the recording time, in seconds, the team has left.
 */
public class AccountStorageLowNoticeMetaData extends NotificationMessageMetaData {
    public final Long remainingSeconds;

    public AccountStorageLowNoticeMetaData(Long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    /**
     * Valid only when the remaining time is known.
     */
    @Override
    public final boolean isValid() {
        return this.remainingSeconds != null;
    }
}
