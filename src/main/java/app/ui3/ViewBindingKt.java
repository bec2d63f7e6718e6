package app.ui3;

import functions.ConsumerFunction;

import runtime.Intrinsics;

import androidx.fragment.app.Fragment;

public abstract class ViewBindingKt {
    /**
     * Both the fragment and the binding factory must be non-null; they are paired into one
     * property.
     */
    public static final FragmentViewBindingProperty viewBinding(Fragment $this$viewBinding, ConsumerFunction consumer) {
        Intrinsics.checkNotNullParameter($this$viewBinding, "<this>");
        Intrinsics.checkNotNullParameter(consumer, "viewBindingFactory");
        return new FragmentViewBindingProperty($this$viewBinding, consumer);
    }
}
