// Stand-in for javax.inject.Provider (minified C3.a_2).
package C3;

public interface a_2<T> extends javax.inject.Provider<T> {
}
