package com.ellalio.gongwan.mygw.utils;

public class HtmlFormat {

    /**
     * Wraps an html fragment in a page whose images fit the width of the WebView.
     */
    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
    }
}
