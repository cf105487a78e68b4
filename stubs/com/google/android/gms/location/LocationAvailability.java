// Stand-in for Play services' com.google.android.gms.location.LocationAvailability (type only).
package com.google.android.gms.location;

public final class LocationAvailability {
}
