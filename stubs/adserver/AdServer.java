// Stand-in for the ad networks' ad servers, not a real one: the inventory that every network SDK stand-in serves from.
package adserver;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ads keyed by the id that an SDK is asked for (ad unit, zone, placement or bid id), each a map of
 * its fields (for native ads: title, body, call_to_action, sponsored, rating, icon, image).
 * Tests and the example fill it.
 */
public final class AdServer {

    private static final Map<String, Map<String, String>> ADS = new ConcurrentHashMap<>();

    private AdServer() {
    }

    public static void put(String id, Map<String, String> fields) {
        ADS.put(id, fields);
    }

    /** The ad served for the id, or null: the SDK then reports its own no-fill error. */
    public static Map<String, String> find(String id) {
        return id == null ? null : ADS.get(id);
    }

    public static void clear() {
        ADS.clear();
    }

    /** Delivers an SDK's result later on the main looper, as the real SDKs do. */
    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
