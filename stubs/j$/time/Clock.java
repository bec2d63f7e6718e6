// Stand-in for java.time.Clock under the core-library desugaring package (j$.time.Clock), which is of no use on the
// JVM: a Clock handing on to java.time's.
package j$.time;

import java.time.Instant;
import java.time.ZoneId;

public final class Clock extends java.time.Clock {
    private final java.time.Clock clock;

    private Clock(java.time.Clock clock) {
        this.clock = clock;
    }

    public static Clock systemDefaultZone() {
        return new Clock(java.time.Clock.systemDefaultZone());
    }

    @Override
    public ZoneId getZone() {
        return clock.getZone();
    }

    @Override
    public Clock withZone(ZoneId zone) {
        return new Clock(clock.withZone(zone));
    }

    @Override
    public Instant instant() {
        return clock.instant();
    }

    @Override
    public long millis() {
        return clock.millis();
    }
}
