/*
 * Immutable pair of an app's display name and the link to open.
 */
package tools.soft.slowmotionvideomaker.SplashExit.modal;

public class AppList {

    public final String appName;
    public final String appLink;

    public AppList(String appName, String appLink) {
        this.appName = appName;
        this.appLink = appLink;
    }
}
