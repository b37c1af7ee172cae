package rxhttp.wrapper.param;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the RxHttp library's entry class, which no reachable registry serves: form POSTs
 * to the configured domain, handed on to OkHttp.
 */
public final class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static HttpUrl domain;

    public static void init(OkHttpClient okHttpClient, String baseUrl) {
        client = okHttpClient;
        domain = HttpUrl.get(baseUrl);
    }

    /** A form POST to path under the configured domain. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(client, domain.resolve(path));
    }
}
