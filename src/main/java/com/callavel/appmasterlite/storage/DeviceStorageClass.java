package com.callavel.appmasterlite.storage;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Holds the results of the last calculate call; before one runs, the strings are "" and the
 * percentages 0.
 */
public class DeviceStorageClass {

    //Uses '.' as decimal separator so that the result can be parsed back with Double.parseDouble.
    private static DecimalFormat dFormatOnePlace = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Uses the device locale, so the separator may be ',' here; these strings are only displayed,
     * never parsed. Rounds half-even: 12.345 gives "12.34" and 12.3456 gives "12.35".
     */
    private static DecimalFormat dFormatTwoPlace = new DecimalFormat(".##");
    String availableIntSize = "";
    String usedIntSize = "";
    String totalIntSize = "";
    String availableSdSize = "";
    String usedSdSize = "";
    String totalSdSize = "";
    double usedPercentageInternal;
    double usedPercentageSD;

    //Method to get the internal storage details.
    public void calculateInternalStorageSize() {
        //Get Storage Statistics of the device.
        StatFs iStat = new StatFs(Environment.getDataDirectory().getPath());
        // Byte counts are long because block count times block size passes the int range. For
        // example, 4096-byte blocks times 1,000,000 blocks is about 4.1e9.
        long bytesAvailable;
        long bytesTotal;

        //Size of 1 data block in bytes.
        long blockSize = iStat.getBlockSize();

        // The long block getters exist from API 18. Older levels cast the int counts to long
        // before multiplying so the product cannot overflow int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //Get free bytes of the file system.
            bytesAvailable = iStat.getFreeBlocksLong() * blockSize;
            //Get total bytes of the file system.
            bytesTotal = iStat.getBlockCountLong() * blockSize;
        } else {
            //Get free bytes of the file system.
            bytesAvailable = (long) iStat.getFreeBlocks() * blockSize;
            //Get total bytes of the file system.
            bytesTotal = (long) iStat.getBlockCount() * blockSize;
        }
        //Get used bytes of the file system.
        long bytesUsed = bytesTotal - bytesAvailable;

        //Used percentage of the device storage
        usedPercentageInternal = (double) bytesUsed / bytesTotal * 100;
        //converting to decimal with 1 place
        usedPercentageInternal = Double.parseDouble(dFormatOnePlace
                .format(usedPercentageInternal));

