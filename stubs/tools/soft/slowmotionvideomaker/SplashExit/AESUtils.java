// Stand-in: decodes nothing; the hidden string is a path on the list server that -Dlistserver names.
package tools.soft.slowmotionvideomaker.SplashExit;

public class AESUtils {

    public static String server() {
        return System.getProperty("listserver", "http://127.0.0.1:8080/");
    }

    public static String decrypt(String hidden) {
        return server() + hidden;
    }
}
