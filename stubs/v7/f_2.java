// Stand-in for Firebase's FirebaseApp (R8-renamed v7.f_2), type only.
package v7;

public class f_2 {
}
