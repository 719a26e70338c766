package eventstore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folders of the crash event store under one root: the open sessions' events, and the
 * finalized reports (normal, priority and those of closed sessions).
 */
public final class FileStore {

    public final File sessionsDir;

    public final File normalDir;

    public final File priorityDir;

    public final File closedDir;

    public FileStore(File root) {
        sessionsDir = folder(root, "sessions");
        normalDir = folder(root, "reports");
        priorityDir = folder(root, "priority-reports");
        closedDir = folder(root, "closed-reports");
    }

    private static File folder(File root, String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    /**
     * The file for an event of the session, its session folder made if needed.
     */
    public File eventFile(String sessionId, String name) {
        File sessionDir = new File(sessionsDir, sessionId);
        sessionDir.mkdirs();
        return new File(sessionDir, name);
    }

    /**
     * The files as a list that can be sorted; a missing listing (null) gives an empty list.
     */
    public static List<File> filesOf(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
