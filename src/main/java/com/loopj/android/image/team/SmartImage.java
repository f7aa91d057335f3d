/*
 * Defines a contract for objects that produce a list of bitmaps from an Android context.
 */
package com.loopj.android.image.team;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public interface SmartImage {
    ArrayList<Bitmap> getBitmap(Context context);
}
