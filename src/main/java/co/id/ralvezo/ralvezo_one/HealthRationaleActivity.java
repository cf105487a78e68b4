/*
 * Opens the privacy page in a browser as a new task and then finishes at once, showing no layout
 * of its own.
 */
package co.id.ralvezo.ralvezo_one;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class HealthRationaleActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/privasi#aktivitas")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // tak ada peramban; diam saja, finish di bawah
        }
        // This runs whether or not the browser launch threw.
        finish();
    }
}
