/*
 * A LitePal record with one text body, a single image string plus a list of strings, and display
 * date and time strings, together with two further time strings that can be set but are not read
 * back through this class.
 */
package book.reader.show.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * A reading note: its text, picture, the day and month shown, and when it was saved.
 */
public class Tab3Model extends LitePalSupport {
    /**
     * The id has no setter; LitePal fills it when the record is saved or loaded.
     */
    private long id;
    private List<String> imgs;
    private String img;
    private String date;
    private String time;
    private String content;
    private String perfectTime;
    private String longTime;

    public long getId() {
        return id;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPerfectTime(String perfectTime) {
        this.perfectTime = perfectTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }
}
