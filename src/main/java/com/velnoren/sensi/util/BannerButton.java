package com.velnoren.sensi.util;

/**
 * Used by the Alert Banner to decide what type of button it should place in the Alert Banner
 */
public enum BannerButton {

    /**
     * The string passed here is the button label text returned by getName().
     */
    DISMISS("Dismiss"),
    HELPME("Help me");

    private String name;

    BannerButton(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

}
