/*
 * LitePal-backed record for an entry with an id, title, image, description and content. Each
 * setter returns this, so calls can be chained while building an instance. Serializable lets an
 * instance be placed in a Bundle or Intent extra.
 */
package book.reader.show.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    private long id;
    private String title;
    private String img;
    private String miaoshu;
    private String content;

    public long getId() {
        return id;
    }

    /**
     * Returns this rather than void so that setId can start a chain of setters.
     */
    public DataModel setId(long id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImg() {
        return img;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public DataModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }

    public String getContent() {
        return content;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }
}
