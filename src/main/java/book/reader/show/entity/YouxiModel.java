/*
 * LitePal-persisted record for a listed item; every field, score included, is kept as a String.
 */
package book.reader.show.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String image;
    public String sysId;
    public String biaoqian;
    public String title;
    public String yunyingshang;
    public String huamian;
    public String score;
    public String type;
    public String renqi;
}
