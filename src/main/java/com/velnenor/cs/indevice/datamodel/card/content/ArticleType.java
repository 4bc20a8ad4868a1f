/*
 * Four article kinds, each with a display label that toString returns, e.g. USER_MANUAL gives
 * "User manual".
 */
package com.velnenor.cs.indevice.datamodel.card.content;

/**
 * Describes the type of article.
 */
public enum ArticleType {

    PLAIN("Plain"),
    TROUBLESHOOTING("Troubleshooting"),
    FAQ("FAQ"),
    USER_MANUAL("User manual");

    private String type;

    ArticleType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
