/*
 * Holds three independent flags that the constructor sets together and the setters change one at a
 * time. Nothing ties the flags to each other, so any mix is accepted, from all false to all true.
 */
package com.tornevo.core.model;

/**
 * Which of the book tabs are shown: e-books, store, web store.
 */
public class OnlyBooksTabOrderingClass {
    private boolean eBook;
    private boolean store;
    private boolean webStore;

    public OnlyBooksTabOrderingClass(boolean eBook, boolean store, boolean webStore) {
        this.eBook = eBook;
        this.store = store;
        this.webStore = webStore;
    }

    public boolean getEBook() {
        return eBook;
    }

    public void setEBook(boolean eBook) {
        this.eBook = eBook;
    }

    public boolean getStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean getWebStore() {
        return webStore;
    }

    public void setWebStore(boolean webStore) {
        this.webStore = webStore;
    }
}
