/*
 * Robolectric tests that drive each screen through its views and check the started intents, toasts
 * and saved history rows. The click helper performs a view's click, drains the main looper so
 * posted work finishes, and returns the next intent the activity started. The menu helper chains
 * two clicks to reach an item in a row's popup. Each test sees an empty database because
 * Robolectric gives every test a fresh application.
 */
package com.priberio.cameratranslate;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cameratranslate.adapter.HistoryAdapter;
import com.priberio.cameratranslate.model.HistoryDatabase;
import com.priberio.cameratranslate.model.TranslateHistory;
import com.priberio.cameratranslate.ui.activity.CameraPreviewActivity;
import com.priberio.cameratranslate.ui.activity.HistoryActivity;
import com.priberio.cameratranslate.ui.activity.TranslationActivity;
import com.priberio.cameratranslate.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Opens the same history.db the activities use, so it reads what they save and can add rows
     * for HistoryActivity to show.
     */
    private final HistoryDatabase database = new HistoryDatabase(RuntimeEnvironment.getApplication());

    private static Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow hands back each started intent once, and returns null when nothing was
        // started, as after a delete.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent menu(Activity activity, HistoryAdapter adapter, View row, int item) {
        click(activity, row.findViewById(R.id.imgMenu));
        // The popup is read from the adapter's popupWindow field after the first click has shown
        // it.
        return click(activity, adapter.popupWindow.getContentView().findViewById(item));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannerOpensEachScreenAndUnbindsOnce() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        // The text comes from the TextView that AdmodManager.loadAdmodBanner adds to the frame.
        assertEquals("Ad banner", ((TextView) main.frameBanner.getChildAt(0)).getText().toString());
        int[] buttons = {R.id.takeImage, R.id.camera, R.id.translate, R.id.history, R.id.setting};
        Class<?>[] screens = {CameraPreviewActivity.class, CameraPreviewActivity.class,
                TranslationActivity.class, HistoryActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), click(main, main.findViewById(buttons[i])).getComponent().getClassName());
        }
        // A second binding over the same activity is unbound, and the test then expects
        // frameBanner cleared and a repeated unbind rejected.
        MainActivity_ViewBinding binding = new MainActivity_ViewBinding(main);
        binding.unbind();
        assertNull(main.frameBanner);
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    @Test
    public void translateUsesTheChosenLanguageAndSavesOnlyNonEmptyText() {
        TranslationActivity translation = buildActivity(TranslationActivity.class).setup().get();
        View translate = translation.findViewById(R.id.translate);
        click(translation, translate);
        // The empty field gives the toast and no row, because translate returns before saving.
        assertEquals("Type a text to translate", ShadowToast.getTextOfLatestToast());
        assertTrue(database.getAll().isEmpty());

        ((EditText) translation.findViewById(R.id.original)).setText("hello");
        click(translation, translate);
        // With no language chosen the default en is used, and Translator prefixes that code to the
        // text.
        assertEquals("[en] hello", text(translation.getWindow().getDecorView(), R.id.translated));
        SettingActivity setting = buildActivity(SettingActivity.class).setup().get();
        ((ListPreference) setting.findPreference("language")).setValue("de");
        click(translation, translate);
        // Two rows, not three, because the empty click saved nothing; get(0) is the de save
        // because getAll lists newest first.
        assertEquals(2, database.getAll().size());
        assertEquals("[de] hello", database.getAll().get(0).getTranslated());
    }

    @Test
    public void historyRowsAndTheirMenuViewShareAndDelete() {
        // Added older first, so getAll's newest-first order puts hello in row 0.
        database.add(new TranslateHistory(0, "older", "[fr] older", null, "01/12/2026", "09:15"));
        database.add(new TranslateHistory(0, "hello", "[fr] hello", null, "02/12/2026", "10:30"));
        HistoryActivity history = buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        View row = list.getChildAt(0);
        assertEquals("hello 02/12/2026 10:30",
                text(row, R.id.tvContent) + " " + text(row, R.id.date) + " " + text(row, R.id.tvTime));
        assertEquals(R.drawable.ic_edit,
                shadowOf(((ImageView) row.findViewById(R.id.imageTitle)).getDrawable()).getCreatedFromResId());

        // linearDetail is expected to reach onView, whose intent carries the entry's texts.
        Intent view = menu(history, adapter, row, R.id.linearDetail);
        assertEquals(TranslationActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("[fr] hello", view.getStringExtra("translated"));
        // linearRemove is expected to start the share chooser, with the ACTION_SEND intent wrapped
        // in its EXTRA_INTENT.
        Intent chooser = menu(history, adapter, row, R.id.linearRemove);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND + "text/plain", chooser.getAction() + send.getAction() + send.getType());
        assertEquals("hello\n[fr] hello", send.getStringExtra(Intent.EXTRA_TEXT));

        // The row that moves up after a delete must report its new position.
        for (int left = 1; left >= 0; left--) {
            menu(history, adapter, list.getChildAt(0), R.id.linearBlock);
            // notifyDataSetChanged only schedules the rebind, and laying out runs it, so the next
            // getChildAt(0) is the row bound at position 0. The first pass deletes hello and left
            // is 1; older then sits at 0, and the second pass deletes it, leaving 0.
            list.layout(0, 0, 480, 800);
            assertEquals(left, adapter.getItemCount());
            assertEquals(left, database.getAll().size());
        }
    }

    @Test
    public void capturedPhotoIsTranslatedAndKeptInHistory() {
        // Granted before setup so that the permission check in startPreview passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CameraPreviewActivity> controller = buildActivity(CameraPreviewActivity.class).setup();
        CameraPreviewActivity preview = controller.get();
        // surfaceCreated is called by hand to supply the holder; with both permission and holder
        // present, the camera opens.
        preview.surfaceCreated(((SurfaceView) preview.findViewById(R.id.preview)).getHolder());
        // The camera field is private, so it is read by reflection, and its shadow then reports
        // preview and release state.
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        Intent next = click(preview, preview.findViewById(R.id.capture));
        assertEquals(TranslationActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("imagePath");
        assertEquals(preview.getFilesDir(), new File(path).getParentFile());
        assertTrue(new File(path).exists());
        controller.pause();
        // The local camera still refers to the released object after onPause cleared the field.
        assertTrue(shadowOf(camera).isReleased());

        // Reusing the capture intent passes imagePath on, so the saved row keeps the photo path.
        TranslationActivity translation = buildActivity(TranslationActivity.class, next).setup().get();
        ((EditText) translation.findViewById(R.id.original)).setText("menu");
        click(translation, translation.findViewById(R.id.translate));
        assertEquals(path, database.getAll().get(0).getImagePath());
    }
}
