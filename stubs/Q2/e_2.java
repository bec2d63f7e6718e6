// Stand-in for RxBinding's TextViewTextChangeEvent (minified Q2.e_2): holds the library's event; e is text.
package Q2;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

public final class e_2 {
    private final TextViewTextChangeEvent event;

    e_2(TextViewTextChangeEvent event) {
        this.event = event;
    }

    /** text */
    public CharSequence e() {
        return event.text();
    }
}
