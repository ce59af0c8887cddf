package com.facebook.appevents.w;

public class o {
    public String a_4;
    public boolean b;

    public o(String label, boolean appLink) {
        this.a_4 = label;
        this.b = appLink;
    }

    /**
     * Yields "Applink" or "Unclassified", with a_4 in parentheses when non-null, e.g.
     * "Applink(x)".
     */
    @Override
    public String toString() {
        String category;
        if (b) {
            category = "Applink";
        } else {
            category = "Unclassified";
        }
        if (a_4 != null) {
            category += "(" + a_4 + ")";
        }
        return category;
    }
}
