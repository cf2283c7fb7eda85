// Stand-in for the maker's file transfer library: the small wire format between sender and receiver.
// The sender writes an int count, then per item its type name; a file adds its name, its FileType name
// ("" for none) and its bytes as chunks (int length, bytes) ended by a 0 length; contacts add an int
// count and a name and phone per contact.
package com.stark.file.transfer.core;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

public final class TransferProtocol {

    /** The port the sender's server listens on for the receiver (8898 is the QR dialog's check port). */
    public static final int PORT = 8899;
    private static final int CHUNK = 8192;

    private TransferProtocol() {
    }

    public static void write(DataOutputStream out, Transferable t, ContentResolver resolver) throws IOException {
        out.writeUTF(t.getTransferType().name());
        if (t instanceof FileInfo) {
            FileInfo info = (FileInfo) t;
            out.writeUTF(text(info.getFileName()));
            out.writeUTF(info.getFileType() == null ? "" : info.getFileType().name());
            InputStream in = resolver.openInputStream(Uri.parse(info.getUriStr()));
            if (in == null) throw new FileNotFoundException(info.getUriStr());
            try {
                byte[] buf = new byte[CHUNK];
                for (int len; (len = in.read(buf)) > 0; ) {
                    out.writeInt(len);
                    out.write(buf, 0, len);
                }
            } finally {
                in.close();
            }
            out.writeInt(0);
        } else {
            List<ContactInfo> contacts = ((TfContactInfo) t).getContactInfoList();
            out.writeInt(contacts.size());
            for (ContactInfo contact : contacts) {
                out.writeUTF(text(contact.getName()));
                out.writeUTF(text(contact.getPhone()));
            }
        }
    }

    /** Reads one item; a file is saved into saveDir under its own name. */
    public static Transferable read(DataInputStream in, File saveDir) throws IOException {
        if (TransferableType.valueOf(in.readUTF()) == TransferableType.CONTACT) {
            int count = in.readInt();
            List<ContactInfo> contacts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                contacts.add(new ContactInfo(in.readUTF(), in.readUTF()));
            }
            return new TfContactInfo(contacts);
        }
        // Only the last part of the sent name, so nothing lands outside the save folder.
        String name = new File(in.readUTF()).getName();
        String type = in.readUTF();
        saveDir.mkdirs();
        File file = new File(saveDir, name);
        long size = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[CHUNK];
            for (int len; (len = in.readInt()) > 0; size += len) {
                if (len > CHUNK) throw new IOException("Bad chunk length " + len);
                in.readFully(buf, 0, len);
                out.write(buf, 0, len);
            }
        }
        return new FileInfo(name, Uri.fromFile(file).toString(), type.isEmpty() ? null : FileType.valueOf(type), size);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
