/*
 * Holds app-wide editor state in static fields: bitmaps, a source Uri, an image path and two
 * string lists. Any class can read or replace these fields at any time.
 */
package com.dradetor.artworkselfieeditor.Comman;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public class Data {
    public static ArrayList<String> itemList= new ArrayList<String>();
    public static Bitmap mFilterBitmap;
    public static Uri mainUri;
    public static Bitmap mBitmap;
    public static Bitmap mResizeBitmap;
    public static String showImagePath;
    public static Bitmap FinalBitmap;

    public static ArrayList<String> SelectedImages= new ArrayList<String>();


}
