// Stand-in for dagger.hilt.internal.GeneratedComponent (minified c3.a_2), the marker of generated components.
package c3;

import dagger.hilt.internal.GeneratedComponent;

public interface a_2 extends GeneratedComponent {
}
