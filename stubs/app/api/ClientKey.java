// Stand-in for Play services' client settings; DEFAULT is the only value used.
package app.api;

public final class ClientKey {
    private ClientKey() {}

    public static final ClientKey DEFAULT = new ClientKey();
}
