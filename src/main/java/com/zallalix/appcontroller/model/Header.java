/*
 * Plain holder for a title and a subtitle, each paired with a format string. The two-argument
 * constructor sets only the title and its format, leaving both subtitle fields null. toString
 * wraps each string field in single quotes.
 */
package com.zallalix.appcontroller.model;

public class Header {
    private String formatSubtitle;
    private String formatTitle;
    private String subtitle;
    private String title;

    public Header() {
    }

    /**
     * The arguments come in the order title then format title, even though the body assigns them
     * in the other order.
     */
    public Header(String title, String formatTitle) {
        this.formatTitle = formatTitle;
        this.title = title;
    }

    public String getFormatSubtitle() {
        return this.formatSubtitle;
    }

    public String getFormatTitle() {
        return this.formatTitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setFormatSubtitle(String formatSubtitle) {
        this.formatSubtitle = formatSubtitle;
    }

    public void setFormatTitle(String formatTitle) {
        this.formatTitle = formatTitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Header{formatTitle='" + this.formatTitle + '\'' + ", title='" + this.title + '\'' + ", formatSubtitle='" + this.formatSubtitle + '\'' + ", subtitle='" + this.subtitle + '\'' + '}';
    }
}
