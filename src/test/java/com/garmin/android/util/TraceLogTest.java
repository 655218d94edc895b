package com.garmin.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import emptyres.Loggers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TraceLogTest {
    private Context context;

    @Before
    public void initializeLoggers() {
        context = RuntimeEnvironment.getApplication();
        Loggers.initialize(context);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aTaggedLineReachesTheAppLogFile() throws Exception {
        TraceLog.logWithTag("GNCSBackup", "Backing up GNCS settings");
        TraceLog.logWithTag("GNCSBackup", null);

        String log = read(new File(context.getFilesDir(), "logs/app.log"));
        assertTrue(log, log.contains("GNCSBackup - Backing up GNCS settings"));
        assertFalse(log, log.contains("null"));
    }

    @Test
    public void aFileLoggerGivenAnotherDirectoryMovesToIt() throws Exception {
        File first = new File(context.getFilesDir(), "first");
        File second = new File(context.getFilesDir(), "second");
        Loggers.getFileLogger("Net", first.getPath()).info("before the move");
        Loggers.getFileLogger("Net", second.getPath()).info("after the move");

        assertFalse(read(new File(first, "net.log")).contains("after the move"));
        assertTrue(read(new File(second, "net.log")).contains("after the move"));
    }

    @Test
    public void aTaggedChildLineReachesItsParentsFile() throws Exception {
        File dir = new File(context.getFilesDir(), "net");
        Loggers.getFileLogger("Net", dir.getPath()).info("parent line");
        TraceLog.logWithTag("Net#Http", "child line");

        String log = read(new File(dir, "net.log"));
        assertTrue(log, log.contains("parent line"));
        assertTrue(log, log.contains("child line"));
    }
}
