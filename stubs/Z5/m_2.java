// Stand-in for an obfuscated Play services class (Z5.m_2): an API call holding its task completion source p.
package Z5;

public class m_2 {
    public Object p;
}
