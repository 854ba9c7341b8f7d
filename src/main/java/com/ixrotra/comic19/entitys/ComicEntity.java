/*
 * Holds five text fields of one comic, all set once in the constructor with no setters to change
 * them. The score is kept as text, not as a number.
 */
package com.ixrotra.comic19.entitys;

import java.io.Serializable;

/**
 * One comic of the database; it goes to the detail screen as a Serializable extra.
 */
public class ComicEntity implements Serializable {
    private String title;
    private String author;
    private String score;
    private String content;
    private String imgUrl;

    /**
     * The order is title, author, score, content, image URL; since all five are strings, swapping
     * two of them still compiles.
     */
    public ComicEntity(String title, String author, String score, String content, String imgUrl) {
        this.title = title;
        this.author = author;
        this.score = score;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
