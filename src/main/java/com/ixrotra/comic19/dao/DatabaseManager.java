/*
 * Single shared SQLite helper for comic.db at version 1, which also owns the one ComicDao built on
 * it. The first time the database is opened, onCreate makes the comic table and inserts every
 * entry of the comics.json asset in file order. The autoincrement ids therefore follow that order,
 * and ComicDao's ORDER BY id returns it.
 */
package com.ixrotra.comic19.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ixrotra.comic19.entitys.ComicEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The app's SQLite database. On creation the comic table is filled from assets/comics.json.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static DatabaseManager instance;

    private final Context context;
    private final ComicDao comicDao;

    private DatabaseManager(Context context) {
        super(context, "comic.db", null, 1);
        this.context = context;
        comicDao = new ComicDao(this);
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The application Context is kept, not the caller's, so the singleton holds no
            // Activity.
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    public ComicDao getComicDao() {
        return comicDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE comic (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, author TEXT,"
                + " score TEXT, content TEXT, imgUrl TEXT)");
        // onCreate runs inside the helper's transaction, so the table and its rows are committed
        // together.
        try (Reader reader = new InputStreamReader(context.getAssets().open("comics.json"), "UTF-8")) {
            for (ComicEntity comic : new Gson().fromJson(reader, ComicEntity[].class)) {
                ContentValues values = new ContentValues();
                values.put("title", comic.getTitle());
                values.put("author", comic.getAuthor());
                values.put("score", comic.getScore());
                values.put("content", comic.getContent());
                values.put("imgUrl", comic.getImgUrl());
                db.insert("comic", null, values);
            }
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot declare IOException; nothing is
            // committed, so the next open runs onCreate again.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
