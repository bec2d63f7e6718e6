// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (minified a0.a_2): a copy of the owner's real extras
// (the same map), which library code reads like any CreationExtras; a_3.b stands in for CreationExtras.Empty.
package a0;

import androidx.lifecycle.viewmodel.CreationExtras;

public class a_2 extends CreationExtras {
    public a_2(CreationExtras source) {
        getMap$lifecycle_viewmodel_release().putAll(source.getMap$lifecycle_viewmodel_release());
    }

    /** The extras as this type: the object itself when it already is one, else a copy. */
    public static a_2 of(CreationExtras extras) {
        return extras instanceof a_2 ? (a_2) extras : new a_2(extras);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(Key<T> key) {
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }

    /** CreationExtras.Empty. */
    public static final class a_3 extends a_2 {
        public static final a_3 b = new a_3();

        private a_3() {
            super(CreationExtras.Empty.INSTANCE);
        }
    }
}
