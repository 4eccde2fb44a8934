/*
 * Stand-in for the online translation service: marks the text with the target language code.
 */
package com.priberio.cameratranslate.utils;

public class Translator {

    public static String translate(String text, String languageCode) {
        return "[" + languageCode + "] " + text;
    }
}
