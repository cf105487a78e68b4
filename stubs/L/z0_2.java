// Stand-in for an obfuscated CameraX type (L.z0_2): a closeable camera resource (e.g. an image).
package L;

public interface z0_2 extends AutoCloseable {
    @Override
    void close();
}
