/*
 * Static helpers around platform calls that take an explicit class or extra arguments. They cover
 * class-checked reads of parcelable and serializable extras from intents and bundles, fixed
 * ImageReader builder settings, package info flags, a GATT descriptor write that carries its
 * value, and back callback registration. Each method is a single call with no state.
 */
package app.camera;

import android.app.Notification;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class PlatformIntentCompat {
    public static void configureImageFormat(ImageReader.Builder builder) {
        // The format, like the usage and image count set below, is a fixed constant; each of these
        // helpers sets only one field on a builder the caller owns.
        builder.setImageFormat(34);
    }

    public static Object getNotificationExtra(Intent intent) {
        // The class-checked overload returns null when the extra is missing or is not of the
        // requested type.
        return intent.getParcelableExtra("notification", Notification.class);
    }

    public static void configureUsage(ImageReader.Builder builder) {
        builder.setUsage(256L);
    }

    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static Serializable getForegroundServiceParameter(Intent intent) {
        // Reads a serializable extra under a fixed key and expects a
        // ForegroundServiceStartParameter.
        return intent.getSerializableExtra("com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter", ForegroundServiceStartParameter.class);
    }

    public static Object getChosenComponent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static ArrayList getStreamUris(Intent intent) {
        // Reads EXTRA_STREAM as a list of Uris, as sent with multiple items; getStreamUri below
        // reads the same key as a single Uri.
        return intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
    }

    public static void writeDescriptor(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, byte[] value) {
        // The value is passed in the call itself rather than being set on the descriptor first.
        bluetoothGatt.writeDescriptor(bluetoothGattDescriptor, value);
    }

    public static void configureMaxImages(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Registers the callback at priority 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static Object getStreamUri(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }
}
