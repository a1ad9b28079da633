package app.com.shalomworldtv.webServices;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the client of the channel's web API. The base URL is the system property
 * "app.api.url" (a local server by default); the client is rebuilt whenever it changes.
 */
public class APIClient {

    /**
     * This is the URL the cached apiInterface was built for. The two fields change together, under
     * the class lock.
     */
    private static String baseUrl;
    private static APIInterface apiInterface;

    public static synchronized APIInterface shalomWorldClient() {
        // The property is read on every call, so a test can set it just before building an
        // activity and still get a client on its own server.
        String url = System.getProperty("app.api.url", "http://127.0.0.1:8080/api/");
        // The client is rebuilt only when the URL differs from the cached one. Retrofit also
        // requires the URL to end in '/', as the default does.
        if (apiInterface == null || !url.equals(baseUrl)) {
            apiInterface = create(url);
            baseUrl = url;
        }
        return apiInterface;
    }

    /**
     * Builds a client of APIInterface on the given base URL: lenient Gson, full body logging,
     * 60 second timeouts, and scalars before Gson.
     */
    public static APIInterface create(String url) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The write timeout keeps OkHttp's default. Only the read and connect timeouts are raised
        // to 60 seconds.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(logger)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Scalars first, so a Call<String> gets the raw text.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build();
        return retrofit.create(APIInterface.class);
    }
}
