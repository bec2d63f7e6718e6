// Stand-in for kotlin.Function (minified D3.c_2): the marker of Kotlin function types.
package D3;

public interface c_2<R> extends kotlin.Function<R> {
}
