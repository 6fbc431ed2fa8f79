/*
 * Shared text constants: tab titles, and size unit suffixes that each start with a space so a
 * number plus suffix reads as "5 MB".
 */
package com.callavel.appmasterlite.utility;

public class ConstantValues {
    public static final String KB_String = " KB";
    public static final String MB_String = " MB";
    public static final String GB_String = " GB";
    public static final String TAB_INSTALLED_APPS = "Installed Apps";
    public static final String TAB_SYSTEM_APPS = "System Apps";
    public static final String TAB_MOVE_TO_SD = "Move to SD";
    public static final String TAB_STORAGE = "Storage";

}
