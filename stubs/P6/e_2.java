// Stand-in for an obfuscated Play services type (P6.e_2): a location callback told about availability.
package P6;

import com.google.android.gms.location.LocationAvailability;

public interface e_2 {
    void a(LocationAvailability availability);
}
