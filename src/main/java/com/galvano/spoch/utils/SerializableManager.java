/*
 * Persists Serializable objects with Java object streams in a private app directory tmp_data/prod,
 * one file per name. getCacheFile builds that path and creates both directories when absent.
 * readSerializable reads synchronously and returns null when the file is missing or reading fails,
 * logging the failure. saveSerializable writes on the RxJava io scheduler and hands the outcome to
 * a SerializableSaveSubscriber on the main thread, so a read and a save with the same filename use
 * the same file.
 */
package com.galvano.spoch.utils;

import android.content.Context;

import com.galvano.spoch.main.core.SpochApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.concurrent.Callable;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SerializableManager {
    /**
     * Holds the single instance created by getInstance; readSerializable and getCacheFile are
     * static and do not need it.
     */
    public static SerializableManager instance;

    private SerializableManager() {
    }

    /**
     * Resolves tmp_data/prod/<filename> without creating the file itself; only the two directories
     * are created here.
     */
    public static File getCacheFile(final Context context, final String filename) {
        // File path setup /tmp_data/prod/data_name
        var tmpDataDirectory = context.getDir("tmp_data", Context.MODE_PRIVATE);
        if (!tmpDataDirectory.exists()) {
            tmpDataDirectory.mkdir();
        }

        // Creating the production data folder path
        tmpDataDirectory = new File(tmpDataDirectory, "prod");
        if (!tmpDataDirectory.exists()) {
            tmpDataDirectory.mkdir();
        }

        // Preparing file name
        return new File(tmpDataDirectory, filename);
    }

    public static synchronized SerializableManager getInstance() {
        if (instance == null) {
            synchronized (SerializableManager.class) {
                instance = new SerializableManager();
            }
        }
        return instance;
    }

    public static Serializable readSerializable(final SpochApplication context, final String filename) {
        Serializable result = null;

        final var file = getCacheFile(context, filename);
        // A missing file is not an error: it returns null without logging, the same value a failed
        // read gives.
        if (!file.exists()) {
            return null;
        }

        try (var fis = new FileInputStream(file)) {
            try (var oin = new ObjectInputStream(fis)) {
                // The cast can throw ClassCastException, which is caught below with the other
                // format errors.
                result = (Serializable) oin.readObject();
            }
        } catch (final OptionalDataException | ClassCastException | InvalidClassException | ClassNotFoundException ex) {
            CrashlyticsLogUtil.logError("SerializableManager", "serialize data structure problem : " + ex.toString());
            CrashlyticsLogUtil.logException(null, ex);
        } catch (final IOException ex) {
            CrashlyticsLogUtil.logError("SerializableManager", "readSerializable exception : " + ex.toString());
            CrashlyticsLogUtil.logException(null, ex);
        }

        return result;
    }

    public final void saveSerializable(final SpochApplication context, final Serializable data, final String filename) {
        // Writes the data on the io scheduler and delivers the result on the main thread
        Callable<Void> writeTask = () -> {
            // FileOutputStream truncates any earlier file of this name, so each save replaces the
            // previous object.
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getCacheFile(context, filename)))) {
                out.writeObject(data);
            }
            return null;
        };
        // Returns at once; the caller learns nothing about the write's outcome, which goes only to
        // the subscriber.
        Single.fromCallable(writeTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerializableSaveSubscriber(this));
    }
}
