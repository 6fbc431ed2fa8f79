/*
 * Keeps the popup message in a static field, so PopUpService can read a value set through any
 * instance. It also formats byte counts as GB, MB or KB text.
 */
package com.callavel.appmasterlite.utility;

import java.text.DecimalFormat;

public class SettersGettersClass {

    private static DecimalFormat dFormatTwoPlace=new DecimalFormat(".##");
    public static String strPopupMessage;


    public void setPopupString(String strPopup) {
        strPopupMessage = strPopup;
    }

    public  String getStrPopupMessage() {
        return strPopupMessage;
    }
    public static String getTotalData(long total){
        String strTotal;
        double totalGB;
        // 1073741824 is 1024³ and 1048576 is 1024². 1610612736 bytes gives "1.5 GB", MB and KB
        // values are truncated so 1572864 bytes gives "1 MB", and anything below 1024 gives "0
        // KB".
        if (total>=1073741824) {
            totalGB = total /(double)1073741824;
            strTotal = dFormatTwoPlace.format(totalGB) + ConstantValues.GB_String;
        } else if (total <1073741824&&total>=1048576) {
            int totalInteg = (int) (total / 1048576);
            strTotal = totalInteg + ConstantValues.MB_String;
        } else if ( total <1048576&&total>=1024) {
            int totalInteg = (int) (total / 1024);
            strTotal = totalInteg + ConstantValues.KB_String;
        }
        else{
            strTotal="0 KB";
        }
        return strTotal;
    }
}
