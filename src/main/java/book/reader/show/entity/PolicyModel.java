/*
 * Response holder with a numeric status code, a message, and an obj whose privContent carries the
 * policy text; the constants name codes 200, 0 and 1.
 */
package book.reader.show.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }

}
