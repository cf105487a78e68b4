/*
 * Runnable that carries one of several deferred actions in generic fields and picks the action by
 * kind when run. Kinds 0 and 1 forward a request's completion or failure to a RequestListener.
 * Kind 2 reads a content URI fully into memory and reports the bytes or an error back through a
 * Flutter MethodChannel.Result on the UI thread. Every other kind, including the 3 set by the
 * Flutter-specific constructor, hands its fields to a static helper of the messaging background
 * executor. Each field's meaning depends on kind, so constructor arguments must match the casts in
 * run.
 */
package app.camera;

import android.net.Uri;

import app.dispatch.RequestFailure;
import co.id.ralvezo.ralvezo_one.MainActivity;
import tasks.ResultTask;
import request.FrameInfo;
import request.RequestListener;
import request.RequestMetadata;
import kotlin.io.CloseableKt;
import errors.ErrorReplyTask;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run; the casts there assume the other fields were filled for this
     * kind.
     */
    public final int kind;
    /**
     * Frame number for kinds 0 and 1, byte limit for kind 2, and passed through unchanged for the
     * default branch.
     */
    public final long value;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public BackgroundTask(Object target, Object argument, long value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Fixes kind at 3, which run handles in its default branch.
     */
    public BackgroundTask(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader, FlutterShellArgs flutterShellArgs, long value) {
        this.kind = 3;
        this.target = executor;
        this.argument = loader;
        this.extra = flutterShellArgs;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RequestListener) this.target).onComplete((RequestMetadata) this.argument, this.value, (FrameInfo) this.extra);
                break;
            case 1:
                ((RequestListener) this.target).onFailed((RequestMetadata) this.argument, this.value, (RequestFailure) this.extra);
                break;
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                String uri = (String) this.argument;
                long maxBytes = this.value;
                MethodChannel.Result result = (MethodChannel.Result) this.extra;
                // Reads the whole content into memory, failing once it grows past maxBytes
                try {
                    // openInputStream can return null; that case becomes an IllegalStateException
                    // so it reaches the same error reply as any other failure.
                    InputStream inputStream = mainActivity.getContentResolver().openInputStream(Uri.parse(uri));
                    if (inputStream == null) {
                        throw new IllegalStateException("Berkas tidak bisa dibuka");
                    }
                    byte[] byteArray;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[65536];
                        long total = 0;
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            total += read;
                            // Checked before writing, so at most maxBytes bytes are ever buffered
                            // and content of exactly maxBytes passes. With maxBytes 100000 and
                            // 65536-byte reads, the second read brings total to 131072 and throws
                            // before it is copied.
                            if (total > maxBytes) {
                                throw new IllegalStateException("too_big");
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        byteArray = byteArrayOutputStream.toByteArray();
                    } catch (Throwable error) {
                        // Closes the stream, attaching any close failure to the original error,
                        // then rethrows so the outer catch can send the error reply.
                        CloseableKt.closeFinally(inputStream, error);
                        throw error;
                    }
                    // The stream is closed before the reply is posted; a failure while closing
                    // also ends in the error reply.
                    inputStream.close();
                    mainActivity.runOnUiThread(new ResultTask(24, result, byteArray));
                } catch (Exception e) {
                    // Only Exceptions are caught here, so an Error still propagates out of run
                    // once the stream has been closed.
                    mainActivity.runOnUiThread(new ErrorReplyTask(result, e, 5));
                }
                break;
            }
            default:
                FlutterFirebaseMessagingBackgroundExecutor.b((FlutterFirebaseMessagingBackgroundExecutor) this.target,
                        (FlutterLoader) this.argument, (FlutterShellArgs) this.extra, this.value);
                break;
        }
    }
}
