// Stand-in for kotlin.Result (minified D3.n_2): m is its Companion, a its constructor-impl.
package D3;

public final class n_2 {
    public static final a_2 m = new a_2();

    private n_2() {
    }

    /**
     * Result.constructor-impl, which Java cannot name: Result is an inline class, so a success
     * result is the value itself.
     */
    public static Object a(Object value) {
        return value;
    }

    /** Stand-in for Result.Companion. */
    public static final class a_2 {
        private a_2() {
        }
    }
}
