package cleanup;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import java.io.File;
import java.util.Set;

/**
 * Sorts the stored downloads during a schema migration. Kind 0 runs over DownloadMedia objects:
 * those whose file is gone go to the first set, those still on the device to the second. Kind 1
 * runs over DownloadThread objects: a thread whose media (media1, and media2 when it has one) are
 * not all among the media of the first set goes to the second set.
 */
public final class DownloadCollector implements RealmObjectSchema.Function {

    private final Set<DynamicRealmObject> first;
    private final Set<DynamicRealmObject> second;
    private final int kind;

    public DownloadCollector(Set<DynamicRealmObject> first, Set<DynamicRealmObject> second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void apply(DynamicRealmObject download) {
        if (kind == 0) {
            String path = download.getString("path");
            if (path == null || !new File(path).exists()) {
                first.add(download);
            } else {
                second.add(download);
            }
        } else {
            String media2 = download.getString("media2");
            if (!hasMedia(download.getString("media1")) || (media2 != null && !media2.isEmpty() && !hasMedia(media2))) {
                second.add(download);
            }
        }
    }

    private boolean hasMedia(String mediaId) {
        for (DynamicRealmObject media : first) {
            if (mediaId != null && mediaId.equals(media.getString("mediaId"))) {
                return true;
            }
        }
        return false;
    }
}
