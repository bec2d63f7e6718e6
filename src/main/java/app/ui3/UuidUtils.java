/*
 * Converts a UUID to and from a 16-byte array (most significant half first, in ByteBuffer's
 * default big-endian order), measures milliseconds left until a timestamp, and maps a period index
 * to a day count.
 */
package app.ui3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.UUID;

import logging.Logger;

public final class UuidUtils {
    public static final Companion Companion = new Companion(null);

    public final byte[] toBytes(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] array = buffer.array();
        Intrinsics.checkNotNullExpressionValue(array, "array(...)");
        return array;
    }

    public final UUID fromBytes(byte[] bytes) {
        // Reads two longs from the start of the array, so an array shorter than 16 bytes throws
        // BufferUnderflowException, and any bytes after 16 are ignored.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public final long timeLeftFromEpoch(long stampEnd) {
        long timeleft = stampEnd - System.currentTimeMillis();
        // The result is clamped to at least 1, so a stamp already in the past gives 1 instead of
        // zero or a negative value.
        long timeleft2 = Math.max(1, timeleft);
        Logger.instance.log("calcTimeLeftFromEpoch: %s", timeleft2);
        return timeleft2;
    }

    // Maps a period index to its length in days.
    public final int daysForPeriod(int period) {
        // Index 1 gives 7 and 2 gives 30. Any other value, including 0 or a negative number, gives
        // 1.
        switch (period) {
            case 1:
                return 7;
            case 2:
                return 30;
            default:
                return 1;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