        //Available internal storage size which is GBs size.
        if (bytesAvailable > 1073741824) {
            //Counting to two decimal places
            final double availableInt = (double) bytesAvailable / 1073741824;
            // Only sizes strictly above 1073741824 bytes (2^30) use GB; exactly 2^30 shows as
            // "1024 MB".
            availableIntSize = dFormatTwoPlace.format(availableInt) + " GB";
            Log.d("availableIntSize:", availableIntSize);

        } else {//Available internal storage size which is less than GBs but MBs size.
            // The cast truncates toward zero; 1,572,863 bytes gives "1 MB".
            int avlInt = (int) ((double) bytesAvailable / 1048576);
            availableIntSize = avlInt + " MB";
            Log.d("availableIntSize:", availableIntSize);
        }
        //Used internal storage size which is GBs size.
        if (bytesUsed > 1073741824) {
            //Counting to two decimal places
            double usedInt = (double) bytesUsed / 1073741824;
            usedIntSize = dFormatTwoPlace.format(usedInt) + " GB";
            Log.d("usedIntSize:", usedIntSize);

        } else {//Used internal storage size which is less than GBs but MBs size.
            // Integer division truncates to whole MB.
            int usedInteg = (int) (bytesUsed / 1048576);
            usedIntSize = dFormatTwoPlace.format(usedInteg) + " MB";
            Log.d("usedIntSize:", usedIntSize);
        }
        //Total internal storage size which is GBs size.
        if (bytesTotal > 1073741824) {
            //Counting to two decimal places
            double totalInt = (double) bytesTotal / 1073741824;
            totalIntSize = dFormatTwoPlace.format(totalInt) + " GB";
            Log.d("totalIntSize:", totalIntSize);

        } else {//Total internal storage size which is less than GBs but MBs size.
            // Division is on longs before the cast, so the fraction is dropped; 1,500,000,000
            // bytes gives 1430 MB.
            int totalInteg = (int) (bytesTotal / 1048576);
            totalIntSize = totalInteg + " MB";
            Log.d("totalIntSize:", totalIntSize);
        }
    }

    //Method to get the External storage details.
    public void calculateExternalStorageSize() {
        //Get Storage Statistics of the SD.
        StatFs sStat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long bytesAvailable;
        long bytesTotal;

        //Size of 1 data block in bytes.
        long blockSize = sStat.getBlockSize();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //Get free bytes of the file system.
            bytesAvailable = sStat.getFreeBlocksLong() * blockSize;
            //Get total bytes of the file system.
            bytesTotal = sStat.getBlockCountLong() * blockSize;
        } else {
            //Get free bytes of the file system.
            bytesAvailable = (long) sStat.getFreeBlocks() * blockSize;
            //Get total bytes of the file system.
            bytesTotal = (long) sStat.getBlockCount() * blockSize;
        }
        //Get used bytes of the file system.
        long bytesUsed = bytesTotal - bytesAvailable;

        //Used percentage of the SD storage
        usedPercentageSD = (double) bytesUsed / bytesTotal * 100;
        //converting to decimal with 1 place
        usedPercentageSD = Double.parseDouble(dFormatOnePlace
                .format(usedPercentageSD));

        //Available SD storage size which is GBs size.
        if (bytesAvailable > 1073741824) {
            //Counting to two decimal places
            double availableSd = (double) bytesAvailable / 1073741824;
            availableSdSize = dFormatTwoPlace.format(availableSd) + " GB";
            Log.d("availableSdSize:", availableSdSize);

        } else {//Available SD storage size which is less than GBs but MBs size.
            int availableInt = (int) ((double) bytesAvailable / 1048576);
            availableSdSize = availableInt + " MB";
            Log.d("availableSdSize:", availableSdSize);
        }

        //Used SD storage size which is GBs size.
        if (bytesUsed > 1073741824) {
            //Counting to two decimal places
            double usedSd = (double) bytesUsed / 1073741824;
            usedSdSize = dFormatTwoPlace.format(usedSd) + " GB";
            Log.d("usedSdSize:", usedSdSize);

        } else {//Used SD storage size which is less than GBs but MBs size.
            int usedInteg = (int) ((double) bytesUsed / 1048576);
            usedSdSize = usedInteg + " MB";
            Log.d("usedSdSize:", usedSdSize);
        }

        //Total SD storage size which is GBs size.
        if (bytesTotal > 1073741824) {
            //Counting to two decimal places
            double totalSd = (double) bytesTotal / 1073741824;
            totalSdSize = dFormatTwoPlace.format(totalSd) + " GB";
            Log.d("totalSdSize:", totalSdSize);

        } else {//Total SD storage size which is less than GBs but MBs size.
            int totalInteg = (int) (bytesTotal / 1048576);
            totalSdSize = totalInteg + " MB";
            Log.d("totalSdSize:", totalSdSize);
        }

    }

    //Getter method to get the total internal memory.
    public String getTotalInternalSize() {
        return totalIntSize;
    }

    //Getter method to get the total SD Card memory size.
    public String getTotalSdSize() {
        return totalSdSize;
    }

    //Getter method to get the total used internal memory.
    public String getUsedIntSize() {
        return usedIntSize;
    }

    //Getter method to get the total used SD Card memory size.
    public String getUsedSdSize() {
        return usedSdSize;
    }

    //Getter method to get the percentage of total used internal memory.
    public double getUsedPercentageInternal() {
        return usedPercentageInternal;
    }

    //Getter method to get the percentage of total used SD Card memory.
    public double getUsedPercentageSD() {
        return usedPercentageSD;
    }

}
