// Stand-in for MaterialSpinner's adapter base (minified R2.a_2): com.jaredrummler.materialspinner.MaterialSpinnerBaseAdapter.
package R2

import com.jaredrummler.materialspinner.MaterialSpinnerBaseAdapter

typealias a_2<T> = MaterialSpinnerBaseAdapter<T>

/** setTextColor */
fun MaterialSpinnerBaseAdapter<*>.j(color: Int): MaterialSpinnerBaseAdapter<*> = setTextColor(color)
