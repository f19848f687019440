/*
 * Stores signal programs as numbered files under the app's private directory, in
 * root/<type>/<number>. write picks the next number past the existing files, writes to a .tmp file
 * and renames it into place, so loadSignal, which skips names that are not numbers, never sees a
 * half-written program. saveWithInfo combines write with cleanup of older files, bracketing both
 * with the SignalEventInfo start and finish callbacks. Every IOException goes to onFailure and
 * becomes a null or false result, so no exception escapes these methods.
 */
package androidx;

import android.content.Context;

import com.google.android.gms.internal.ads.x0;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The app's own store of signal programs: one directory per client version and program type, one
 * numbered file per saved program, the highest number being the newest.
 */
class SignalCacheClient {
    /** The type of the programs that are saved. */
    static final int PROGRAM_TYPE = 1;
    private final File root;
    private final boolean syncWrites;

    public SignalCacheClient(Context context, int clientVersion) {
        this(context, clientVersion, "signal_cache", false);
    }

    SignalCacheClient(Context context, int clientVersion, String dirName, boolean syncWrites) {
        // root resolves to the private app directory dirName, then a subdirectory named v plus the
        // client version. Programs saved under one client version are therefore never read under
        // another.
        this.root = new File(context.getDir(dirName, Context.MODE_PRIVATE), "v" + clientVersion);
        this.syncWrites = syncWrites;
    }

    /**
     * Saves the program as the newest, then deletes the older ones except the one in use. The
     * provider is told when the save starts and ends.
     */
    public boolean saveWithInfo(x0 program, SignalEventInfo info) {
        // Called before the try block, so the finally block always pairs it with onSaveFinished,
        // whether the method returns false or true.
        info.onSaveStarted();
        try {
            File saved = write(program);
            if (saved == null) {
                return false;
            }
            // Runs only after a successful write. A failed save therefore never deletes the
            // program that was working.
            deleteOlder(saved, info);
            return true;
        } finally {
            info.onSaveFinished();
        }
    }

    /** The newest program of the type, or null when none is stored or it cannot be read. */
    public StoredSignal loadSignal(int type) {
        File newest = null;
        // listFiles returns null when the type directory does not exist yet, and that case is
        // treated as no files.
        File[] files = new File(root, String.valueOf(type)).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // A name that is not a number, such as 3.tmp, yields -1 and is skipped. For example,
            // from 0, 2 and 3.tmp the file 2 is chosen.
            if (number(file) >= 0 && (newest == null || number(file) > number(newest))) {
                newest = file;
            }
        }
        if (newest == null) {
            return null;
        }
        try {
            // The whole file is read into a ByteString and handed to x0.I with an empty extension
            // registry. The file itself is kept so that its use can later be checked by isInUse.
            return new StoredSignal(x0.I(ByteString.copyFrom(Files.readAllBytes(newest.toPath())), ExtensionRegistryLite.getEmptyRegistry()), newest);
        } catch (IOException e) {
            onFailure(e);
            return null;
        }
    }

    /** Writes the program to a new file, through a temporary one; null when the write fails. */
    final File write(x0 program) {
        File dir = new File(root, String.valueOf(PROGRAM_TYPE));
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // next ends one past the highest numbered file, or 0 when there is none. For example,
            // 0, 4 and 5.tmp give 5, because the .tmp name counts as -1 and contributes only 0.
            long next = 0;
            File[] files = dir.listFiles();
            for (File file : files == null ? new File[0] : files) {
                next = Math.max(next, number(file) + 1);
            }
            // The bytes go to a temporary file first, so a crash mid-write leaves only a .tmp file
            // that loadSignal ignores.
            File temp = new File(dir, next + ".tmp");
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(program.toByteArray());
                if (syncWrites) {
                    // Forces the bytes to disk before the rename. This happens only when
                    // syncWrites is set, and the public constructor passes false.
                    out.getFD().sync();
                }
            }
            File saved = new File(dir, String.valueOf(next));
            // The temporary file is deleted when the rename fails, so failed writes do not
            // accumulate.
            if (!temp.renameTo(saved)) {
                temp.delete();
                throw new IOException("cannot rename " + temp);
            }
            return saved;
        } catch (IOException e) {
            onFailure(e);
            return null;
        }
    }

    /** Deletes every program file but the saved one and the one that info reports in use. */
    final void deleteOlder(File saved, SignalEventInfo info) {
        File[] files = saved.getParentFile().listFiles();
        for (File file : files == null ? new File[0] : files) {
            // With a null info, everything except the saved file is deleted. Leftover .tmp files
            // are deleted too, because they are never the saved file.
            if (!file.equals(saved) && (info == null || !info.isInUse(file))) {
                file.delete();
            }
        }
    }

    /** Called with each failed read or write. */
    void onFailure(IOException error) {
    }

    /**
     * Gives the file's name as a number, or -1 for any name that is not a whole long, such as
     * those ending in .tmp.
     */
    private static long number(File file) {
        try {
            return Long.parseLong(file.getName());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
