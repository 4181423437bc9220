package rxhttp.wrapper.param;

/**
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, which no registry here serves): the entry
 * point of a request.
 */
public class RxHttp {
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }
}
