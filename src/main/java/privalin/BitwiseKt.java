/*
 * Byte and short versions of and, or, xor and bit inversion. Each widens its operands to int,
 * applies the operator, then narrows back with a cast. All are private and inline-only, so other
 * Java code cannot call them.
 */
package privalin;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class BitwiseKt {
    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte andByte(byte andByte, byte other) {
        return (byte) (andByte & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short andShort(short andShort, short other) {
        return (short) (andShort & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte invByte(byte value) {
        // (byte) 255 is -1, all bits set, so xor flips every bit; e.g. 0x0F becomes 0xF0.
        return (byte) (value ^ (byte) 255);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short invShort(short value) {
        // (short) 65535 is -1, so every bit flips; e.g. 0x00FF becomes 0xFF00 after narrowing.
        return (short) (value ^ (short) 65535);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte orByte(byte orByte, byte other) {
        return (byte) (orByte | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short orShort(short orShort, short other) {
        return (short) (orShort | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte xorByte(byte xorByte, byte other) {
        return (byte) (xorByte ^ other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short xorShort(short xorShort, short other) {
        return (short) (xorShort ^ other);
    }
}
