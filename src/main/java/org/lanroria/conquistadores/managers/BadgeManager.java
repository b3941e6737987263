/*
 * Loads badge data from two binary streams: a metadata file and a file of encoded images. The
 * constructor reads the metadata file's header and category table. Categories and badges then call
 * back into the manager to fetch their badge lists, description text and bitmaps on demand. They
 * pass in byte offsets taken from that table. The metadata reader is shared state with a single
 * position, so every lookup seeks before it reads.
 */
package org.lanroria.conquistadores.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.lanroria.conquistadores.model.Badge;
import org.lanroria.conquistadores.model.BadgeCategory;
import org.lanroria.conquistadores.model.BadgeImage;
import org.lanroria.conquistadores.tools.BinaryReader;

public class BadgeManager {
    BinaryReader reader, images;
    ArrayList<BadgeCategory> categories;
    int imgpos;
    boolean scaleSmall;

    public boolean isScaleSmall() {
        return scaleSmall;
    }

    public void setScaleSmall(boolean scaleSmall) {
        this.scaleSmall = scaleSmall;
    }

    public BadgeManager(InputStream file, InputStream imagesfile) {
        // Each stream is read into a fixed-size buffer. Any bytes past a buffer's size are not
        // read, and unused trailing bytes stay zero.
        byte[] data = new byte[821242];
        byte[] imagesdata = new byte[8859057];
        try {
            // A read may return fewer bytes than asked for, so each file is read until it ends.
            int n = 0, r;
            while (n < data.length && (r = file.read(data, n, data.length - n)) > 0)
                n += r;
            n = 0;
            while (n < imagesdata.length && (r = imagesfile.read(imagesdata, n, imagesdata.length - n)) > 0)
                n += r;
        } catch (IOException e) {
        }

        reader = new BinaryReader(data);
        images = new BinaryReader(imagesdata);

        // The metadata must start with 'P', 'F' and a format byte of 2. Otherwise categories stays
        // null, and GetCategories returns null.
        if (reader.ReadByte() == 'P' && reader.ReadByte() == 'F' && reader.ReadByte() == 2) {
            // Each category entry is read in this order: a name with a one-byte length, a 2-byte
            // code, a badge count byte and an int offset to that category's badge records.
            byte l = reader.ReadByte();
            categories = new ArrayList<BadgeCategory>();
            BadgeCategory bc;
            for (byte i = 0; i < l; i++) {
                bc = new BadgeCategory(this);
                bc.setName(reader.ReadString());
                bc.setCode(reader.ReadString(2));
                bc.setBadgesamount(reader.ReadByte());
                bc.setDatapos(reader.ReadInt());
                categories.add(bc);
            }
        }
    }

    public ArrayList<BadgeCategory> GetCategories() {
        return categories;
    }

    /**
     * The position must point at a string with a two-byte length prefix. The call moves the shared
     * reader, so any later read must seek again.
     */
    public String getContent(int position) {
        reader.SetPosition(position);
        return reader.ReadMediumString();
    }

    /**
     * An image record is a 4-byte little-endian size followed by that many encoded bytes. The
     * record is decoded straight from the backing array, starting after the size field.
     */
    public Bitmap GetImage(int position, boolean small) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each dimension, so a 200x200 badge decodes to 100x100.
        if (small && scaleSmall)
            options.inSampleSize = 2;

        images.SetPosition(position);
        int size = images.ReadInt();

        return BitmapFactory.decodeByteArray(images.getData(), position + 4, size, options);
    }

    /**
     * Each badge record holds a one-byte-length name, a 5-byte code, an int offset to its
     * description and an int offset to its image record. The badges are read one after another
     * from datapos.
     */
    public ArrayList<Badge> GetBadges(byte badgesamount, int datapos) {
        reader.SetPosition(datapos);

        ArrayList<Badge> res = new ArrayList<Badge>();
        Badge bd;
        BadgeImage bi;
        for (byte i = 0; i < badgesamount; i++) {
            bd = new Badge(this);
            bd.setName(reader.ReadString());
            bd.setCode(reader.ReadString(5));
            bd.setContentposition(reader.ReadInt());
            bi = new BadgeImage(this);
            bi.setImageposition(reader.ReadInt());
            bd.setImage(bi);
            res.add(bd);
        }
        return res;
    }
}
