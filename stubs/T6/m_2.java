// Stand-in for an obfuscated Play services class (T6.m_2): owner of a task continuation (type only).
package T6;

public class m_2 {
}
