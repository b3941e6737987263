/*
 * Runs BinaryReader over fixed byte arrays to check the byte order of numbers, the widths of
 * length prefixes and position handling.
 */
package org.lanroria.conquistadores.tools;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BinaryReaderTest {
    @Test
    public void numbersAreLittleEndianAndStringLengthsCountBytes() {
        // Traced: 34 12 gives the short 0x1234. The next four bytes give 0x12345678. A one-byte
        // prefix of 4 covers 'P', C3 A1 and 'x', which decode to "Páx", three chars from four
        // bytes. Then 3, 0 is a two-byte prefix for "abc", leaving the position at 16 before 'z'.
        BinaryReader reader = new BinaryReader(new byte[]{
                0x34, 0x12, 0x78, 0x56, 0x34, 0x12,
                4, 'P', (byte) 0xC3, (byte) 0xA1, 'x',
                3, 0, 'a', 'b', 'c', 'z'});
        assertEquals(0x1234, reader.ReadShort());
        assertEquals(0x12345678, reader.ReadInt());
        assertEquals("Páx", reader.ReadString());
        assertEquals("abc", reader.ReadMediumString());
        assertEquals(16, reader.GetPosition());

        // Position 7 is 'P', so reading three bytes takes 'P' and the two-byte 'á'.
        reader.SetPosition(7);
        assertEquals("Pá", reader.ReadString(3));
    }

    @Test
    public void lengthPrefixesOf128BytesOrMoreAreUnsigned() {
        byte[] data = new byte[1 + 200];
        // As a Java byte, 200 is -56; the reader must treat the prefix as unsigned to read 200
        // chars.
        data[0] = (byte) 200;
        Arrays.fill(data, 1, data.length, (byte) 'a');
        assertEquals(200, new BinaryReader(data).ReadString().length());
    }
}
