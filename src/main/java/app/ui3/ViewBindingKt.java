/*
 * Wraps a fragment and a binding factory function in a FragmentViewBindingDelegate, after checking
 * that neither argument is null.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.FragmentViewBindingDelegate;

import androidx.fragment.app.Fragment;

public abstract class ViewBindingKt {
    public static final FragmentViewBindingDelegate viewBinding(Fragment $this$viewBinding, Function1<Object, Object> consumer) {
        Intrinsics.checkNotNullParameter($this$viewBinding, "<this>");
        Intrinsics.checkNotNullParameter(consumer, "viewBindingFactory");
        return new FragmentViewBindingDelegate($this$viewBinding, consumer);
    }
}
