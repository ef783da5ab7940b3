/*
 * Holds one catalogue chapter's id, section and title as read-only values.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One chapter in a classic's catalogue (bookcate). */
public class CatalogueBean {

    /**
     * The id that CatalogueActivity passes to the reader as catalogueId.
     */
    private int id;
    private String section;
    private String title;

    public int getId() {
        return id;
    }

    public String getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }
}
