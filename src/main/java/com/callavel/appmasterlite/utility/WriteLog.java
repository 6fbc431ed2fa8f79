/*
 * Appends text lines to two rotating log files in a folder on external storage, switching between
 * them to keep their size bounded. generateNoteOnSD must run first, because it sets the static
 * file fields that writeLogData uses, and those fields are shared by all instances.
 */
package com.callavel.appmasterlite.utility;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class WriteLog {

    public static final String LOG_FILE1 = "TrackLocations1.txt";
    public static final String LOG_FILE2 = "TrackLocations2.txt";
    static FileWriter writer = null;
    static File logFile1;
    static File logFile2;

    public void generateNoteOnSD() {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "Locationfile");
            if (!root.exists()) {
                root.mkdirs();
            }
            logFile1 = new File(root, LOG_FILE1);
            logFile1.createNewFile();
            logFile2 = new File(root, LOG_FILE2);
            logFile2.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeLogData(String sBody) {

        try {
            // File 1 fills to about 10240 bytes, and file 2 is deleted once file 1 passes 8000.
            // Then file 2 fills, which counts as length 0 while missing. When file 2 passes 10240,
            // file 1 is deleted and restarted.
            if (logFile1.length() <= 8000) {
                writer = new FileWriter(logFile1, true);


            } else if (logFile1.length() > 8000 && logFile1.length() <= 10240) {

                logFile2.delete();
                writer = new FileWriter(logFile1, true);

            } else if (logFile1.length() > 10240 && logFile2.length() == 0) {
                writer = new FileWriter(logFile2, true);

            } else if (logFile2.length() <= 10240) {
                writer = new FileWriter(logFile2, true);

            } else if (logFile2.length() > 10240) {
                logFile1.delete();
                writer = new FileWriter(logFile1, true);

            }


        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each entry is followed by the platform line separator, and the writer is closed
            // after every call, so the next call reopens whichever file the size checks pick.
            writer.append(sBody);
            writer.write(System.getProperty("line.separator"));
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
