/*
 * Reads comics from the comic table of the helper it is given; only code in the same package can
 * construct it.
 */
package com.ixrotra.comic19.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrotra.comic19.entitys.ComicEntity;

import java.util.ArrayList;
import java.util.List;

public class ComicDao {

    private final SQLiteOpenHelper helper;

    ComicDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The first comics in ranking order (the order of the data file), at most limit of them.
     */
    public List<ComicEntity> queryComics(int limit) {
        List<ComicEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws; the database itself
        // stays open.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT title, author, score, content, imgUrl FROM comic ORDER BY id LIMIT ?",
                new String[]{String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                list.add(new ComicEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        return list;
    }
}
