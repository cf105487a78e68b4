/*
 * Lets the user pick up to four shortcuts for a home-screen widget. onCreate reads the widget id
 * from the launching intent and preloads selectedKeys in saved order. It builds one checkbox per
 * shortcut whose feature is absent or enabled in the widget preferences. ShortcutCheckListener
 * gets the shared checkbox map and status label, and refreshSelection keeps both in step with
 * selectedKeys. Cancel and Save use ShortcutConfigClickListener with the arguments 0 and 1.
 */
package co.id.ralvezo.ralvezo_one;

import B.DensityScaler;
import B.KeyLabelTransform;

import app.ralvezo.worker.RalvezoShortcut;
import app.ralvezo.worker.ShortcutCheckListener;
import app.ralvezo.worker.ShortcutConfigClickListener;
import app.ralvezo.worker.WidgetRows;
import app.ralvezo.worker.WidgetUtils;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Konfigurasi pintasan saat widget ditambahkan.
 */
public final class RalvezoShortcutConfigActivity extends Activity {

    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no id, and in that case the activity
     * finishes before building any views.
     */
    public int appWidgetId;

    /** Kunci pintasan terpilih, sesuai urutan dicentang. */
    public final ArrayList<String> selectedKeys = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so that finishing early or backing out reports the widget as not configured.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        appWidgetId = intent != null && intent.getExtras() != null
                ? intent.getExtras().getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID)
                : AppWidgetManager.INVALID_APPWIDGET_ID;
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // Pertahankan urutan sebagaimana tersimpan.
        Iterable<RalvezoShortcut> saved = WidgetRows.loadShortcuts(this, appWidgetId);
        // collectionSizeOrDefault uses the collection's size when saved is a Collection and 10
        // otherwise; it only sets the initial capacity.
        ArrayList<String> savedKeys =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(saved, 10));
        for (RalvezoShortcut shortcut : saved) {
            savedKeys.add(shortcut.key);
        }
        selectedKeys.addAll(savedKeys);

        DensityScaler dp = new DensityScaler(this, 14);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp.scale(20), dp.scale(18),
                dp.scale(20), dp.scale(12));

        TextView title = new TextView(this);
        title.setText("Pintasan widget");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        root.addView(title);

        TextView selection = new TextView(this);
        selection.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        selection.setPadding(0, dp.scale(4), 0, dp.scale(8));
        root.addView(selection);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        LinkedHashMap<String, CheckBox> checkboxes = new LinkedHashMap<>();
        SharedPreferences preferences = WidgetUtils.getWidgetPreferences(this);
        ArrayList<RalvezoShortcut> available = new ArrayList<>();
        // A shortcut with a null feature is always offered; one with a feature is offered only
        // when WidgetUtils.hasFeature reports it in the preferences.
        for (RalvezoShortcut shortcut : RalvezoShortcutWidget.allShortcuts) {
            String feature = shortcut.feature;
            if (feature != null && !WidgetUtils.hasFeature(preferences, feature)) {
                continue;
            }
            available.add(shortcut);
        }
        for (RalvezoShortcut shortcut : available) {
            CheckBox box = new CheckBox(this);
            box.setText(shortcut.label);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            box.setMinHeight(dp.scale(48));
            // Boxes for saved keys start checked, so a reopened widget shows its current choice.
            box.setChecked(selectedKeys.contains(shortcut.key));
            box.setOnCheckedChangeListener(new ShortcutCheckListener(
                    this, shortcut, selection, checkboxes));
            // The LinkedHashMap keeps list order, so refreshSelection visits the boxes in the
            // order they appear.
            checkboxes.put(shortcut.key, box);
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        // A height of 0 with weight 1 lets the scroll view take all the space left between the
        // title rows and the buttons.
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp.scale(8), 0, 0);

        Button cancel = new Button(this);
        cancel.setText("Batal");
        cancel.setOnClickListener(new ShortcutConfigClickListener(this, 0));
        buttons.addView(cancel, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button save = new Button(this);
        save.setText("Simpan");
        save.setOnClickListener(new ShortcutConfigClickListener(this, 1));
        buttons.addView(save, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        root.addView(buttons);
        setContentView(root);
        // Runs once after all boxes exist, so the label and enabled states are right before the
        // first user action.
        refreshSelection(selection, this, checkboxes);
    }

    /**
     * Rewrites the status label with the count out of 4 and the selected keys joined by " · "
     * through KeyLabelTransform(29); the limit of -1 means the list is never truncated. Then it
     * enables or disables each box.
     */
    public static final void refreshSelection(
            TextView selection,
            RalvezoShortcutConfigActivity activity,
            LinkedHashMap<String, CheckBox> checkboxes) {

        ArrayList<String> selected = activity.selectedKeys;
        selection.setText("Pilih hingga 4 (" + selected.size()
                + "/4). Urutan = urutan dicentang: "
                + CollectionsKt.joinToString(selected, " · ", "", "", -1, "...",
                new KeyLabelTransform(29)));

        for (Map.Entry<String, CheckBox> entry : checkboxes.entrySet()) {
            String key = entry.getKey();
            CheckBox box = entry.getValue();
            boolean checked = box.isChecked();
            // A box stays enabled when it is checked, fewer than 4 keys are selected, or its key
            // is already selected. With 4 keys selected, an unchecked box whose key is not among
            // them gets false, false, false and is disabled, which enforces the limit.
            box.setEnabled(
                    checked
                            || selected.size() < 4
                            || selected.contains(key));
        }
    }

}
