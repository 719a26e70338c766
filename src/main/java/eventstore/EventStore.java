/*
 * Writes encoded events as UTF-8 text files and lists stored event files in a fixed order.
 * persistEvent encodes an Event with the shared EventTransformer encoder, writes it to a
 * per-session file whose name comes from an instance counter, then trims that session's directory
 * down to the configured maximum event count. listSortedEventFiles gathers files from the normal
 * and priority directories, sorts them together, and then appends the separately sorted
 * closed-directory files. All file access goes through the FileStore given at construction.
 */
package eventstore;

import android.util.Log;

import com.google.firebase.encoders.DataEncoder;

import model.Event;

import ordering.FileOrderComparator;

import settings.DefaultSettingsProvider;
import settings.SettingsProvider;

import sorting.FileAgeComparator;

import strings.StringHelper;

import transform.EventTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {

    /**
     * Incremented once per persistEvent call and starting at 0 for each EventStore, so file
     * numbers restart with every new instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);



    public static final Charset utf8 = Charset.forName("UTF-8");


    public static final int maxStoredEvents = 15;






    public final FileStore fileStore;

    public final SettingsProvider settingsProvider;

    public static final EventTransformer transformer = new EventTransformer();

    /**
     * Shared comparator used for both sorts in listSortedEventFiles.
     */
    public static final FileAgeComparator fileAgeComparator = new FileAgeComparator(1);

    public static final EventFileFilter eventNameFilter = new EventFileFilter(1);

    public EventStore(FileStore fileStore, DefaultSettingsProvider settingsProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    /**
     * The result of each delete is not checked; a file that cannot be deleted stays in place
     * without an error.
     */
    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8 once at the end, so
     * multibyte characters split across chunk borders still decode correctly.
     */
    public static String readFile(File file) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (final FileInputStream in = new FileInputStream(file)) {
            while (true) {
                final int read = in.read(buffer);
                if (read > 0) {
                    bytes.write(buffer, 0, read);
                } else {
                    return new String(bytes.toByteArray(), EventStore.utf8);
                }
            }
        }
    }

    /**
     * Overwrites any existing file; try-with-resources closes the writer, which also flushes it.
     */
    public static void writeFile(File file, String text) throws IOException {
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), utf8)) {
            out.write(text);
        }
    }

    /**
     * Normal and priority files are merged and sorted together, then closed files are sorted on
     * their own and appended, so closed files always come last regardless of age.
     */
    public final ArrayList listSortedEventFiles() {
        ArrayList eventFiles = new ArrayList();

        eventFiles.addAll(FileStore.filesOf(fileStore.normalDir.listFiles()));
        eventFiles.addAll(FileStore.filesOf(fileStore.priorityDir.listFiles()));
        Collections.sort(eventFiles, fileAgeComparator);

        final List<File> closedSessions = FileStore.filesOf(fileStore.closedDir.listFiles());
        Collections.sort(closedSessions, fileAgeComparator);

        eventFiles.addAll(closedSessions);
        return eventFiles;
    }

    public final void persistEvent(Event event, String sessionId, boolean immediate) {
        DataEncoder encoder;
        // The cast holds because the constructor only accepts a DefaultSettingsProvider.
        final int maxLoggedEvents = ((DefaultSettingsProvider) settingsProvider).settings.get().config.maxEvents;
        transformer.getClass();
        encoder = EventTransformer.encoder;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            // If encoding throws IOException, whatever text was written so far, possibly empty, is
            // still persisted below.
            encoder.encode(event, stringWriter);
        } catch (IOException e) {
        }


        final String json = stringWriter.toString();
        final int eventNumber = eventCounter.getAndIncrement();
        // Example: counter 42 with immediate true gives the pieces event, 0000000042 and _, joined
        // by StringHelper.join; padding to ten digits keeps name order equal to number order.
        final String fileName = StringHelper.join("event",
                String.format(Locale.US, "%010d", eventNumber), immediate ? "_" : "");

        try {
            // A write failure is only logged; trimming below still runs.
            writeFile(fileStore.eventFile(sessionId, fileName), json);
        } catch (IOException ex) {
            Log.w("FirebaseCrashlytics",
                    "Could not persist event for session " + sessionId, ex);
        }

        final File sessionDir = new File(fileStore.sessionsDir, sessionId);
        // Creates the session directory under sessionsDir if it is missing, so the listing below
        // has a directory to read.
        sessionDir.mkdirs();
        // Filter mode 0 skips names ending in _, so immediate events are never counted or deleted
        // by this trimming.
        final List<File> sessionEventFiles = FileStore.filesOf(sessionDir.listFiles(new EventFileFilter(0)));
        Collections.sort(sessionEventFiles, new FileOrderComparator(1));
        // Trim the session's event files down to the configured maximum
        int length = sessionEventFiles.size();
        // Deletes from the front of the sorted list until the count is at most maxLoggedEvents;
        // for example, 20 files with a limit of 15 delete the first 5 in FileOrderComparator
        // order.
        for (final File file : sessionEventFiles) {
            if (length <= maxLoggedEvents) {
                break;
            }

            FileStore.deleteFile(file);
            --length;
        }


    }
}
