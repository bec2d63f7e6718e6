// Stand-in for firebase-components' Component and Component.Builder (minified d2.c_2): wraps a real Component.
package d2;

import com.google.firebase.components.Component;

public final class c_2<T> {
    private final Component<T> component;

    private c_2(Component<T> component) {
        this.component = component;
    }

    /** The real Component, for a ComponentRuntime. */
    public Component<T> toComponent() {
        return component;
    }

    /** intoSet: a ready value contributed to the set of anInterface. */
    public static <T> c_2<T> l(T value, Class<T> anInterface) {
        return new c_2<>(Component.intoSet(value, anInterface));
    }

    /** intoSetBuilder */
    public static <T> b_2<T> m(Class<T> anInterface) {
        return new b_2<>(Component.intoSetBuilder(anInterface));
    }

    /** builder */
    public static <T> b_2<T> e(Class<T> anInterface) {
        return new b_2<>(Component.builder(anInterface));
    }

    /** Stand-in for Component.Builder. */
    public static final class b_2<T> {
        private final Component.Builder<T> builder;

        b_2(Component.Builder<T> builder) {
            this.builder = builder;
        }

        /** add */
        public b_2<T> b(r_2 dependency) {
            builder.add(dependency.toDependency());
            return this;
        }

        /** factory: the container handed to the factory is wrapped as e_2. */
        public b_2<T> e(f_2<T> factory) {
            builder.factory(container -> factory.a(new e_2(container)));
            return this;
        }

        /** build */
        public c_2<T> c() {
            return new c_2<>(builder.build());
        }
    }

    /** Stand-in for ComponentFactory, whose create is a. */
    public interface f_2<T> {
        T a(e_2 container);
    }
}
