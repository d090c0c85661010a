/*
 * Action with two kinds that share one StorageHolder. Kind 0 opens a file-backed storage
 * connection from the holder's config and registers its file as active. Any other kind returns the
 * value of the connection the holder already keeps.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class DataStoreProvider implements Action {
    public final byte kind;
    public final StorageHolder holder;

    public DataStoreProvider(StorageHolder holder, byte b) {
        this.kind = b;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        StorageHolder holder = this.holder;
        switch (b) {
            case 0:
                FileStorageConfig config = holder.config;
                File file;
                try {
                    // The canonical form makes different spellings of one path compare equal in
                    // the active-file set, for example a relative path and its absolute form. An
                    // IOException from canonicalizing is rethrown unchecked.
                    file = ((File) config.fileProducer.invoke()).getCanonicalFile();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                // The shared set is checked and updated under one lock, so two threads opening the
                // same file cannot both pass the check. A second open of a path that is already
                // registered throws IllegalStateException.
                synchronized (FileStorageConfig.activeFilesLock) {
                    String path = file.getAbsolutePath();
                    Set set = FileStorageConfig.activeFiles;
                    if (set.contains(path)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    set.add(path);
                }
                // The path is registered before the connection is built, and the coordinator
                // factory receives the canonical file.
                return new FileStorageConnection(file, config.codec, (FileAccessCoordinator) config.coordinatorFactory.invoke(file), new CapturedLambda(file, (byte) 19));
            default:
                return ((FileStorageConnection) holder.connection.getValue()).value;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves this cast unchecked at run time, so the original exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
