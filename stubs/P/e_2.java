// Stand-in for an obfuscated CameraX class (P.e_2): a feature that needs use cases the session lacks.
package P;

public class e_2 extends f_2 {
    public final String a;
    public final M.a_2 b;

    public e_2(String requiredUseCases, M.a_2 feature) {
        this.a = requiredUseCases;
        this.b = feature;
    }
}
