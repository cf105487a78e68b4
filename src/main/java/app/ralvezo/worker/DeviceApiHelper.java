/*
 * Static wrappers over Android platform calls: a class loader, a shared-memory region named
 * "ProtoParcelable" and its protection bits, and lock-screen display flags on the incoming-call
 * activity; noOp does nothing.
 */
package app.ralvezo.worker;

import android.os.SharedMemory;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.hiennv.flutter_callkit_incoming.CallkitIncomingActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class DeviceApiHelper {
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader classLoader) {
        // DelegateLastClassLoader searches dexPath before asking the parent loader.
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static SharedMemory createSharedMemory(int size) throws ErrnoException {
        return SharedMemory.create("ProtoParcelable", size);
    }

    public static void noOp() {
    }

    public static void protectReadOnly(SharedMemory sharedMemory) {
        // setProtect can only remove protection bits, so a region made read-only cannot be made
        // writable again.
        sharedMemory.setProtect(OsConstants.PROT_READ);
    }

    public static void setProtection(SharedMemory sharedMemory, int protection) {
        sharedMemory.setProtect(protection);
    }

    public static void showWhenLocked(CallkitIncomingActivity callkitIncomingActivity) {
        callkitIncomingActivity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(CallkitIncomingActivity callkitIncomingActivity) {
        callkitIncomingActivity.setTurnScreenOn(true);
    }
}
