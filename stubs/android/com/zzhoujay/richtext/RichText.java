package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

/** Stand-in for zzhoujay RichText: shows HTML (Html.fromHtml) in a TextView; clear() lets the TextView go. */
public class RichText {

    private final String html;
    private TextView textView;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText into(TextView textView) {
        this.textView = textView;
        textView.setText(Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html == null ? "" : html));
        return this;
    }

    public void clear() {
        textView = null;
    }
}
