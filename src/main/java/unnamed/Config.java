/*
 * A single shared instance gives the server base address.
 */
package unnamed;

/**
 * Where the library's server is: the system property "library.baseUrl", by default the server
 * stand-in on this machine.
 */
public class Config {
    public static final Config INSTANCE = new Config();

    public static Config getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        // The system property is read on every call, so a value set after start applies to the
        // next call.
        return System.getProperty("library.baseUrl", "http://127.0.0.1:8090");
    }
}
