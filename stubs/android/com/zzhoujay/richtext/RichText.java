package com.zzhoujay.richtext;

/**
 * Stand-in for zzhoujay RichText (HTML in a TextView). The app only keeps one and clears it when
 * its page goes; it never shows anything through it, so clear() is all there is.
 */
public class RichText {

    public void clear() {
    }
}
