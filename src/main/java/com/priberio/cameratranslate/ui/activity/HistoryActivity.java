/*
 * Loads all history entries once in onCreate and shows them in a RecyclerView through
 * HistoryAdapter, with this activity as the adapter's menu listener. The histories list handed to
 * the adapter is the same list the callbacks index, so a position is both a row and an index into
 * it, newest first as getAll returns. Viewing reopens TranslationActivity with the entry's texts
 * and image path, sharing sends both texts as plain text, and deleting removes the entry from the
 * list and from the database.
 */
package com.priberio.cameratranslate.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cameratranslate.R;
import com.priberio.cameratranslate.adapter.HistoryAdapter;
import com.priberio.cameratranslate.model.HistoryDatabase;
import com.priberio.cameratranslate.model.TranslateHistory;

import java.util.List;

/**
 * Lists the saved translations; each row's menu views, shares or deletes its entry.
 */
public class HistoryActivity extends AppCompatActivity implements HistoryAdapter.iMenu {

    private HistoryDatabase database;
    private List<TranslateHistory> histories;
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        database = new HistoryDatabase(this);
        histories = database.getAll();
        adapter = new HistoryAdapter(this, histories);
        adapter.setiMenu(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onView(int position) {
        TranslateHistory history = histories.get(position);
        startActivity(new Intent(this, TranslationActivity.class)
                .putExtra("original", history.getOriginal())
                .putExtra("translated", history.getTranslated())
                .putExtra("imagePath", history.getImagePath()));
    }

    @Override
    public void onShare(int position) {
        TranslateHistory history = histories.get(position);
        // The shared text is the original, a line break, then the translation: hello and [fr]
        // hello give "hello", newline, "[fr] hello".
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, history.getOriginal() + "\n" + history.getTranslated());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void onDelete(int position) {
        // The entry leaves the list first, and its id then deletes the matching row; the entries
        // after it move down by one position.
        database.delete(histories.remove(position).getId());
        // Each row keeps the position it was bound with, so all rows are bound again.
        adapter.notifyDataSetChanged();
    }
}
