package com.facebook.appevents.w;

public class o {
    public String label;
    public boolean appLink;

    public o(String label, boolean appLink) {
        this.label = label;
        this.appLink = appLink;
    }

    /**
     * Yields "Applink" or "Unclassified", with the label in parentheses when non-null, e.g.
     * "Applink(x)".
     */
    @Override
    public String toString() {
        String category;
        if (appLink) {
            category = "Applink";
        } else {
            category = "Unclassified";
        }
        if (label != null) {
            category += "(" + label + ")";
        }
        return category;
    }
}
