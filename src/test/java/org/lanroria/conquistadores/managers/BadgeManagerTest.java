/*
 * Feeds BadgeManager hand-built byte streams, with an empty second stream, to check the header
 * test and reading through short reads.
 */
package org.lanroria.conquistadores.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BadgeManagerTest {
    static BadgeManager load(String dat) {
        // ISO_8859_1 maps each char to one byte, so escapes such as \2 become exactly that byte
        // value.
        return new BadgeManager(new ByteArrayInputStream(dat.getBytes(StandardCharsets.ISO_8859_1)),
                new ByteArrayInputStream(new byte[0]));
    }

    @Test
    public void dataThatDoesNotStartWithPF2HasNoCategories() {
        // Only the bytes 'P', 'F', 2 pass. Any other start gives null, while a valid header with a
        // zero count gives an empty list.
        assertNull(load("PF\1\0").GetCategories());
        assertNull(load("FP\2\0").GetCategories());
        assertNull(load("PX\2\0").GetCategories());
        assertEquals(0, load("PF\2\0").GetCategories().size());
    }

    @Test
    public void dataIsReadWholeWhenTheStreamGivesOneByteAtATime() {
        byte[] dat = "PF\2\1\3AveNA\0\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1);
        // The stream hands out at most one byte per read, so the manager must keep reading until
        // it has the whole data; a single read would yield only 'P'.
        BadgeManager manager = new BadgeManager(new ByteArrayInputStream(dat) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }
        }, new ByteArrayInputStream(new byte[0]));
        assertEquals("Ave", manager.GetCategories().get(0).getName());
        assertEquals("NA", manager.GetCategories().get(0).getCode());
    }
}
