// Stand-in for io.reactivex.subjects.BehaviorSubject (minified B3.a_2): an Observable over a real subject.
package B3;

import io.reactivex.subjects.BehaviorSubject;

public final class a_2<T> extends g3.e_2<T> {
    private final BehaviorSubject<T> subject;

    private a_2(BehaviorSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** createDefault */
    public static <T> a_2<T> H(T defaultValue) {
        return new a_2<>(BehaviorSubject.createDefault(defaultValue));
    }

    /** onNext */
    public void d(T value) {
        subject.onNext(value);
    }
}
