/*
 * Shows an original text, its translation and, if given, a photo, all taken from the launching
 * intent, and translates the edited text when the translate button is pressed. Each translation
 * reads the target language from the default shared preferences, shows the result and adds a new
 * history row that keeps the photo path. Translating again therefore adds another row and leaves
 * the old ones unchanged.
 */
package com.priberio.cameratranslate.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.priberio.cameratranslate.R;
import com.priberio.cameratranslate.model.HistoryDatabase;
import com.priberio.cameratranslate.model.TranslateHistory;
import com.priberio.cameratranslate.utils.Translator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Translates the typed text into the language chosen in settings and saves it to history.
 */
public class TranslationActivity extends AppCompatActivity {

    private EditText edtOriginal;
    private TextView tvTranslated;
    private String imagePath;
    private HistoryDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
        database = new HistoryDatabase(this);
        edtOriginal = findViewById(R.id.original);
        tvTranslated = findViewById(R.id.translated);
        // Null when the activity opens without a photo; the saved entry then has a null imagePath.
        imagePath = getIntent().getStringExtra("imagePath");
        if (imagePath != null) {
            ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        // Missing extras give null, which leaves both text fields empty.
        edtOriginal.setText(getIntent().getStringExtra("original"));
        tvTranslated.setText(getIntent().getStringExtra("translated"));
        findViewById(R.id.translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate();
            }
        });
    }

    private void translate() {
        String original = edtOriginal.getText().toString().trim();
        if (original.isEmpty()) {
            Toast.makeText(this, R.string.empty_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // The key matches the language preference on SettingActivity's screen; until a language is
        // chosen, en is used.
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en");
        String translated = Translator.translate(original, language);
        tvTranslated.setText(translated);
        // One Date feeds both formats, so the date and the time describe the same instant; a save
        // at 10:30 gets the time 10:30.
        Date now = new Date();
        database.add(new TranslateHistory(0, original, translated, imagePath,
                new SimpleDateFormat("dd/MM/yyyy").format(now),
                new SimpleDateFormat("HH:mm").format(now)));
    }
}
