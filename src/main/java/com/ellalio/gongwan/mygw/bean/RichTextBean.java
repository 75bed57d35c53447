/*
 * Item holding text, an image Uri and an int kind, made serializable by writing the Uri in its
 * string form and parsing it back on read.
 */
package com.ellalio.gongwan.mygw.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/*
* 我是分享演出界面的图片文字的选择类型bean*/

public class RichTextBean implements Serializable {

    private String text;
    /**
     * Transient because Uri is not Serializable; writeObject and readObject carry it as a string
     * instead.
     */
    private transient Uri uri;
    private int mold;

    public void setText(String text) {
        this.text = text;
    }
    public void setUrl(Uri url) {
        uri = url;
    }

    public String getText() {
        return text;
    }
    public Uri getUrl() {
        return uri;
    }

    public void setMold(int mold) {
        this.mold = mold;
    }

    public int getMold() {
        return mold;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Must come after defaultWriteObject, since readObject reads the string back in the same
        // order; a null Uri is written as null and read back as null.
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String s = (String) in.readObject();
        uri = s == null ? null : Uri.parse(s);
    }
}
