// Stand-in for the JSON library's object-constructor interface.
package app.reflect;

public interface ObjectConstructor {
    Object construct();
}
