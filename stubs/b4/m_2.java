// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (minified b4.m_2): B is initCancellability, y getResult.
package b4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class m_2<T> extends CancellableContinuationImpl<T> {
    public m_2(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public final void B() {
        initCancellability();
    }

    public final Object y() {
        return getResult();
    }
}
