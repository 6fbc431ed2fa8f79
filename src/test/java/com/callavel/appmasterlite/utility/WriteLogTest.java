/*
 * Checks WriteLog's output in the Locationfile folder on external storage. Entries are appended
 * one per line to the first file, and writing moves on to the second file once the first is past
 * its limit. Each write must close its file, so many writes leave no pile of open descriptors.
 * Every test calls generateNoteOnSD before writing.
 */
package com.callavel.appmasterlite.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WriteLogTest {

    private static List<String> lines(String name) throws Exception {
        // The folder and file names must match where WriteLog writes, or the read fails.
        return Files.readAllLines(new File(new File(Environment.getExternalStorageDirectory(), "Locationfile"), name).toPath());
    }

    @Test
    public void appendsLinesToTheFirstLogFile() throws Exception {
        WriteLog writeLog = new WriteLog();
        writeLog.generateNoteOnSD();
        writeLog.writeLogData("first");
        writeLog.writeLogData("second");
        assertEquals(List.of("first", "second"), lines(WriteLog.LOG_FILE1));
    }

    @Test
    public void rollsOverToTheSecondFileOnceTheFirstPassesItsLimit() throws Exception {
        WriteLog writeLog = new WriteLog();
        writeLog.generateNoteOnSD();
        // One 10300-character entry pushes the first file past its limit. The line still lands
        // whole in the first file, and only the following entry goes to the second.
        String longLine = "x".repeat(10300);
        writeLog.writeLogData(longLine);
        writeLog.writeLogData("next");
        assertEquals(List.of(longLine), lines(WriteLog.LOG_FILE1));
        assertEquals(List.of("next"), lines(WriteLog.LOG_FILE2));
    }

    @Test
    public void closesTheLogFileAfterEachEntry() {
        WriteLog writeLog = new WriteLog();
        writeLog.generateNoteOnSD();
        // The Unix operating-system bean reports how many file descriptors this JVM process has
        // open.
        UnixOperatingSystemMXBean system = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long openBefore = system.getOpenFileDescriptorCount();
        for (int i = 0; i < 200; i++) {
            writeLog.writeLogData("entry " + i);
        }
        // 200 writes must add fewer than 10 open descriptors, whereas a file left open on each
        // write would add about 200.
        assertTrue(system.getOpenFileDescriptorCount() - openBefore < 10);
    }
}
