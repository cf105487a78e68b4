// Stand-in for flutter_local_notifications' ForegroundServiceStartParameter (a Serializable intent extra).
package com.dexterous.flutterlocalnotifications;

import java.io.Serializable;

public class ForegroundServiceStartParameter implements Serializable {
}
