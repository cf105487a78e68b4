// Stand-in for a library interface of objects that convert themselves to a proto message.
package protoutil;

public interface ProtoConvertible {
    Object toProto();
}
