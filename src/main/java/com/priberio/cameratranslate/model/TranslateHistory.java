/*
 * Holds one saved translation in fields that only the constructor sets. HistoryDatabase builds
 * instances from table rows and stores the ones TranslationActivity creates, and HistoryActivity
 * reads them through the getters.
 */
package com.priberio.cameratranslate.model;

/**
 * One saved translation; date and time are display strings, imagePath is null for typed text.
 */
public class TranslateHistory {

    /**
     * Row id from SQLite; entries built before saving carry 0, which HistoryDatabase.add ignores.
     */
    private int id;
    private String original;
    private String translated;
    private String imagePath;
    private String date;
    private String time;

    public TranslateHistory(int id, String original, String translated, String imagePath, String date, String time) {
        this.id = id;
        this.original = original;
        this.translated = translated;
        this.imagePath = imagePath;
        this.date = date;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }

    public String getTranslated() {
        return translated;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
