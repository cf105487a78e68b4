// Stand-in for CameraX's AudioStream callback (R8-renamed i0.E_2), type only.
package i0;

public interface E_2 {
}
