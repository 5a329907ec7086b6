package com.galvano.spoch.screens.fragment.storageaccessfile;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.customs.LocalVideoPathsModel;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.fragment.storageaccessfile.adapter.LocalVideoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Turns the documents picked through the storage access framework into local videos: each one is
 * copied into the app's cache (uploads read plain files), then its metadata is read. Both run on an
 * io thread; the result reaches the view on the main thread while it is active.
 */
public class LocalVideosSAFPresenter implements BasePresenter {

    public interface View extends BaseView<LocalVideosSAFPresenter> {
        Context getContext();

        void showVideos(ArrayList<LocalVideoModel> videos);

        void showError();
    }

    public View view;
    public Subscription subscription;

    public LocalVideosSAFPresenter(View view) {
        this.view = view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        view = null;
    }

    public final void addVideos(final List<Uri> documents) {
        if (view == null || documents == null || documents.isEmpty()) {
            return;
        }
        final Context context = view.getContext().getApplicationContext();
        subscription = Observable.fromCallable(() -> copyToCache(context, documents))
                .map((Func1) new ServiceResultMapper(this, 25))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videos -> {
                    if (view != null && view.isActive()) {
                        view.showVideos((ArrayList<LocalVideoModel>) videos);
                    }
                }, error -> {
                    if (view != null && view.isActive()) {
                        view.showError();
                    }
                });
    }

    /**
     * The document each cached name was first copied from in this process.
     */
    private static final Map<String, Uri> nameOwners = new HashMap<>();

    /**
     * A document keeps its display name in the cache folder, so picking the same one twice gives
     * the same path (and the list drops the duplicate). Another document with a name already taken
     * goes, under the same name, into a subfolder named by a hash of its uri, so it does not
     * overwrite the first.
     */
    public static List<LocalVideoPathsModel> copyToCache(Context context, List<Uri> documents) throws IOException {
        File folder = new File(context.getCacheDir(), "local_videos");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        List<LocalVideoPathsModel> paths = new ArrayList<>();
        for (Uri document : documents) {
            String name = displayName(context, document);
            File file = new File(folder, name);
            synchronized (nameOwners) {
                Uri owner = nameOwners.get(name);
                if (owner == null) {
                    nameOwners.put(name, document);
                } else if (!owner.equals(document)) {
                    file = new File(new File(folder, Integer.toHexString(document.toString().hashCode())), name);
                    file.getParentFile().mkdirs();
                }
            }
            try (InputStream in = context.getContentResolver().openInputStream(document);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("Cannot read " + document);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            paths.add(new LocalVideoPathsModel(file.getAbsolutePath(), document));
        }
        return paths;
    }

    public static String displayName(Context context, Uri document) {
        try (Cursor cursor = context.getContentResolver().query(document, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return new File(cursor.getString(0)).getName();
            }
        }
        String last = document.getLastPathSegment();
        return last != null ? new File(last).getName() : "video.mp4";
    }
}
