/*
 * Holds a thread together with its serialization key and ETag string, through plain getters and
 * setters that do no checks.
 */
package com.galvano.spoch.models.customs;

import com.galvano.spoch.models.BaseModel;

public class ThreadETag extends BaseModel {

    private ThreadSerializationKey key;
    private com.galvano.spoch.models.threads.Thread thread;
    private String eTag;

    public ThreadSerializationKey getKey() {
        return key;
    }

    public com.galvano.spoch.models.threads.Thread getThread() {
        return thread;
    }

    /**
     * Returns an empty string instead of null when no ETag has been set, so callers need no null
     * check.
     */
    public String geteTag() {
        return eTag == null ? "" : eTag;
    }

    public void setKey(ThreadSerializationKey key) {
        this.key = key;
    }

    public void setThread(com.galvano.spoch.models.threads.Thread thread) {
        this.thread = thread;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }
}
