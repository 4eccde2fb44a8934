/*
 * Shows the preference screen from R.xml.setting; PreferenceActivity writes the chosen values to
 * the default shared preferences, where TranslationActivity reads the language key.
 */
package com.priberio.cameratranslate.ui.setting;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.priberio.cameratranslate.R;

/**
 * Lets the user choose the target language that TranslationActivity reads.
 */
public class SettingActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
    }
}
