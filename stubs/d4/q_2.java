// Stand-in for kotlinx.coroutines.channels.ProducerCoroutine (minified d4.q_2), over its real base ChannelCoroutine.
// ProducerCoroutine is final and internal, so its three overrides are repeated here.
package d4;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public final class q_2<E> extends ChannelCoroutine<E> implements ProducerScope<E> {
    public q_2(CoroutineContext parentContext, Channel<E> channel) {
        super(parentContext, channel, true, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    /** The block has ended: the channel is closed for sending. */
    @Override
    protected void onCompleted(Unit value) {
        get_channel().close(null);
    }

    /** The block failed or was cancelled: the channel is closed with the cause. */
    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        boolean processed = get_channel().close(cause);
        if (!processed && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        }
    }
}
