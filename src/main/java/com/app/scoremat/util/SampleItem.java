/*
 * Pairs a tag string with an int icon field; the constructor sets only the tag, so iconRes starts
 * at 0.
 */
package com.app.scoremat.util;

public class SampleItem {

    public int iconRes;
    public String tag;

    public SampleItem(String tag) {
        this.tag = tag;
    }

}
