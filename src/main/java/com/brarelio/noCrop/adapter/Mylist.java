/*
 * Holds one int, the drawable resource id a sticker row shows; it is 0 until set.
 */
package com.brarelio.noCrop.adapter;

/**
 * One row of a sticker grid: the drawable resource id it shows.
 */
public class Mylist {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
