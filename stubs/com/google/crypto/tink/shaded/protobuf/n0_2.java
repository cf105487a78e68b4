// Stand-in for Tink's shaded (obfuscated) protobuf schema registry: c is the shared registry, a(Class)
// the schema that merges (a) and freezes (b) messages of that class.
package com.google.crypto.tink.shaded.protobuf;

public final class n0_2 {
    public static final n0_2 c = new n0_2();

    public interface Schema {
        void a(Object target, Object source);

        void b(Object message);
    }

    private static final Schema FIELDS = new Schema() {
        @Override
        public void a(Object target, Object source) {
            ((E_2) target).fields.putAll(((E_2) source).fields);
        }

        @Override
        public void b(Object message) {
            // Field values are kept as immutable objects; nothing else needs freezing.
        }
    };

    private n0_2() {
    }

    public Schema a(Class<?> messageClass) {
        if (!E_2.class.isAssignableFrom(messageClass)) {
            throw new IllegalArgumentException("Not a message class: " + messageClass.getName());
        }
        return FIELDS;
    }
}
