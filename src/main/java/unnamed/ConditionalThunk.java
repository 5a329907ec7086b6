/*
 * Wraps a no-argument function and, on invoke, applies one behaviour chosen by the kind fixed at
 * construction. Kinds 0 and 2 through 15, and any value outside 0 to 17, just run the source and
 * return Unit. Kind 1 expects the source to yield a File and returns its absolute form only if the
 * text after the last dot in its name is preferences_pb. Kind 16 runs the source like the plain
 * kinds but also accepts a null source. Kind 17 returns the source's List and turns an
 * unverified-peer TLS failure into an empty list.
 */
package unnamed;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import okhttp3.Handshake;

public final class ConditionalThunk implements Function0 {

    /**
     * Read only in invoke, so a wrapper's behaviour cannot change after construction.
     */
    public final int kind;

    /**
     * Only kind 16 checks this for null; every other kind throws NullPointerException when invoked
     * with a null source.
     */
    public final Function0 source;


    public ConditionalThunk(Function0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }


    @Override
    public Object invoke () {
        switch (kind) {

            case 0: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                Function0 action = this.source;

                {
                    PreferenceDataStoreFactory.INSTANCE.getClass();

                    // The source must return a File: another type throws ClassCastException, and a
                    // null result fails at the getClass call below.
                    File inputFile = (File) action.invoke();

                    inputFile.getClass();

                    String fileName = inputFile.getName();

                    fileName.getClass();

                    // If the name has no dot, the result is "" and the check fails. For example,
                    // "app.preferences_pb" yields "preferences_pb" and passes,
                    // "a.b.preferences_pb" also passes, while "prefs" and "x.PREFERENCES_PB" are
                    // rejected because equals is case-sensitive.
                    String extension = StringsKt.substringAfterLast(fileName, '.', "");

                    File file = null;

                    if (extension.equals("preferences_pb")) {

                        // A relative path is resolved against the current working directory at
                        // this moment, not when the file is later used.
                        file = inputFile.getAbsoluteFile();
                        file.getClass();
                    } else {

                        throw new IllegalStateException("File extension for file: " + inputFile + " does not match required extension for Preferences file: preferences_pb");

                    }

                    // Unlike the other kinds, this one returns the File itself rather than Unit.
                    return file;
                }
            }
            case 2: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 3: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 7: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 8: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 9: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 10: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 11: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 12: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 13: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 14: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 15: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }
            case 16: {

                Function0 action = this.source;

                // This is the only null-tolerant kind; a null source simply yields Unit.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 17: {

                {
                    Handshake.Companion companion = Handshake.Companion;

                    // Function0 does not declare the checked exception, so it is caught as Exception and filtered
                    try {

                        // A result that is not a List throws ClassCastException inside the try.
                        // That exception is not the peer-unverified case, so it is rethrown.
                        return (List) source.invoke();

                    }
                    catch (Exception e) {
                        // An unverified peer becomes an empty list instead of an error; every
                        // other exception propagates unchanged.
                        if (e instanceof SSLPeerUnverifiedException) {
                            return EmptyList.INSTANCE;
                        }
                        throw e;
                    }
                }
            }

            // Unlisted kinds behave like the plain kinds: they run the source and return Unit.
            default: {
                Function0 action = this.source;

                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            }

        }

    }

}
