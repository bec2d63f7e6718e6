// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (minified R3.g_2): an argument type only.
package R3;

public final class g_2 {
    private g_2() {
    }
}
