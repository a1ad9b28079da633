package app.com.shalomworldtv.webServices;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One shared Gson, turning parts of an already parsed answer into models.
 */
public class GSONManager {

    /**
     * Created lazily, under the class lock, by getInstance.
     */
    private static GSONManager instance;
    private final Gson gson = new Gson();

    public static synchronized GSONManager getInstance() {
        if (instance == null) {
            instance = new GSONManager();
        }
        return instance;
    }

    /**
     * This Gson is not lenient, unlike APIClient's. A null tree gives null.
     */
    public <T> T model(JsonObject jsonObject, Class<T> modelClass) {
        return gson.fromJson(jsonObject, modelClass);
    }
}
