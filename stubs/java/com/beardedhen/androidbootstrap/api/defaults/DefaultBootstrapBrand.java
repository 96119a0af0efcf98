// Stand-in for AndroidBootstrap's DefaultBootstrapBrand (com.beardedhen:androidbootstrap, not served here): the brand colours.
package com.beardedhen.androidbootstrap.api.defaults;

public enum DefaultBootstrapBrand {
    /**
     * The library's enum also has INFO, SECONDARY and REGULAR.
     */
    PRIMARY(0xFF428BCA), SUCCESS(0xFF5CB85C), WARNING(0xFFF0AD4E), DANGER(0xFFD9534F);

    private final int color;

    DefaultBootstrapBrand(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
