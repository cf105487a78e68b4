/*
 * Runnable with two jobs picked by kind: 0 sets the brightness of MainActivity's window, and any
 * other value sends level to the speech handler's channel as "soundLevelChange".
 */
package app.ralvezo.worker;

import android.view.Window;
import android.view.WindowManager;

import co.id.ralvezo.ralvezo_one.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import kotlin.ranges.RangesKt;

import speech.SpeechChannelHandler;

public final class ScreenBrightnessTask implements Runnable {
    public final int kind;
    public final Object target;
    public final float level;

    public ScreenBrightnessTask(Object target, float level, int kind) {
        this.kind = kind;
        this.target = target;
        this.level = level;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Window window = mainActivity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // A negative level restores the system default brightness.
                attributes.screenBrightness = this.level < 0.0f ? -1.0f : RangesKt.coerceIn(this.level, 0.01f, 1.0f);
                // Non-negative levels are clamped first, so 0 becomes 0.01 and 1.5 becomes 1.0;
                // the edited attributes take effect only once set back on the window.
                window.setAttributes(attributes);
                break;
            default:
                MethodChannel methodChannel = ((SpeechChannelHandler) this.target).channel;
                // With no channel attached, the level is silently dropped.
                if (methodChannel != null) {
                    methodChannel.invokeMethod("soundLevelChange", this.level);
                }
                break;
        }
    }
}
