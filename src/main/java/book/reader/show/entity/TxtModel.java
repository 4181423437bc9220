/*
 * A LitePal record for one shelf entry, with a title and file path that callers read back, an int
 * image value that can only be set, and an id that LitePal assigns on save.
 */
package book.reader.show.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A text file on the reader shelf.
 */
public class TxtModel extends LitePalSupport {
    private long id;
    private String title;
    private String path;
    private int img;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
