// Stand-in for kotlin.Unit (minified D3.u_2). kotlin.Unit is final, so this is its own single value.
package D3;

public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
