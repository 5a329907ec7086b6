/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

/**
 * Compacts a file larger than 50 MB that is less than half used. An in-memory store has no file,
 * so nothing asks it.
 */
public class DefaultCompactOnLaunchCallback implements CompactOnLaunchCallback {

    @Override
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        long thresholdSize = 50 * 1024 * 1024;
        return totalBytes > thresholdSize && (double) usedBytes / totalBytes < 0.5;
    }
}
