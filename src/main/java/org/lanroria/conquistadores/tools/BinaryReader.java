/*
 * Reads little-endian numbers and length-prefixed UTF-8 strings from a byte array, using one
 * moving position. Callers seek with SetPosition and then read fields in file order.
 */
package org.lanroria.conquistadores.tools;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryReader {
    public BinaryReader(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
        // With little-endian order, the bytes 01 00 00 00 read as the int 1.
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    ByteBuffer buffer;

    public byte[] getData() {
        return buffer.array();
    }

    public short ReadShort() {
        return buffer.getShort();
    }

    public int ReadInt() {
        return buffer.getInt();
    }

    public byte ReadByte() {
        return buffer.get();
    }

    /**
     * l counts bytes, not characters. For example, "Guía" takes 5 bytes because í is encoded in
     * two. If fewer than l bytes remain, buffer.get throws BufferUnderflowException.
     */
    public String ReadString(int l) {
        String r = "";
        try {
            byte[] st = new byte[l];
            buffer.get(st);
            r = new String(st, 0, l, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        return r;
    }

    /**
     * The length prefix is one unsigned byte here, two unsigned bytes for ReadMediumString and four
     * bytes for ReadLongString.
     */
    public String ReadString() {
        return ReadString(ReadByte() & 0xFF);
    }

    public String ReadMediumString() {
        // The mask reads the length as unsigned, so the stored bytes FF FF give a length of 65535,
        // not -1.
        return ReadString(ReadShort() & 0xFFFF);
    }

    public String ReadLongString() {
        return ReadString(ReadInt());
    }

    public int GetPosition() {
        return buffer.position();
    }

    public void SetPosition(int pos) {
        ((Buffer) buffer).position(pos);
    }

    /**
     * This advances the position by size. It throws BufferUnderflowException when fewer than size
     * bytes remain.
     */
    public byte[] ReadBytes(int size) {
        byte[] res = new byte[size];
        buffer.get(res);
        return res;
    }
}
