/*
 * One static, mutable list of files reachable from anywhere in the app.
 */
package com.selmeto.videoeditoreffects.share;

import java.io.File;
import java.util.ArrayList;

public class Share {
    public static ArrayList<File> al_my_photos_photo=new ArrayList<>();
}
