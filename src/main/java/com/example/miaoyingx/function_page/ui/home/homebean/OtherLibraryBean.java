/*
 * Groups books under one category name. Each BooksBean carries an id, a type that says whether it
 * is a single book or a group, an image address, two names and a count. Every int field reads 0
 * when absent, and the class offers getters only.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

import java.util.List;

/** A category of sentence libraries with its books. */
public class OtherLibraryBean {

    private String typeName;
    private List<BooksBean> books;

    public String getTypeName() {
        return typeName;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public static class BooksBean {
        private int id;
        /** 0 a book to choose, 1 a group of books (opens its list). */
        private int type;
        private String img;
        private String name;
        private String exiconTypeName;
        private int count;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getExiconTypeName() {
            return exiconTypeName;
        }

        public int getCount() {
            return count;
        }
    }
}
