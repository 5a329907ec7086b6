/*
 * Value key that identifies a thread by room id and thread id. equals and hashCode cover both ids,
 * so the key works in hash maps and sets.
 */
package com.galvano.spoch.models.customs;

import com.galvano.spoch.models.BaseModel;

public class ThreadSerializationKey extends BaseModel {
    String roomId;
    String threadId;

    public ThreadSerializationKey(String roomId, String threadId) {
        this.roomId = roomId;
        this.threadId = threadId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadSerializationKey)) return false;
        ThreadSerializationKey that = (ThreadSerializationKey) o;
        // Both ids must be non-null, since equals is called on them directly.
        return this.roomId.equals(that.roomId) && this.threadId.equals(that.threadId);
    }

    @Override
    public int hashCode() {
        int result = roomId.hashCode();
        // Combines the two hashes as roomId hash times 31 plus threadId hash, so swapping the two
        // ids usually gives a different hash.
        result = 31 * result + threadId.hashCode();
        return result;
    }
}
