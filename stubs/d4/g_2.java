// Stand-in for kotlinx.coroutines.channels.ChannelKt (minified d4.g_2): b is Channel$default, handed on to Channel.
// The mask only marks which arguments were left to their defaults; javac cannot call the synthetic method itself.
package d4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class g_2 {
    private g_2() {
    }

    public static <E> Channel<E> b(int capacity, BufferOverflow onBufferOverflow,
            Function1<? super E, Unit> onUndeliveredElement, int mask, Object marker) {
        return ChannelKt.Channel(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
