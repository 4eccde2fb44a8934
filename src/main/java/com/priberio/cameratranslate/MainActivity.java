/*
 * Home screen that inflates the main layout, binds its views through ButterKnife, starts
 * AdmodManager and loads a banner into the bound frame. Each of five tappable views starts a
 * different screen, with takeImage and camera both opening CameraPreviewActivity. Every tap also
 * calls AdmodManager.loadInterialAds after requesting the new activity.
 */
package com.priberio.cameratranslate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.cameratranslate.ui.activity.CameraPreviewActivity;
import com.priberio.cameratranslate.ui.activity.HistoryActivity;
import com.priberio.cameratranslate.ui.activity.TranslationActivity;
import com.priberio.cameratranslate.ui.setting.SettingActivity;
import com.priberio.cameratranslate.utils.admode.AdmodManager;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    @BindView(R.id.banner)
    FrameLayout frameBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView so the layout's views exist; frameBanner stays null
        // until here, and the banner load below depends on it.
        ButterKnife.bind(this);
        // init is called before loadAdmodBanner; keep this order if either call moves.
        AdmodManager.init(this);
        AdmodManager.loadAdmodBanner(this, frameBanner);

    }

    @OnClick({R.id.setting, R.id.takeImage, R.id.camera, R.id.history, R.id.translate})
    public void onViewClicked(View view) {
        // Only the five ids listed in the annotation reach this method, and each has a case, so no
        // default branch is needed.
        switch (view.getId()) {
            case R.id.takeImage: {
                startActivity(new Intent(MainActivity.this, CameraPreviewActivity.class));
                // startActivity returns at once and only queues the launch, so this call runs
                // while MainActivity is still in front.
                AdmodManager.loadInterialAds();
                break;
            }
            case R.id.camera: {
                startActivity(new Intent(MainActivity.this, CameraPreviewActivity.class));
                AdmodManager.loadInterialAds();
                break;
            }
            case R.id.translate: {
                startActivity(new Intent(MainActivity.this, TranslationActivity.class));
                AdmodManager.loadInterialAds();
                break;
            }
            case R.id.history: {
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
                AdmodManager.loadInterialAds();
                break;
            }
            case R.id.setting: {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                AdmodManager.loadInterialAds();
                break;
            }
        }
    }
}
