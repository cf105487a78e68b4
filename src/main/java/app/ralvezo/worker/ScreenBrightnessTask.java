package app.ralvezo.worker;

import android.view.Window;

import co.id.ralvezo.ralvezo_one.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;

import math.MathUtils;

import speech.SpeechChannelHandler;

/**
 * Kind 0 sets the window brightness of MainActivity; other kinds send the sound level over the
 * speech channel.
 */
public final class ScreenBrightnessTask implements Runnable {
    public final int kind;
    public final Object target;
    public final float level;

    public ScreenBrightnessTask(Object obj, float level, int kind) {
        this.kind = kind;
        this.target = obj;
        this.level = level;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        float level = this.level;
        Object obj = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                WeakReference weakReference = MainActivity.activeInstance;
                Window window = mainActivity.getWindow();
                android.view.WindowManager.LayoutParams attributes = window.getAttributes();
                // A negative level restores the system default brightness.
                attributes.screenBrightness = level < 0.0f ? -1.0f : MathUtils.coerceIn(level, 0.01f, 1.0f);
                // Levels are clamped to 0.01 to 1.0 first, so 0 becomes 0.01 and 1.5 becomes 1.0.
                // setAttributes then applies the edited params.
                window.setAttributes(attributes);
                break;
            default:
                MethodChannel methodChannel = ((SpeechChannelHandler) obj).channel;
                if (methodChannel != null) {
                    // The level is dropped when no channel is attached.
                    methodChannel.invokeMethod("soundLevelChange", Float.valueOf(level));
                }
                break;
        }
    }
}
